// Stand-in for Retrofit's Response: the converted body of a call.
package retrofit2;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
