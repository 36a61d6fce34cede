// Stand-in for OkHttp's MediaType, handing on to okhttp3.MediaType.
package b;

import okhttp3.MediaType;

public class v {

    final MediaType mediaType;

    private v(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    // parse
    public static v a(String string) {
        return new v(MediaType.parse(string));
    }
}
