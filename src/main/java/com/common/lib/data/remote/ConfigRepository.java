/*
 * Holds one lazily created repository with a single OkHttpClient and turns a config request into a
 * cold Observable. Nothing is fetched until a subscriber arrives. The request for BASE_URL plus
 * path then runs synchronously on the subscribing scheduler, and its body is parsed with Gson into
 * an AdTotalBean.
 */
package com.common.lib.data.remote;

import com.google.gson.Gson;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the remote ad config from the config server.
 */
public class ConfigRepository {
    public static final String BASE_URL = "http://config.example/";
    public static ConfigRepository instance;

    public OkHttpClient client = new OkHttpClient();

    /**
     * Synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized ConfigRepository getInstance() {
        if (instance == null) {
            instance = new ConfigRepository();
        }
        return instance;
    }

    /**
     * The config at path, parsed; a failed request is an error.
     */
    public Observable<AdTotalBean> getAdConfig(final String path) {
        return Observable.fromCallable(new Callable<AdTotalBean>() {
            @Override
            public AdTotalBean call() throws Exception {
                try (Response response = client.newCall(new Request.Builder().url(BASE_URL + path).build()).execute()) {
                    // A non-2xx status becomes an IOException, which fromCallable passes to
                    // onError in place of a parsed body; try-with-resources closes the response
                    // either way.
                    if (!response.isSuccessful()) {
                        throw new IOException("ad config: HTTP " + response.code());
                    }
                    return new Gson().fromJson(response.body().string(), AdTotalBean.class);
                }
            }
        });
    }
}
