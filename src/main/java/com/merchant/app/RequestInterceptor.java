/*
 * OkHttp interceptor that copies a header provider's map onto each outgoing request before passing
 * it down the chain.
 */
package com.merchant.app;

import java.io.IOException;
import java.util.Map;

import app.network.header.SignHeaderProvider;
import lib.convert.net.http.header.BaseHeaderProvider;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed headers of {@link SignHeaderProvider} (timestamp, device, token when stored,
 * signature) to every request.
 */
public class RequestInterceptor implements Interceptor {
    private final BaseHeaderProvider headerProvider;

    public RequestInterceptor() {
        // The no-argument form uses SignHeaderProvider; the other constructor lets a different
        // provider be supplied.
        this(new SignHeaderProvider());
    }

    public RequestInterceptor(BaseHeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // getHeaders is called once per request, and header() replaces any header of the same name
        // already on the request.
        for (Map.Entry<String, String> header : headerProvider.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
