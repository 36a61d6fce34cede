// Stand-in for Retrofit's Converter and its Factory.
package d;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import b.ab;
import b.ad;

public interface d_2<F, T> {

    // convert
    T a(F value) throws IOException;

    // Converter.Factory: each answers null for a type it doesn't convert.
    abstract class a_2 {

        // requestBodyConverter
        public d_2<?, ab> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, l retrofit) {
            return null;
        }

        // responseBodyConverter
        public d_2<ad, ?> a(Type type, Annotation[] annotations, l retrofit) {
            return null;
        }
    }
}
