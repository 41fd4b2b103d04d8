/*
 * Builds Retrofit instances lazily, one per base URL string, all sharing a single OkHttp client.
 * That client is built on first need with fixed timeouts and the interceptors AppGlobals holds at
 * that moment, so interceptors set afterwards are not picked up. Both getters lock the singleton,
 * so concurrent callers never build two clients or two Retrofits for one URL.
 */
package app.common.framework.convert.retrofit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.AppGlobals;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL, all sharing one OkHttp client that carries the interceptors given to
 * {@link AppGlobals#init}.
 */
public final class RetrofitClient {
    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private OkHttpClient client;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            for (Interceptor interceptor : AppGlobals.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }
}
