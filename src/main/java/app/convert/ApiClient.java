/*
 * Base for view models that call HTTP APIs. Each instance fetches a Retrofit built for the app's
 * base URL plus a fixed path suffix. create checks an interface declaration and then turns it into
 * a Retrofit proxy. The optional subscriber goes to the parent view model, which holds it weakly.
 */
package app.convert;

import app.common.framework.convert.retrofit.RetrofitClient;

import com.lorneno.merchant.base.api.AppModel;

import java.util.ArrayDeque;
import java.util.Collections;

import retrofit2.Retrofit;

public abstract class ApiClient extends CallbackViewModel {
    public Retrofit retrofit;

    public ApiClient() {
        this(null);
    }

    public ApiClient(Object subscriber) {
        super(subscriber);

        // Set at construction; create reads whatever this field holds at the time of the call.
        retrofit = RetrofitClient.getInstance().getRetrofit(AppModel.Companion.getBaseUrl() + "/cm-client/v2/");
    }

    /**
     * 校验接口声明并创建其动态代理
     */
    public <T> T create(Class<T> klass) {
        Retrofit retrofit = this.retrofit;
        if (!klass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(klass);
        // Breadth-first walk over the interface and its superinterfaces. The first one that
        // declares type parameters stops the walk with an exception naming it, and naming the
        // requested interface too when the offending one is inherited.
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != klass) {
                    message.append(" which is an interface of ");
                    message.append(klass.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        // Retrofit validates the methods (eagerly when so built) and makes the dynamic proxy.
        return retrofit.create(klass);
    }
}
