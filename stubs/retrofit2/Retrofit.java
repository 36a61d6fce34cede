// Stand-in for Retrofit: makes an interface's annotated methods HTTP calls through OkHttp.
// Setting: the system property "exchange.url" (such as http://127.0.0.1:8080), when set, sends every
// request to that server, path and query kept.
package retrofit2;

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
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class Retrofit {

    private final OkHttpClient client = new OkHttpClient();
    private final HttpUrl baseUrl;
    private final List<Converter.Factory> converterFactories;
    private final RxJava2CallAdapterFactory callAdapterFactory;

    private Retrofit(HttpUrl baseUrl, List<Converter.Factory> converterFactories,
                     RxJava2CallAdapterFactory callAdapterFactory) {
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactory = callAdapterFactory;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Every method, even toString or equals, becomes an HTTP call here, while Retrofit runs
        // Object's own methods directly.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> callAdapterFactory.adapt(() -> call(method, args)));
    }

    private Object call(Method method, Object[] args) throws IOException {
        Request.Builder request = new Request.Builder();
        HttpUrl url = baseUrl;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Url) {
                    url = baseUrl.resolve((String) args[i]);
                } else if (annotation instanceof HeaderMap) {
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
        boolean post = method.isAnnotationPresent(POST.class);
        request.url(url).method(post ? "POST" : "GET", post ? RequestBody.create(null, new byte[0]) : null);

        // The method returns Observable<T> or Observable<Response<T>>: the body is converted to T.
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        boolean wrapped = type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Response.class;
        Type bodyType = wrapped ? ((ParameterizedType) type).getActualTypeArguments()[0] : type;

        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            // Any unsuccessful status fails the call with an IOException, even for Response<T>,
            // while Retrofit hands such calls a Response holding the error and throws its
            // HttpException only for bare bodies.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            // When no factory takes the type, the body stays null, while Retrofit refuses to build
            // the call.
            Object body = null;
            for (Converter.Factory factory : converterFactories) {
                Converter<ResponseBody, ?> converter = factory.responseBodyConverter(bodyType, method.getAnnotations(), this);
                if (converter != null) {
                    body = converter.convert(response.body());
                    break;
                }
            }
            return wrapped ? new Response<>(body) : body;
        }
    }

    public static class Builder {

        private String baseUrl;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private RxJava2CallAdapterFactory callAdapterFactory;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(RxJava2CallAdapterFactory factory) {
            callAdapterFactory = factory;
            return this;
        }

        public Retrofit build() {
            return new Retrofit(HttpUrl.get(baseUrl), converterFactories, callAdapterFactory);
        }
    }
}
