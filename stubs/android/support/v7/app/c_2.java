// Stand-in for the support library's AppCompatActivity, handing on to the framework's Activity and its action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.a.n;
import android.support.v7.widget.Toolbar;

public class c_2 extends Activity {

    // setSupportActionBar
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // getSupportActionBar
    public SupportActionBar g() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new SupportActionBar(actionBar);
    }

    // getSupportFragmentManager
    public n f() {
        return new n(getFragmentManager());
    }

    public static class SupportActionBar {

        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        // setDisplayShowTitleEnabled
        public void a(boolean showTitle) {
            actionBar.setDisplayShowTitleEnabled(showTitle);
        }
    }
}
