/*
 * Sends form and multipart POST requests through one shared OkHttp client and reports results to a
 * HttpResponseHandler. Each request is enqueued asynchronously. The OkHttp callbacks read the body
 * on a background thread, then post a Runnable to mainHandler, so handler calls and alert dialogs
 * run on the UI thread. Every request is stored under its tagId so that cancelRequest can cancel
 * it, and a call cancelled after completing is finished with onOtherResponse(null). Only
 * postRequestWithDialog inspects the JSON "result" field, sending positive values to
 * onObjectResponse, -100 to a re-login prompt and -101 to an update prompt.
 */
package com.sellalin.user.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.sellalin.user.app.BaseApp;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.login.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtil {

    /**
     * Built once in the constructor and shared by every request, so OkHttp's connection pool and
     * dispatcher are reused.
     */
    private OkHttpClient client;

    /**
     * Bound to the main looper. OkHttp delivers onFailure and onResponse on its own threads, so
     * every handler callback and dialog is posted through this handler.
     */
    private Handler mainHandler;

    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully constructed
     * object.
     */
    private static volatile HttpUtil instance;

    /**
     * Media type used for the file part in both upload methods.
     */
    private static final okhttp3.MediaType imageType = okhttp3.MediaType.parse("image/png");

    /**
     * Holds the latest Call for each tagId and is read only by cancelRequest. A new request with
     * the same tagId replaces the stored entry, so cancelRequest reaches only the newest call for
     * that tag.
     */
    private Map<String,Call> calls = new HashMap<>();

    /**
     * 获取实例
     */
    public static HttpUtil getInstance(){
        // The unsynchronized check skips the lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each building a client.
        if (instance==null){
            synchronized (HttpUtil.class){
                if (instance==null){
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance. Timeouts are 10 seconds to
     * connect and 30 seconds each to write and read.
     */
    private HttpUtil(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        client = builder.build();

        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * HttpUtil post请求
     */
    public void postRequest(@NonNull final Context context, final String tagId, final String url, HttpParamModel params, final HttpResponseHandler httpResponseHandler){
        // Shows error dialogs and passes requestCode -1, for callers that do not need to tell
        // responses apart.
        postRequestWithDialog(context,tagId,url,params,httpResponseHandler,true,-1);
    }

    /**
     * HttpUtil post请求
     */
    public void postRequestWithDialog(@NonNull final Context context, final String tagId, final String url, HttpParamModel params, final HttpResponseHandler httpResponseHandler, final boolean showDialog, final int requestCode){
        // A null params is replaced by an empty model so the common fields below can still be
        // added.
        if (params==null){
            params = HttpParamModel.create();
        }
        // userid is sent only while SPUtils.isLogin is true. Its value is the UserID field of the
        // stored user info.
        if (SPUtils.isLogin(context)){
            params.put("userid",ModelUtil.getString(SPUtils.getUserInfo(context),"UserID"));
        }
        // The common fields are appended after the caller's own. If a caller used the same key,
        // FormBody sends both fields, while the logged map shows only the value set here.
        params.put("system","1");
        params.put("xingetoken",SPUtils.getPushChannelId(context));
        params.put("version",DeviceUtil.getVersion(context));
        params.put("phonetype","1");
        params.put("system","1");

        // Both log lines go through LogUtil, so they appear only with debug logging on. The data
        // line comes from the map, not from the encoded body.
        LogUtil.info("params","url="+url);
        LogUtil.info("params","data="+params.toString());
        // The request tag is tagId, the same key used in calls.
        Request request = new Request.Builder()
                .url(url)
                .post(params.formBuilder.build())
                .tag(tagId)
                .build();
        final Call call = client.newCall(request);
        // Stored before enqueue so that cancelRequest can reach the call while it is in flight.
        calls.put(tagId,call);
        // enqueue returns at once. OkHttp later invokes either onFailure or onResponse on a
        // background thread, never both.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (httpResponseHandler!=null){
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            httpResponseHandler.onError(requestCode);
                            httpResponseHandler.onOtherResponse(null,requestCode);
                            // A cancelled call also lands here, so the network alert is shown only
                            // for calls that were not cancelled.
                            if (showDialog && !call.isCanceled()){
                                AlertDialogUtil.showAlert(context,"网络异常,请稍后再试");
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (httpResponseHandler!=null){
                    try {
                        // A status outside 2xx is reported like a failure, with the server-error
                        // message, and its body is never read.
                        if (!response.isSuccessful()) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    httpResponseHandler.onError(requestCode);
                                    httpResponseHandler.onOtherResponse(null,requestCode);
                                    if (showDialog){
                                        AlertDialogUtil.showAlert(context,"服务器异常,请稍后再试");
                                    }
                                }
                            });
                        } else {
                            // string() loads the whole body into memory and can throw. A failure
                            // here lands in the outer catch, which reports a data error.
                            final String responseBody = response.body().string();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        LogUtil.info("result","result="+responseBody);
                                        // onError is called before the result is examined, so it
                                        // fires for every completed request, not only for failed
                                        // ones.
                                        httpResponseHandler.onError(requestCode);
                                        // A call cancelled after its body arrived is finished with
                                        // onOtherResponse(null) and is neither parsed nor shown.
                                        if (call.isCanceled()){
                                            httpResponseHandler.onOtherResponse(null,requestCode);
                                            return;
                                        }
                                        // A null from parseObject falls through to the
                                        // server-error branch below.
                                        JSONObject resultJSON = ModelUtil.parseObject(responseBody);
                                        if (resultJSON!=null){
                                            // The "result" field picks the route. For example,
                                            // result=1 goes to onObjectResponse, -100 and -101 get
                                            // their own prompts, and 0 or any other value goes to
                                            // the last branch.
                                            if (ModelUtil.getInt(resultJSON,"result")>0){
                                                httpResponseHandler.onObjectResponse(resultJSON,requestCode);
                                            }else if (ModelUtil.getInt(resultJSON,"result")==-100){
                                                //需要重新登录 -100
                                                AlertDialogUtil.showAlertWithCallback(context, ModelUtil.getString(resultJSON,"message"), "立即登录", new AlertDialogUtil.AlertDialogCallBack() {
                                                    // Runs when the user taps the login button. It
                                                    // closes all activities through BaseApp, clears the
                                                    // login flag and starts LoginActivity. The cast
                                                    // needs the application context to be a BaseApp. The
                                                    // prompt appears whatever showDialog is, and no
                                                    // handler method besides the earlier onError is
                                                    // called for -100.
                                                    @Override
                                                    public void call() {
                                                        ((BaseApp)context.getApplicationContext()).finishAllActivities();
                                                        SPUtils.setLogin(context,false);
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        context.startActivity(intent);
                                                    }
                                                });
                                            }else if (ModelUtil.getInt(resultJSON,"result")==-101){
                                                //需要升级 -101
                                                final String url = ModelUtil.getString(resultJSON,"url");
                                                // With an empty download url, the -101 case shows
                                                // nothing and reaches the handler only through the
                                                // earlier onError.
                                                if (!TextUtils.isEmpty(url)){
                                                    AlertDialogUtil.showAlertWithCallback(context, ModelUtil.getString(resultJSON,"message"), "立即更新", new AlertDialogUtil.AlertDialogCallBack() {
                                                        @Override
                                                        public void call() {
                                                            // Tapping the update button starts a download of the
                                                            // url the server sent.
                                                            ApkDownloadUtil apkDownloadUtil = new ApkDownloadUtil(context);
                                                            apkDownloadUtil.startDownload(url);
                                                        }
                                                    });
                                                }
                                            }else {
                                                // Any other result, for example 0, passes the parsed
                                                // JSON to onOtherResponse. The JSON's message field
                                                // is shown only when showDialog is set.
                                                httpResponseHandler.onOtherResponse(resultJSON,requestCode);
                                                if (showDialog){
                                                    AlertDialogUtil.showAlert(context,ModelUtil.getString(resultJSON,"message"));
                                                }
                                            }
                                        }else {
                                            // Reached when the body did not parse as a JSON
                                            // object. This alert is shown even when showDialog is
                                            // false.
                                            httpResponseHandler.onOtherResponse(null,requestCode);
                                            AlertDialogUtil.showAlert(context,"服务器异常,请稍后再试");
                                        }
                                    }catch (Exception ex){
                                        // This catch also receives exceptions thrown by the
                                        // handler callbacks or dialogs above, so onError can run
                                        // twice for one request.
                                        httpResponseHandler.onError(requestCode);
                                        httpResponseHandler.onOtherResponse(null,requestCode);
                                        ex.printStackTrace();
                                        if (showDialog){
                                            AlertDialogUtil.showAlert(context,"数据异常");
                                        }
                                    }
                                }
                            });
                        }
                    }catch (Exception ex){
                        // Reached when reading the body throws. The call may have been cancelled
                        // during the read, which is why the alert checks isCanceled.
                        ex.printStackTrace();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                httpResponseHandler.onError(requestCode);
                                httpResponseHandler.onOtherResponse(null,requestCode);
                                if (showDialog && !call.isCanceled()){
                                    AlertDialogUtil.showAlert(context,"数据异常");
                                }
                            }
                        });
                    }finally {
                        // Closing is harmless for the posted Runnables, because they use only the
                        // body string already copied out.
                        response.close();
                    }
                } else {
                    // With no handler, the response is closed without being read.
                    response.close();
                }
            }
        });
    }

    /**
     * HttpUtil post请求 处理任意数据返回
     */
    public void postRequestAnyResult(@NonNull final Context context, final String tagId, final String url, HttpParamModel params, final HttpResponseHandler httpResponseHandler){
        // Like postRequest, but error dialogs are off by default.
        postRequestAnyResultWithDialog(context,tagId,url,params,httpResponseHandler,false,-1);
    }

    /**
     * HttpUtil post请求 处理任意数据返回
     */
    public void postRequestAnyResultWithDialog(@NonNull final Context context, final String tagId, final String url, HttpParamModel params, final HttpResponseHandler httpResponseHandler, final boolean showDialog, final int requestCode){
        // A null params is replaced so the common fields can still be added. Unlike
        // postRequestWithDialog, system is added only once, at the end.
        if (params==null){
            params = HttpParamModel.create();
        }
        if (SPUtils.isLogin(context)){
            params.put("userid",ModelUtil.getString(SPUtils.getUserInfo(context),"UserID"));
        }
        params.put("xingetoken",SPUtils.getPushChannelId(context));
        params.put("version",DeviceUtil.getVersion(context));
        params.put("phonetype","1");
        params.put("system","1");

        LogUtil.info("params","url="+url);
        LogUtil.info("params","data="+params.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(params.formBuilder.build())
                .tag(tagId)
                .build();
        final Call call = client.newCall(request);
        calls.put(tagId,call);
        // Unlike postRequestWithDialog, the request runs and results are posted even with a null
        // handler. Each posted block checks the handler itself.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // In this method the alert is shown before the handler callbacks run.
                        if (showDialog && !call.isCanceled()){
                            AlertDialogUtil.showAlert(context,"网络异常,请稍后再试");
                        }
                        if (httpResponseHandler!=null){
                            httpResponseHandler.onError(requestCode);
                            httpResponseHandler.onOtherResponse(null,requestCode);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // Response handling is not gated on the handler, so the body is read even when no
                // one will use it.
                try {
                    if (!response.isSuccessful()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (showDialog){
                                    // A status outside 2xx shows the same network message as a
                                    // connection failure.
                                    AlertDialogUtil.showAlert(context,"网络异常,请稍后再试");
                                }
                                if (httpResponseHandler!=null){
                                    httpResponseHandler.onError(requestCode);
                                    httpResponseHandler.onOtherResponse(null,requestCode);
                                }
                            }
                        });
                    } else {
                        final String responseBody = response.body().string();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (httpResponseHandler!=null){
                                        LogUtil.info("result","result="+responseBody);
                                        // As in postRequestWithDialog, onError fires first for
                                        // every completed request, and a call cancelled late ends
                                        // with onOtherResponse(null).
                                        httpResponseHandler.onError(requestCode);
                                        if (call.isCanceled()){
                                            httpResponseHandler.onOtherResponse(null,requestCode);
                                            return;
                                        }
                                        Object parserObj = null;
                                        // The shape of the trimmed text picks the parser. For
                                        // example, "[1,2]" goes to parseArray and {"a":1} goes to
                                        // parseObject, and anything else is also tried as an
                                        // object.
                                        if (responseBody.trim().startsWith("[") && responseBody.trim().endsWith("]")){
                                            parserObj = ModelUtil.parseArray(responseBody);
                                        }else {
                                            parserObj = ModelUtil.parseObject(responseBody);
                                        }
                                        if (parserObj!=null){
                                            // handleResponse gets the parsed array or object with
                                            // no check of a result field, so -100 and -101 get no
                                            // special handling here.
                                            httpResponseHandler.handleResponse(parserObj,requestCode);
                                        }else {
                                            if (showDialog){
                                                AlertDialogUtil.showAlert(context,"网络异常,请稍后再试");
                                            }
                                            httpResponseHandler.onOtherResponse(null,requestCode);
                                        }
                                    }
                                }catch (Exception ex){
                                    // The handler is used without a null check here. That holds
                                    // because, with a null handler, the try body does nothing that
                                    // could throw.
                                    if (showDialog){
                                        AlertDialogUtil.showAlert(context,"数据异常");
                                    }
                                    httpResponseHandler.onError(requestCode);
                                    httpResponseHandler.onOtherResponse(null,requestCode);
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                }catch (Exception ex){
                    // Reading the body failed. The alert is skipped for a call that was cancelled
                    // meanwhile.
                    ex.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (showDialog && !call.isCanceled()){
                                AlertDialogUtil.showAlert(context,"数据异常");
                            }
                            if (httpResponseHandler!=null){
                                httpResponseHandler.onError(requestCode);
                                httpResponseHandler.onOtherResponse(null,requestCode);
                            }
                        }
                    });
                }finally {
                    // Runs on every path. The posted Runnables use only the copied string.
                    response.close();
                }
            }
        });
    }

    /**
     * 上传请求文件
     */
    public void uploadFile(@NonNull final Context context, final String tagId, final String url, final File file, final HttpResponseHandler httpResponseHandler){
        // Shows error dialogs and uses requestCode -1.
        uploadFileWithDialog(context,tagId,url,file,httpResponseHandler,true,-1);
    }

    /**
     * 上传请求文件
     */
    public void uploadFileWithDialog(@NonNull final Context context, final String tagId, final String url, final File file, final HttpResponseHandler httpResponseHandler, final boolean showDialog, final int requestCode){
        LogUtil.info("params","url="+url);

        // The body is a single multipart part named "file", with a fixed file name and the
        // image/png type, whatever the file holds. OkHttp reads the file only when it writes the
        // body, so a file that cannot be read fails through onFailure.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(imageType, file))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(tagId)
                .build();
        final Call call = client.newCall(request);
        calls.put(tagId,call);
        // The callbacks match postRequestWithDialog, except that any parsed JSON object goes to
        // onObjectResponse without checking its result field.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (httpResponseHandler!=null){
                            httpResponseHandler.onError(requestCode);
                            httpResponseHandler.onOtherResponse(null,requestCode);
                            if (showDialog && !call.isCanceled()){
                                AlertDialogUtil.showAlert(context,"网络异常,请稍后再试");
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (httpResponseHandler!=null){
                                    httpResponseHandler.onError(requestCode);
                                    httpResponseHandler.onOtherResponse(null,requestCode);
                                    if (showDialog){
                                        AlertDialogUtil.showAlert(context,"服务器异常,请稍后再试");
                                    }
                                }
                            }
                        });
                    } else {
                        final String responseBody = response.body().string();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (httpResponseHandler!=null){
                                        LogUtil.info("result","result="+responseBody);
                                        // onError fires first for every completed upload. A call
                                        // cancelled late ends with onOtherResponse(null).
                                        httpResponseHandler.onError(requestCode);
                                        if (call.isCanceled()){
                                            httpResponseHandler.onOtherResponse(null,requestCode);
                                            return;
                                        }
                                        JSONObject resultJSON = ModelUtil.parseObject(responseBody);
                                        if (resultJSON!=null){
                                            // Success here means only that the body parsed as a
                                            // JSON object. Server-side result codes are left to
                                            // the handler.
                                            httpResponseHandler.onObjectResponse(resultJSON,requestCode);
                                        }else {
                                            httpResponseHandler.onOtherResponse(null,requestCode);
                                            if (showDialog){
                                                AlertDialogUtil.showAlert(context,"服务器异常,请稍后再试");
                                            }
                                        }
                                    }
                                }catch (Exception ex){
                                    // Also catches exceptions thrown by the handler itself, so
                                    // onError may run a second time.
                                    httpResponseHandler.onError(requestCode);
                                    httpResponseHandler.onOtherResponse(null,requestCode);
                                    ex.printStackTrace();
                                    if (showDialog){
                                        AlertDialogUtil.showAlert(context,"数据异常");
                                    }
                                }
                            }
                        });
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (httpResponseHandler!=null){
                                httpResponseHandler.onError(requestCode);
                                httpResponseHandler.onOtherResponse(null,requestCode);
                                if (showDialog && !call.isCanceled()){
                                    AlertDialogUtil.showAlert(context,"数据异常");
                                }
                            }
                        }
                    });
                }finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 上传请求文件
     */
    public void uploadFileWithOrderId(@NonNull final Context context, final String tagId, final String url, final File file, final String orderId, final HttpResponseHandler httpResponseHandler, final boolean showDialog, final int requestCode){
        // Delegates with time 0, so contenttime is sent as "0".
        uploadFileWithOrderIdAndTime(context,tagId,url,file,orderId,0,httpResponseHandler,showDialog,requestCode);
    }

    /**
     * 上传请求文件
     */
    public void uploadFileWithOrderIdAndTime(@NonNull final Context context, final String tagId, final String url, final File file, final String orderId, final int time, final HttpResponseHandler httpResponseHandler, final boolean showDialog, final int requestCode){
        LogUtil.info("params","url="+url);

        // Two text parts come before the file part. contenttime is the int as decimal text, so
        // time 15 is sent as "15", and orderid is sent as given.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("contenttime",""+time)
                .addFormDataPart("orderid",orderId)
                .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(imageType, file))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(tagId)
                .build();
        final Call call = client.newCall(request);
        calls.put(tagId,call);
        // Response handling is identical to uploadFileWithDialog: a parsed object goes to
        // onObjectResponse, and every failure ends in onError and onOtherResponse(null).
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (httpResponseHandler!=null){
                            httpResponseHandler.onError(requestCode);
                            httpResponseHandler.onOtherResponse(null,requestCode);
                            if (showDialog && !call.isCanceled()){
                                AlertDialogUtil.showAlert(context,"网络异常,请稍后再试");
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (httpResponseHandler!=null){
                                    httpResponseHandler.onError(requestCode);
                                    httpResponseHandler.onOtherResponse(null,requestCode);
                                    if (showDialog){
                                        AlertDialogUtil.showAlert(context,"服务器异常,请稍后再试");
                                    }
                                }
                            }
                        });
                    } else {
                        final String responseBody = response.body().string();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (httpResponseHandler!=null){
                                        LogUtil.info("result","result="+responseBody);
                                        httpResponseHandler.onError(requestCode);
                                        if (call.isCanceled()){
                                            httpResponseHandler.onOtherResponse(null,requestCode);
                                            return;
                                        }
                                        JSONObject resultJSON = ModelUtil.parseObject(responseBody);
                                        if (resultJSON!=null){
                                            httpResponseHandler.onObjectResponse(resultJSON,requestCode);
                                        }else {
                                            httpResponseHandler.onOtherResponse(null,requestCode);
                                            if (showDialog){
                                                AlertDialogUtil.showAlert(context,"服务器异常,请稍后再试");
                                            }
                                        }
                                    }
                                }catch (Exception ex){
                                    httpResponseHandler.onError(requestCode);
                                    httpResponseHandler.onOtherResponse(null,requestCode);
                                    ex.printStackTrace();
                                    if (showDialog){
                                        AlertDialogUtil.showAlert(context,"数据异常");
                                    }
                                }
                            }
                        });
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (httpResponseHandler!=null){
                                httpResponseHandler.onError(requestCode);
                                httpResponseHandler.onOtherResponse(null,requestCode);
                                if (showDialog && !call.isCanceled()){
                                    AlertDialogUtil.showAlert(context,"数据异常");
                                }
                            }
                        }
                    });
                }finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Cancels the newest call stored under tagId if it is still active, and does nothing for an
     * unknown tag. OkHttp then reports the call through onFailure, or through onResponse if it had
     * already completed, and both paths above skip their alerts for a cancelled call.
     */
    public void cancelRequest(String tagId){
        if (calls.containsKey(tagId)){
            Call call = calls.get(tagId);
            if (call!=null && !call.isCanceled()){
                call.cancel();
            }
        }
    }
}
