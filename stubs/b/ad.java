// Stand-in for OkHttp's ResponseBody, handing on to okhttp3.ResponseBody.
package b;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ad {

    private final ResponseBody body;

    public ad(ResponseBody body) {
        this.body = body;
    }

    // string
    public String e() throws IOException {
        return body.string();
    }
}
