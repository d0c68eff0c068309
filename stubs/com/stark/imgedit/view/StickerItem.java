// Stand-in for the stark image editor's StickerItem: a sticker placed on StickerView, its bitmap and the
// matrix placing it in view coordinates.
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
