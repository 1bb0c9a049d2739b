package app.ads;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Removes the view from its parent, if it has one.
     */
    public static void detach(View view) {
        // instanceof is false for a null parent, so a view with no parent is left alone.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
