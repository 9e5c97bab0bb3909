/*
 * Wraps one shared OkHttp client with a 5-second connect timeout and runs GET and form POST
 * requests asynchronously, posting every outcome back through a Handler so callbacks run on the
 * thread that first called getInstance. The HttpCallBack variants hand the raw body or the
 * IOException straight to the caller. The UrlCallBack variants parse the body with JieXi.getBase,
 * save code-200 bodies to a cache file through writeToLocal, and on a network failure replay that
 * file through getDataFromLocal or call onDisNet when no file exists. Every cache lookup builds
 * the file name the same way: the URL text after its last slash, then each form field's name and
 * value in order. The file sits in the external cache dir when external storage is mounted or not
 * removable, and in the internal cache dir otherwise.
 */
package com.eltalio.app.mtakeout.utils;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 封装之后的OkhHttpUtil
 * 异步:
 *   asyncPost--enqueue
 */
public class MyOkHttpClient {
    /**
     * Built once in the private constructor, so all requests share its connection pool and its
     * 5-second connect timeout.
     */
    private  OkHttpClient okHttpClient=null;
    /**
     * The single instance; getInstance is the only place that assigns it.
     */
    private static MyOkHttpClient myOkHttpClient;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread running the
     * constructor, and every callback runs on that thread. The first getInstance call must
     * therefore happen on a Looper thread such as the main thread, because new Handler() throws on
     * a thread without one.
     */
    private Handler handler;

    private MyOkHttpClient(){
       if(okHttpClient==null){
           okHttpClient=new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
           handler=new Handler();
       }
    }

    /**
     * 设置单例
     */
    public static MyOkHttpClient getInstance(){
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each building an instance.
        if(myOkHttpClient==null){
            synchronized (MyOkHttpClient.class){
                if(myOkHttpClient==null){
                    myOkHttpClient=new MyOkHttpClient();
                }
            }
        }
        return myOkHttpClient;
    }

