// Stand-in for Retrofit's GsonConverterFactory: reads response bodies into any type with Gson.
package retrofit2.converter.gson;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Declares only a response-body converter, unlike Retrofit's, which also writes request bodies as
 * JSON.
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return value -> gson.fromJson(value.string(), type);
    }
}
