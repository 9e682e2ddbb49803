// Stand-in for com.budiyev.android.codescanner.DecodeCallback (the code-scanner library, not served here).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    /** Called on the decoder thread with what was decoded. */
    void onDecoded(Result result);
}
