// Stand-in for Retrofit: makes an interface's annotated methods HTTP calls through OkHttp.
// Setting: the system property "exchange.url" (such as http://127.0.0.1:8080), when set, sends every
// request to that server, path and query kept.
package d;

import b.ad;

import com.a.a.a.a.g;

import d.b.j;
import d.b.o;
import d.b.x;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class l {

    private final OkHttpClient client = new OkHttpClient();
    private final HttpUrl baseUrl;
    private final List<d_2.a_2> converterFactories;
    private final g callAdapterFactory;

    private l(HttpUrl baseUrl, List<d_2.a_2> converterFactories, g callAdapterFactory) {
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactory = callAdapterFactory;
    }

    // create
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> callAdapterFactory.a(() -> call(method, args)));
    }

    private Object call(Method method, Object[] args) throws IOException {
        Request.Builder request = new Request.Builder();
        HttpUrl url = baseUrl;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof x) {
                    url = baseUrl.resolve((String) args[i]);
                } else if (annotation instanceof j) {
                    for (Map.Entry<?, ?> header : ((Map<?, ?>) args[i]).entrySet()) {
                        request.addHeader((String) header.getKey(), (String) header.getValue());
                    }
                }
            }
        }
        String server = System.getProperty("exchange.url");
        if (server != null) {
            HttpUrl target = HttpUrl.get(server);
            url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        boolean post = method.isAnnotationPresent(o.class);
        request.url(url).method(post ? "POST" : "GET", post ? RequestBody.create(null, new byte[0]) : null);

        // The method returns Observable<T> or Observable<k<T>>: the body is converted to T.
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        boolean wrapped = type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == k.class;
        Type bodyType = wrapped ? ((ParameterizedType) type).getActualTypeArguments()[0] : type;

        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            Object body = null;
            for (d_2.a_2 factory : converterFactories) {
                d_2<ad, ?> converter = factory.a(bodyType, method.getAnnotations(), this);
                if (converter != null) {
                    body = converter.a(new ad(response.body()));
                    break;
                }
            }
            return wrapped ? new k<>(body) : body;
        }
    }

    // Retrofit.Builder
    public static class a_2 {

        private String baseUrl;
        private final List<d_2.a_2> converterFactories = new ArrayList<>();
        private g callAdapterFactory;

        // baseUrl
        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        // addConverterFactory
        public a_2 a(d_2.a_2 factory) {
            converterFactories.add(factory);
            return this;
        }

        // addCallAdapterFactory
        public a_2 a(g factory) {
            callAdapterFactory = factory;
            return this;
        }

        // build
        public l a() {
            return new l(HttpUrl.get(baseUrl), converterFactories, callAdapterFactory);
        }
    }
}
