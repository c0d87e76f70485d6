/*
 * Builds the Retrofit stack lazily on the first getInstance call and hands out the single
 * ApiService made from it. Answers are parsed with Gson and calls come back as RxJava 3 types. The
 * constructor reads base_url through MyApplication.getContext(), so that call has to return a
 * context by the time of the first request.
 */
package com.garnevio.mall.api;

import com.garnevio.mall.MyApplication;
import com.garnevio.mall.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The server's address is the string resource base_url.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final ApiService apiService;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * synchronized stops two threads from both seeing null and each building a client.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiService apiService() {
        return apiService;
    }
}
