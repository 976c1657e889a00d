/*
 * Builds one shared Retrofit service when the class loads and unwraps its responses. Static
 * initializers run from top to bottom: the header interceptor is created and attached to the
 * client builder, then the client and the Retrofit instance are built with the current user's base
 * URL. Last, the singleton is created, and its constructor needs retrofit to be set already.
 * getApiObservable runs a call on the IO scheduler, delivers results on the main thread and
 * unwraps the response envelope.
 */
package com.galnoto.winning.api;

import android.util.Log;

import com.galnoto.winning.api.response.HttpResponse;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.utils.JsonHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiEngine {
    private static final OkHttpClient.Builder mHttpClientBuilder = new OkHttpClient.Builder();
    /**
     * Copies each outgoing request and adds three fixed headers before passing it on.
     */
    private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Authtion", "YOUR_AUTH_TOKEN");
            builder.addHeader("Handsome", "211");
            builder.addHeader("random", "123456");
            return chain.proceed(builder.build());
        }
    };
    static {
        mHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor);
    }
    private static Retrofit retrofit;
    private static ApiEngine mApiEngine;

    static {
        OkHttpClient httpClient = mHttpClientBuilder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Global.getUser().getHttpurl())
                // 在转换器中使用Gson
                .addConverterFactory(GsonConverterFactory.create(JsonHelper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient).build();

        mApiEngine = new ApiEngine();
    }

    public ApiService getApiService() {
        return mApiService;
    }

    private ApiService mApiService;

    /**
     * The constructor is public, but each instance creates its own service from the shared
     * retrofit.
     */
    public ApiEngine() {
        mApiService = retrofit.create(ApiService.class);
    }

    public static ApiEngine getInstance() {
        return mApiEngine;
    }

    // 处理结果处理
    public <R> Observable getApiObservable(Observable<? extends HttpResponse> httpResponseObservable) {
        return httpResponseObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<HttpResponse, Observable<?>>() {
                    @Override
                    public Observable<?> call(HttpResponse result) {
                        // 获取R型数据，判断HttpResponse
                        Log.e("测试", result.getStatus()+"------------");
                        // Prefixing an empty string compares the status as text. A status of 1 or
                        // "1" therefore emits getData(), while a status such as 0 becomes an error
                        // carrying getMessage().
                        if (("" + result.getStatus()).equals("1")) {
                            // 成功处理
                            return Observable.just(result.getData());
                        } else {
                            // 失败处理
                            String msg = result.getMessage();
                            return Observable.error(new Throwable(msg));
                        }
                    }
                });
    }
}
