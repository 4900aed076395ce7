/*
 * Builds Retrofit clients with RxJava call adapters for several backend base URLs, chosen by an
 * integer type code, and turns each into an APIService proxy. Every getter calls newInstence,
 * which rebuilds two OkHttp builders from scratch and overwrites the shared static mRetrofit, so
 * no client is cached between calls. Both builders use a TLS socket factory whose trust manager
 * defers to the platform's default trust store. One builder stamps each request with token and
 * device-info headers; the other forwards requests unchanged and serves only the token endpoint.
 * getParams separately merges the common request fields into caller-supplied parameters.
 */
package com.sellalin.user.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.bean.DeviceInformationBean;
import com.sellalin.user.utils.AppUtils;
import com.sellalin.user.utils.PreUtils;
import com.sellalin.user.utils.SystemUtil;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    /**
     * Shared result slot: newInstence sets it to null first, so a type code with no branch (0, 7
     * or above 9) makes newInstence return null.
     */
    private static Retrofit mRetrofit;
    // 证书校验交给系统默认的信任管理器
    private static X509TrustManager xtm = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A new TrustManagerFactory is set up on every check, so each handshake re-reads the
            // platform trust store rather than a cached manager.
            platformTrustManager().checkClientTrusted(chain, authType);
        }
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /**
     * Passing a null KeyStore to init makes the factory load the system's default CA certificates;
     * the first X509TrustManager it offers is returned. GeneralSecurityException is wrapped in
     * CertificateException so the callers in xtm can rethrow it under their declared throws
     * clause.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }


    // 接口方法处理后的json返回类型设置
    public static Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .setLenient()//AS对json解析严格
            .create();

    /**
     * Builds both OkHttp builders on every call, whatever the type, then picks the base URL and
     * client from the type. Only types 1 to 6, 8 and 9 produce a Retrofit.
     */
    public static Retrofit newInstence(int type) {
        mRetrofit = null;
        // This local Gson shadows the static field and is not lenient; it only serializes the
        // deviceInfo header, while response parsing below uses the lenient RetrofitUtils.gson.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .sslSocketFactory(createSSLSocketFactory(), xtm)
                .addInterceptor(chain -> {
                    Request.Builder ongoing = chain.request().newBuilder();
                    // The stored token defaults to an empty string, so the token header is always
                    // present, even before login.
                    ongoing.addHeader("token",(String) PreUtils.get("token", "")) ;
                    // Device brand, model and OS version are read again and serialized to JSON for
                    // every request.
                    String deviceInfo=gson.toJson(new DeviceInformationBean(SystemUtil.getDeviceBrand(),SystemUtil.getSystemModel(),SystemUtil.getSystemVersion()));
                    ongoing.addHeader("deviceInfo",deviceInfo);
                    Request request=ongoing.build();
                    // Logs the whole outgoing request, including its URL and the headers just
                    // added.
                    Log.i("lyh", request.toString());
                    return chain.proceed(request);
                })
                .retryOnConnectionFailure(false)        //连接失败时不重试
                ;

        // Header-free client: it has the same timeouts, pool and TLS setup as okBuilder but adds
        // no token or device info. Only type 3 uses it.
        OkHttpClient.Builder okBuilder1 = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .sslSocketFactory(createSSLSocketFactory(), xtm)
                .addInterceptor(chain -> {
                    Request.Builder ongoing = chain.request().newBuilder();
                    // Forwards the request unchanged.
                    return chain.proceed(ongoing.build());
                })
                .retryOnConnectionFailure(false)        //连接失败时不重试
                ;

        // Types 1, 2, 4, 5, 6, 8 and 9 all share the header-adding client and differ only in base
        // URL; type 3 is the one case that uses okBuilder1.
        if (type == 1) {
            //一般模块
            mRetrofit = new Retrofit.Builder()
                    .client(okBuilder.build())
                    .baseUrl(ApiUrl.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }else if (type == 2) {
            //图片上传模块
            mRetrofit = new Retrofit.Builder()
                    .client(okBuilder.build())
                    .baseUrl(ApiUrl.API_UPLOAD_URL)
                    .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }else if (type == 3) {
            //下载Token
            mRetrofit = new Retrofit.Builder()
                    .client(okBuilder1.build())
                    .baseUrl(ApiUrl.API_TOKEN_URL)
                    .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        } else if (type == 4) {
            //h5
            mRetrofit = new Retrofit.Builder()
                    .client(okBuilder.build())
                    .baseUrl(ApiUrl.API_H5_URL)
                    .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        } else if (type == 5) {
            //消息模块
            mRetrofit = new Retrofit.Builder()
                    .client(okBuilder.build())
                    .baseUrl( ApiUrl.API_BASE_MESSAGE__URL)
                    .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }else if (type == 6) {
            mRetrofit = new Retrofit.Builder()
                    .client(okBuilder.build())
                    .baseUrl(ApiUrl.API_BASE_TX_URL)
                    .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }else if (type == 8) {
            //银行卡类型
            mRetrofit = new Retrofit.Builder()
                    .client(okBuilder.build())
                    .baseUrl(ApiUrl.API_BASE_BANK_TYPE_URL)
                    .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }else if (type == 9) {
            mRetrofit = new Retrofit.Builder()
                    .client(okBuilder.build())
                    .baseUrl(ApiUrl.API_BASE_TP_SB)
                    .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        // Null when no branch above matched the type.
        return mRetrofit;
    }
    /**
     * Creates a TLS context that uses xtm, the same trust manager handed to OkHttp with this
     * factory. If the algorithm is missing or init fails, the stack trace is printed and null is
     * returned.
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{xtm}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    public static APIService getService() {
        // Each call builds a new OkHttpClient and Retrofit, so a caller that needs the service
        // many times should hold on to the returned proxy.
        return newInstence(1).create(APIService.class);
    }

    /**
     * Same headers as getService; only the base URL differs.
     */
    public static APIService getUploadService() {
        return newInstence(2).create(APIService.class);
    }

    public static APIService getTokenService() {
        // The only service whose requests carry no token or deviceInfo header.
        return newInstence(3).create(APIService.class);
    }

    public static APIService getH5Service() {
        return newInstence(4).create(APIService.class);
    }

    public static APIService getMessageService() {
        return newInstence(5).create(APIService.class);
    }

    public static APIService getTxService() {
        return newInstence(6).create(APIService.class);
    }

    public static APIService getBankTypeService() {
        return newInstence(8).create(APIService.class);
    }

    public static APIService getTpSb() {
        return newInstence(9).create(APIService.class);
    }

    /**
     * Adds the common fields first and then copies the caller's entries over them, so caller keys
     * win. For example, passing {"version":"0"} replaces the app's version name. The caller's own
     * map is not changed; a new HashMap is returned.
     */
    public static Map<String,Object> getParams(Map<String,Object> params){
        MyApplication app =MyApplication.getInstance();
        //合并两个map中的所有键值对
        Map<String,Object> temp=new HashMap<String,Object>();
        temp.put("phonetype","1");
        temp.put("system","1");
        // Current epoch time in milliseconds, sent as a decimal string.
        temp.put("timespan", String.format("%s",Calendar.getInstance().getTimeInMillis()));
        temp.put("version", AppUtils.getVersionName(app));
        // Falls back to an empty string when no user id is stored.
        temp.put("userid", PreUtils.get("user_id",""));
        temp.putAll(params);

        // The JSON string is built only for the log line below; the returned map is still the raw
        // Map.
        String raw=new GsonBuilder().disableHtmlEscaping().create().toJson(temp);
        new HashMap<>();
        //打印传递的参数
        Log.i("lyh",raw);

        return temp;
    }
}
