// Stand-in for Retrofit's Response: the converted body of a call.
package d;

public class k<T> {

    private final T body;

    public k(T body) {
        this.body = body;
    }

    // body
    public T d() {
        return body;
    }
}
