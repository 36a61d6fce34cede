// Stand-in for OkHttp's RequestBody, handing on to okhttp3.RequestBody.
package b;

import okhttp3.RequestBody;

public class ab {

    private final RequestBody body;

    private ab(RequestBody body) {
        this.body = body;
    }

    // create
    public static ab a(v contentType, String content) {
        return new ab(RequestBody.create(contentType.mediaType, content));
    }
}
