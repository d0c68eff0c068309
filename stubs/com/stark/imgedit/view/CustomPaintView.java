// Stand-in for the stark image editor's CustomPaintView: this app only places it in the picture editor's
// layout (its drawing tool is MosaicPaintView), so it is a plain view.
package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomPaintView extends View {
    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
