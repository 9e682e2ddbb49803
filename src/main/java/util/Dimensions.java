package util;

import android.content.res.Resources;

public final class Dimensions {
    private Dimensions() {
    }

    /** dp to pixels at the screen's density, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
