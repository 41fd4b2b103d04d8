package app.convert;

import app.common.framework.convert.retrofit.RetrofitClient;

import com.lorneno.merchant.base.api.AppModel;

import i.q.b.o_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import s.a0;
import s.b0;
import s.w;

public abstract class ApiClient extends CallbackViewModel {
    public b0 retrofit;

    public ApiClient() {
        this(null);
    }

    public ApiClient(Object subscriber) {
        super(null);

        // The base URL is built from AppModel.baseUrl and "/cm-client/v2/".
        retrofit = RetrofitClient.getInstance().getRetrofit(o_2.n(AppModel.baseUrl, "/cm-client/v2/"));
    }

    /**
     * 校验接口声明并创建其动态代理
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> klass) {
        b0 retrofit = this.retrofit;
        if (!klass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the interface and all its superinterfaces breadth-first. Any type parameter is
        // rejected, and the message names the inherited interface as well when there is one.
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(klass);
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
        // When retrofit.g is set, each non-static method is passed to retrofit.b now, before the
        // proxy exists. Default methods are skipped when platform.a is true.
        if (retrofit.g) {
            w platform = w.c;
            for (Method method : klass.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Calls on the proxy go to an a0 built from this retrofit and interface.
        return (T) Proxy.newProxyInstance(klass.getClassLoader(), new Class<?>[]{klass}, new a0(retrofit, klass));
    }
}
