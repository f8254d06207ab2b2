// Stand-in for androidx.core's ContextCompat (shrunk name): hands on to the platform.
package androidx.core.content;

import android.content.Context;

public class a_2 {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
