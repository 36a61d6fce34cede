// Stand-in for Retrofit's GsonConverterFactory: reads response bodies into any type with Gson.
package d.a.a;

import b.ad;

import com.google.gson.e;

import d.d_2;
import d.l;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class a_2 extends d_2.a_2 {

    private final e gson = new e();

    // create
    public static a_2 a() {
        return new a_2();
    }

    @Override
    public d_2<ad, ?> a(Type type, Annotation[] annotations, l retrofit) {
        return value -> gson.fromJson(value.e(), type);
    }
}
