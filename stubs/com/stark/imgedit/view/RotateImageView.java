// Stand-in for the stark image editor's RotateImageView: this app only places it in the picture editor's
// layout, so it is a plain view.
package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
