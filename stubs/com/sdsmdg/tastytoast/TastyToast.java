// Stand-in for the TastyToast library, which no registry here serves: shows the text as a plain
// Android Toast of the given length; the type is not drawn.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int CONFUSING = 6;

    public static Toast makeText(Context context, String msg, int length, int type) {
        // Uses the platform's default toast view, unlike the library's custom animated layout.
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}
