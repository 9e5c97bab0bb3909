/*
 * Sends form POST requests through one shared OkHttp client with a 5-second connect timeout and
 * delivers the outcome to a MyOkHttpClient.UrlCallBack on the main thread. A reply whose JSON code
 * is 200 is written to a local cache through MyOkHttpClient and then passed to onSuccess. Any
 * other reply, including one Gson cannot parse, goes to onError. When the network call itself
 * fails, it looks for a cache file named from the URL's last segment plus the form fields. If that
 * file exists, the cached data is returned through onSuccess; otherwise onDisNet is called.
 */
package com.eltalio.app.mtakeout.news1;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyOkhttpClient1 {
    /**
     * The single instance is created lazily by getInstance.
     */
    private static MyOkhttpClient1 myOkHttpClient = null;
    private OkHttpClient okHttpClient;
    /**
     * The handler is bound to the main looper, so callback methods run on the UI thread and may
     * touch views directly.
     */
    private Handler handler;

    /**
     * 私有化构造函数
     */
    private MyOkhttpClient1() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取单例对象okHttpClient
     **/
    public static MyOkhttpClient1 getInstance() {
        // The second check inside the lock stops two threads that both passed the first check from
        // each building an instance. The lock is the MyOkHttpClient class object, not this class.
        if (myOkHttpClient == null) {
            synchronized (MyOkHttpClient.class) {
                if (myOkHttpClient == null) {
                    myOkHttpClient = new MyOkhttpClient1();
                }
            }
        }
        return myOkHttpClient;
    }
    /**
     * Post异步请求
     *
     * @param url      请求url
     * @param formBody 参数
     */
    public void asyncPost(final String url, final FormBody formBody, String token, final MyOkHttpClient.UrlCallBack urlCallBack) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", token)//在头部添加TOKEN
                .post(formBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // With a null callback the failure is simply dropped.
                if(urlCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //连接失败，取缓存数据
                            String cachePath;
                            // The external cache directory is used when external storage is
                            // mounted or not removable; otherwise the app's internal cache
                            // directory is used.
                            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                                    || !Environment.isExternalStorageRemovable()){
                                cachePath= UIUtils.getContext().getExternalCacheDir().getPath();
                            }else{
                                cachePath= UIUtils.getContext().getCacheDir().getPath();
                            }
                            // The file name is the text after the last "/" followed by each field
                            // name and value run together. For example, ".../requestHomePageData"
                            // with pages=1 and dataSize=10 gives
                            // "requestHomePageDatapages1dataSize10".
                            StringBuffer name=new StringBuffer();
                            name.append(url.substring(url.lastIndexOf("/")+1));
                            //拼接参数组成文件名
                            for(int i=0;i<formBody.size();i++){
                                String key = formBody.name(i);
                                String value = formBody.value(i);
                                name.append(key).append(value);
                            }
                            File file=new File(cachePath,name.toString());
                            //判断文件是否存在
                            if(!file.exists()){
                                urlCallBack.onDisNet();
                            }else{
                                // Existence is checked against the name built here, while the
                                // content is read through MyOkHttpClient.getDataFromLocal with the
                                // same url and form body.
                                urlCallBack.onSuccess(MyOkHttpClient.getInstance().getDataFromLocal(url,formBody));
                            }
                        }
                    });
                }
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, on OkHttp's background thread, before being posted;
                // string() reads the whole body and can be called only once.
                final String result = response.body().string();

                if(urlCallBack!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // A null parse result, such as Gson gives for an empty body, takes
                                // the same onError path as a non-200 code.
                                Base base = new Gson().fromJson(result, Base.class);
                                if (base != null) {
                                    if (base.getCode() == 200) {
                                        // The cache is written only for code 200, before onSuccess
                                        // runs, so an error reply never replaces a good cached
                                        // copy.
                                        MyOkHttpClient.getInstance().writeToLocal(result,url,formBody);
                                        urlCallBack.onSuccess(result);
                                    } else {
                                        urlCallBack.onError(result);
                                    }
                                } else {
                                    urlCallBack.onError(result);
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                urlCallBack.onError(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        });
    }

    public interface UrlCallBack {
        void onError(String rs);
        void onSuccess(String rs);
        void onDisNet();
    }
    public interface HttpCallBack {
        void onSuccess(Request request, String rs);
        void onError(Request request, IOException e);
    }

}
