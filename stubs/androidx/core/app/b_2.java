// Stand-in for androidx.core's ActivityCompat (shrunk name): g is requestPermissions, handed on to
// the platform.
package androidx.core.app;

import android.app.Activity;

public class b_2 {

    public static void g(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
