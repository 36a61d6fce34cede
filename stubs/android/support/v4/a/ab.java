// Stand-in for the support library's NotificationCompat, handing on to the framework's Notification.Builder.
package android.support.v4.a;

import android.app.Notification;
import android.content.Context;

public class ab {

    // NotificationCompat.Builder
    public static class b_2 {

        private final Notification.Builder builder;

        public b_2(Context context) {
            builder = new Notification.Builder(context);
        }

        public b_2 a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public b_2 c(int argb) {
            builder.setColor(argb);
            return this;
        }

        public b_2 a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public b_2 b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public b_2 b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
