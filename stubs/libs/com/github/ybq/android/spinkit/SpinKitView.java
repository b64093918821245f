// Stand-in for Android-SpinKit's SpinKitView (not served here): a plain indeterminate ProgressBar
// that layouts inflate and the app shows and hides.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
