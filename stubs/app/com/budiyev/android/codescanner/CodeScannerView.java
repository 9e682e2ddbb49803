// Stand-in for com.budiyev.android.codescanner.CodeScannerView (the code-scanner library, not served here):
// the view where the camera preview would be; here a plain dark area.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
