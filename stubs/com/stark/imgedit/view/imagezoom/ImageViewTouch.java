// Stand-in for the stark image editor's ImageViewTouch: the picture being edited, shown fitted and centred
// (see ImageViewTouchBase); the editor's overlays take the touches.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
