// Stand-in for the stark image editor's PhotoProcessing (native filters): eleven pixel filters, applied in place.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    /**
     * Filters the bitmap in place (a mutable copy when it is immutable): 1 grey, 2 sepia, 3 invert, 4 warm,
     * 5 cool, 6 brighten, 7 darken, 8 high contrast, 9 saturate, 10 vintage, 11 sketch (black/white threshold);
     * other indexes leave it as it is.
     */
    public static Bitmap applyFilter(Bitmap bitmap, int index) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255, y = 0.299f * r + 0.587f * g + 0.114f * b;
            float nr = r, ng = g, nb = b;
            switch (index) {
                case 1: nr = ng = nb = y; break;
                case 2: nr = 0.393f * r + 0.769f * g + 0.189f * b; ng = 0.349f * r + 0.686f * g + 0.168f * b; nb = 0.272f * r + 0.534f * g + 0.131f * b; break;
                case 3: nr = 255 - r; ng = 255 - g; nb = 255 - b; break;
                case 4: nr = r + 30; ng = g + 10; nb = b - 30; break;
                case 5: nr = r - 30; ng = g + 5; nb = b + 30; break;
                case 6: nr = r + 40; ng = g + 40; nb = b + 40; break;
                case 7: nr = r * 0.65f; ng = g * 0.65f; nb = b * 0.65f; break;
                case 8: nr = (r - 128) * 1.6f + 128; ng = (g - 128) * 1.6f + 128; nb = (b - 128) * 1.6f + 128; break;
                case 9: nr = y + (r - y) * 1.8f; ng = y + (g - y) * 1.8f; nb = y + (b - y) * 1.8f; break;
                case 10: nr = 0.8f * (0.6f * r + 0.4f * y) + 50; ng = 0.75f * (0.6f * g + 0.4f * y) + 40; nb = 0.6f * (0.6f * b + 0.4f * y) + 30; break;
                case 11: nr = ng = nb = y > 127 ? 255 : 0; break;
                default: break;
            }
            px[i] = (c & 0xFF000000) | clamp(nr) << 16 | clamp(ng) << 8 | clamp(nb);
        }
        if (!bitmap.isMutable()) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
