/*
 * Builds Retrofit service proxies for several backend base URLs, each over a new OkHttp client
 * that checks TLS against the system's default trust store. Every getService-style call goes
 * through buildRetrofit. It picks a base URL by server number and builds only the client that
 * number uses. Most servers get a client whose interceptor adds the stored token and a JSON device
 * description to each request; server 3 gets a client that adds no headers. All services share the
 * static lenient Gson as converter and return RxJava 1 observables, while addCommonParams
 * separately merges a request map over client-wide fields.
 */
package com.sellalin.user.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.bean.DeviceInformationBean;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.DeviceUtil;
import com.sellalin.user.util.SpUtil;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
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
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // 使用系统默认的证书校验
    private static X509TrustManager trustManager = createTrustManager();

    /**
     * Initializing the factory with a null KeyStore makes it use the platform's default CA store,
     * and the first X509TrustManager it offers is returned. A lookup failure is only printed, then
     * falls through to the IllegalStateException along with the case where no X509 manager exists.
     */
    private static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("No default X509TrustManager");
    }


    /**
     * The context gets no key managers (null first argument) and the shared default trust manager
     * as its only trust manager. If either checked exception occurs, the trace is printed and null
     * is returned.
     */
    private static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each getter builds a new Retrofit and OkHttpClient on every call and nothing is cached, so a
     * caller that keeps the returned service reuses one client, while repeated calls create new
     * ones.
     */
    public static ApiService getService8(){
        return buildRetrofit(8).create(ApiService.class);
    }

    public static ApiService getService4(){
        return buildRetrofit(4).create(ApiService.class);
    }


    public static ApiService getService5(){
        return buildRetrofit(5).create(ApiService.class);
    }


    /**
     * Returns a new map holding five client-wide fields, with the caller's entries laid over them
     * by the putAll, so a caller key such as "version" replaces the default. timespan is the
     * current time in epoch milliseconds as a decimal string, and userid is the stored user_id.
     */
    public static Map<String, Object> addCommonParams(Map<String, Object> param) {
        //添加公共参数
        MyApplication myApplication = MyApplication.getInstance();
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("phonetype", "1");
        commonParams.put("system", "1");
        commonParams.put("timespan", String.format("%s", Calendar.getInstance().getTimeInMillis()));
        commonParams.put("version", ClickUtils.getVersionName(myApplication));
        commonParams.put("userid", SpUtil.get("user_id", ""));
        commonParams.putAll(param);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(commonParams);
        Map<String,Object> parameters = new HashMap<>();
        return commonParams;
    }


    public static ApiService getService1(){
        return buildRetrofit(1).create(ApiService.class);
    }

    public static ApiService getService3(){
        return buildRetrofit(3).create(ApiService.class);
    }

    public static ApiService getService9(){
        return buildRetrofit(9).create(ApiService.class);
    }

    public static ApiService getService6(){
        return buildRetrofit(6).create(ApiService.class);
    }

    public static ApiService getService2(){
        return buildRetrofit(2).create(ApiService.class);
    }

    // The same patient-app service under the names that other callers use
    public static ApiService getService(){
        return buildRetrofit(1).create(ApiService.class);
    }

    public static ApiService getApiService(){
        return buildRetrofit(1).create(ApiService.class);
    }

    public static ApiService getApi(){
        return buildRetrofit(1).create(ApiService.class);
    }

    public static ApiService getBaseApiService(){
        return buildRetrofit(1).create(ApiService.class);
    }

    /**
     * Used by every Retrofit instance as the converter. Lenient mode lets responses with slightly
     * malformed JSON, such as unquoted names, still parse, and HTML characters are written
     * unescaped.
     */
    public static Gson gson = new GsonBuilder().disableHtmlEscaping().setLenient().create();

    /**
     * Maps the server number to a base URL: 1 patientAppUrl, 2 defaultUrl, 3 authApiUrl, 4
     * patientAppRootUrl, 5 patientAppApiUrl, 6 patientAppPathUrl, 8 apiAppUrl, 9 textinOcrUrl. Any
     * other number, for example 7, matches no branch, and null is returned.
     */
    public static Retrofit buildRetrofit(int server) {
        Retrofit retrofit = null;
        // Serves only the deviceInfo header and is captured by the interceptor lambda below.
        Gson gson1 = new GsonBuilder().disableHtmlEscaping().create();
        // The later connectTimeout call replaces the earlier one, so the connect and read timeouts
        // are both 20 seconds. The pool keeps up to five idle connections for one second. With
        // retryOnConnectionFailure(false), a failed connection is reported to the subscriber
        // rather than retried.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .sslSocketFactory(createSslSocketFactory(), trustManager)
                .addInterceptor((Interceptor.Chain chain) -> {
                    // Runs for every request, so the token is read from storage at send time and a
                    // new login takes effect on the next call without rebuilding the client.
                    // deviceInfo carries brand, model and OS version as one JSON object.
                    Request request = chain.request().newBuilder()
                            .addHeader("token", (String) SpUtil.get("token", ""))
                            .addHeader("deviceInfo", gson1.toJson(new DeviceInformationBean(DeviceUtil.getBrand(), DeviceUtil.getModel(), DeviceUtil.getOsVersion()))).build();
                    request.toString();
                    return chain.proceed(request);
                })
                .retryOnConnectionFailure(false);

        // Has the same timeouts, pool and TLS setup, but its interceptor passes the request on
        // unchanged, so server 3 requests carry neither token nor deviceInfo.
        OkHttpClient.Builder client4 = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .sslSocketFactory(createSslSocketFactory(), trustManager)
                .addInterceptor((Interceptor.Chain chain) -> {
                    Request request = chain.request().newBuilder()
                            .build();
                    return chain.proceed(request);
                })
                .retryOnConnectionFailure(false);

        if (server == 1) {
            retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .baseUrl(ApiEndpoints.patientAppUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        } else if (server == 2) {
            retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .baseUrl(ApiEndpoints.defaultUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        } else if (server == 3) {
            // The only branch that uses the header-free client4.
            retrofit = new Retrofit.Builder()
                    .client(client4.build())
                    .baseUrl(ApiEndpoints.authApiUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        } else if (server == 4) {
            retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .baseUrl(ApiEndpoints.patientAppRootUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        } else if (server == 5) {
            retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .baseUrl(ApiEndpoints.patientAppApiUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }else if(server == 6){
            retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .baseUrl(ApiEndpoints.patientAppPathUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }else if(server == 8){
            retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .baseUrl(ApiEndpoints.apiAppUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }else if(server == 9){
            retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .baseUrl(ApiEndpoints.textinOcrUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