    /**
     * Enqueues a GET on OkHttp's worker threads. The status code is not checked, so an HTTP error
     * page still reaches onSuccess as text, and only transport failures reach onError.
     */
    public void asyncGet(final String url, final HttpCallBack misCallBack){
        final Request request=new Request.Builder().url(url).build();
        Call call=okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            misCallBack.onError(request,e);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread because string() does blocking I/O
                // and a body can be consumed only once; only the resulting String crosses to the
                // handler thread.
                final String result = response.body().string();
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            misCallBack.onSuccess(request,result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Follows the same flow as the UrlCallBack asyncPost, with two differences: each outcome is
     * delayed by a one-second sleep, and code 500 logs the user out instead of reporting to the
     * callback.
     */
    public void asyncPost1(final String url, final FormBody formBody, String token, final UrlCallBack misCallBack){
        Log.d("muv", "url: "+url);
        final Request request=new Request.Builder().url(url)
                .addHeader("token",token)
                .post(formBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call,final IOException e) {
                System.out.println("asyncPost1 error:" + e.getMessage());
                try {
                    // Sleeps on OkHttp's worker thread, not the UI thread, so the failure callback
                    // arrives at least a second after the error.
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String cacheDir="";
                            //设置手机的存储路径
                            cacheDir=Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())||
                                    !Environment.isExternalStorageRemovable()?UIUtils.getContext().getExternalCacheDir().getPath():UIUtils.getContext().getCacheDir().getPath();
                            StringBuffer sb=new StringBuffer();
                            sb.append(url.substring(url.lastIndexOf("/")+1));
                            String key="AAA";
                            String value="BBB";
                            for(int i=0;i<formBody.size();i++){
                                key=formBody.name(i);
                                value=formBody.value(i);
                                sb.append(key);
                                sb.append(value);
                            }
                            File fileName=new File(cacheDir,sb.toString());
                            // Existence alone decides the branch. getDataFromLocal then rebuilds
                            // the same path itself and reads it.
                            if(!fileName.exists()){
                                // 没有缓存文件
                                misCallBack.onDisNet();
                            }else {
                                // Returns "" if reading fails, and that empty string is still
                                // passed to onSuccess.
                                String json = MyOkHttpClient.getInstance().getDataFromLocal(url, formBody);//返回的json数据
                                misCallBack.onSuccess(json);
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The body is read only after the sleep, so the delay applies to successful
                // responses as well.
                final String result = response.body().string();
                Log.d("muv", "onResponse: "+result);
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An empty body is only logged, and the caller receives no
                                // callback at all.
                                if(request==null||"".equals(result)){
                                    Log.d("muv", "run: woshikongkong");
                                }else {
                                    Base bases = JieXi.getBase(result);
                                    // If JieXi.getBase yields null, nothing is reported to the
                                    // caller.
                                    if(bases!=null){
                                        if (bases.getCode()==200) {
                                            // The cache is written before onSuccess, so a later
                                            // network failure for the same URL and fields replays
                                            // this exact body.
                                            MyOkHttpClient.getInstance().writeToLocal(result, url, formBody);
                                            misCallBack.onSuccess(result);
                                        } else if (bases.getCode() == 500) {
                                            // The static MainActivity.instance serves as the
                                            // Context for both the Intent and startActivity, so
                                            // that activity must have set it before a 500 response
                                            // arrives.
                                            Intent intent=new Intent(MainActivity.instance, LoginActivity.class);
                                            intent.putExtra("tokengq","tokengq");

                                            // The stored token, names and "myPlace" are cleared
                                            // before LoginActivity is started, and the extra
                                            // "tokengq" is passed along with it. The caller's
                                            // UrlCallBack gets no callback for code 500.
                                            PreferenceUtils.putString(PreferenceUtils.TOKEN,null);
                                            PreferenceUtils.putString(PreferenceUtils.NAME,null);
                                            PreferenceUtils.putString(PreferenceUtils.LOGINNAME,null);
                                            PreferenceUtils.putString("myPlace",null);

                                            MainActivity.instance.startActivity(intent);
                                        } else {
                                            // Any code other than 200 or 500 passes the raw body
                                            // to onError and leaves the cache file untouched.
                                            misCallBack.onError(result);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Exceptions from parsing, file writing or the caller's callbacks
                                // are printed and swallowed here, so the caller hears nothing in
                                // those cases.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same caching and parsing flow as asyncPost1, but with no delay, and every non-200 code,
     * including 500, goes to onError.
     */
    public void asyncPost(final String url, final FormBody formBody, String token, final UrlCallBack misCallBack){
        Log.d("muv", "url: "+url);
        final Request request=new Request.Builder().url(url)
                .addHeader("token",token)
                .post(formBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call,final IOException e) {
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String cacheDir="";
                            //设置手机的存储路径
                            cacheDir=Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())||
                                    !Environment.isExternalStorageRemovable()?UIUtils.getContext().getExternalCacheDir().getPath():UIUtils.getContext().getCacheDir().getPath();
                            StringBuffer sb=new StringBuffer();
                            sb.append(url.substring(url.lastIndexOf("/")+1));
                            String key="AAA";
                            String value="BBB";
                            for(int i=0;i<formBody.size();i++){
                                key=formBody.name(i);
                                value=formBody.value(i);
                                sb.append(key);
                                sb.append(value);
                            }
                            File fileName=new File(cacheDir,sb.toString());
                            if(!fileName.exists()){
                                // 没有缓存文件
                                misCallBack.onDisNet();
                            }else {
                                String json = MyOkHttpClient.getInstance().getDataFromLocal(url, formBody);//返回的json数据
                                misCallBack.onSuccess(json);
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                Log.d("muv", "onResponse: "+result);
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if(request==null||"".equals(result)){
                                    Log.d("muv", "run: woshikongkong");
                                }else {
                                    Base bases = JieXi.getBase(result);
                                    if(bases!=null){
                                        if (bases.getCode()==200) {
                                            // Overwrites any earlier cache file for this URL and
                                            // field combination with the newest successful body.
                                            MyOkHttpClient.getInstance().writeToLocal(result, url, formBody);
                                            misCallBack.onSuccess(result);
                                        } else {
                                            misCallBack.onError(result);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Adds the token header but does no parsing or caching; the body is logged through LogUtil and
     * handed over as-is.
     */
    public void asyncPost(final String url, final FormBody body,String token, final HttpCallBack misCallBack){
        Log.d("muv", "url: "+url);
        final Request request=new Request.Builder().url(url)
                .addHeader("token",token)
                .post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call,final IOException e) {
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            misCallBack.onError(request,e);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtil.e("muv","result: "+result);
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            misCallBack.onSuccess(request,result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same as the HttpCallBack variant above, but without a token header.
     */
    public void asyncPost(final String url, final FormBody body, final HttpCallBack misCallBack){
        Log.d("muv", "url: "+url);
        final Request request=new Request.Builder().url(url)
                .post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call,final IOException e) {
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            misCallBack.onError(request,e);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if(misCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            misCallBack.onSuccess(request,result);
                        }
                    });
                }
            }
        });
    }
    /**
     * Each request invokes at most one of these, on the handler thread, and only if the callback
     * passed in was non-null.
     */
    public interface HttpCallBack{
        void onError(Request request,IOException e);
        void onSuccess(Request request,String result);
    }
    /**
     * onSuccess receives either fresh JSON or cached JSON, onDisNet means the network failed and
     * no cache file existed, and onError receives a body whose code was not 200.
     */
    public interface UrlCallBack{
        void onError(String string);
        void onDisNet();
        void onSuccess(String json);
    }

    /**
     * 从本地获得Json数据
     */
    public String getDataFromLocal(String url, FormBody formBody) {
        // Reads the file that writeToLocal saved for the same URL and form fields, and returns ""
        // when the file is missing or unreadable.
        String cacheDir = "";
        //设置手机的存储路径
        cacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable() ?
                UIUtils.getContext().getExternalCacheDir().getPath() :
                UIUtils.getContext().getCacheDir().getPath();
        //设置文件文件的存储路径
        StringBuffer sb = new StringBuffer();
        sb.append(url.substring(url.lastIndexOf("/") + 1));
        String key="AAA";
        String value="BBB";
        for(int i=0;i<formBody.size();i++){
            key=formBody.name(i);
            value=formBody.value(i);
            sb.append(key);
            sb.append(value);
        }
        BufferedReader br = null;
        try {
            //接收本地数据
            File cacheFile = new File(cacheDir, sb.toString());
            br = new BufferedReader(new FileReader(cacheFile.getAbsolutePath()));
            String line = "";
            StringBuffer strBuffer = new StringBuffer();
            //这里返回的是Json数据
            while ((line = br.readLine()) != null) {
                // readLine strips line breaks, so a multi-line body is rejoined without them; JSON
                // parsing is unaffected.
                strBuffer.append(line);
            }
            return strBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, since the success path returns inside the try.
        return "";
    }

    /**
     * 从网络下载的数据写入数据到本地
     */
    public void writeToLocal(String json, String url, FormBody formBody) {

          // FileWriter is opened without append, so each call replaces the whole file. A write
          // IOException is only printed, which leaves the previous cache, or a partly written
          // file, in place.
          String cacheDir = "";
        //设置手机的存储路径
        cacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable() ?
                UIUtils.getContext().getExternalCacheDir().getPath() :
                UIUtils.getContext().getCacheDir().getPath();
        //设置文件文件的存储路径
        StringBuffer sb = new StringBuffer();
        sb.append(url.substring(url.lastIndexOf("/") + 1));
        String key="AAA";
        String value="BBB";
        for(int i=0;i<formBody.size();i++){
            key=formBody.name(i);
            value=formBody.value(i);
            sb.append(key);
            sb.append(value);
        }

        File fileName = new File(cacheDir, sb.toString());
        BufferedWriter fw = null;
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(fileName.getAbsolutePath());
            fw = new BufferedWriter(fileWriter);
            fw.write(json.toCharArray());
            fw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null && fw != null) {
                try {
                    fileWriter.close();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
