/*
 * Checks three pieces the picture tools rely on, without opening any screen. The inverse from
 * MatrixValues is multiplied against the original matrix. CropImageView.setRatioCropRect is
 * compared with hand-computed rectangles. PhotoProcessing.applyFilter is run on a four-pixel
 * bitmap for each filter number. Each test builds its own inputs and compares the float or pixel
 * results directly.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import geometry.MatrixValues;

/** The rules the picture tools rest on: the inverse matrix, the crop-ratio rectangle, distinct filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditRulesTest {

    @Test
    public void inverseTimesOriginalIsIdentity() {
        // The first matrix only scales and translates; the second has a rotation part and a
        // non-trivial bottom row, so the perspective terms of the inverse are exercised too.
        float[][] matrices = {{2.7f, 0, 40, 0, 2.7f, 300, 0, 0, 1}, {0.8f, -0.6f, 5, 0.6f, 0.8f, -7, 0.001f, 0.002f, 1.5f}};
        for (float[] m : matrices) {
            float[] inv = new MatrixValues(m).inverse().getValues();
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    float sum = 0;
                    // Row r of the inverse times column c of the original, with both stored
                    // row-major, so element (row, col) is at row*3+col.
                    for (int k = 0; k < 3; k++) sum += inv[r * 3 + k] * m[k * 3 + c];
                    assertEquals(r == c ? 1 : 0, sum, 1e-4);
                }
            }
        }
        try {
            // The second row is twice the first, so the determinant is zero and inverse must throw
            // ArithmeticException; if it returns instead, the AssertionError is not caught here
            // and the test fails.
            new MatrixValues(new float[]{1, 2, 0, 2, 4, 0, 0, 0, 1}).inverse();
            throw new AssertionError("a singular matrix has no inverse");
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void cropRatioRectIsTheLargestCentredOne() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        RectF picture = new RectF(40, 300, 1040, 900); // 1000 x 600
        float[] ratios = {-1, 1, 4 / 3f, 3 / 4f, 2};
        // For the 1000 x 600 picture, -1 keeps the whole picture. Square: height limits, giving
        // 600 wide, left = 40 + (1000-600)/2 = 240. 4:3: 800 wide, left 140. 3:4: 450 wide, left
        // 40 + 275 = 315. 2: width limits, giving 500 high, top = 300 + 50 = 350.
        RectF[] expected = {picture, new RectF(240, 300, 840, 900), new RectF(140, 300, 940, 900),
                new RectF(315, 300, 765, 900), new RectF(40, 350, 1040, 850)};
        for (int i = 0; i < ratios.length; i++) {
            view.setRatioCropRect(picture, ratios[i]);
            RectF r = view.getCropRect();
            // Rectangles are compared through toString, so every edge must match exactly, not
            // within a tolerance.
            assertEquals(expected[i].toString(), r.toString());
        }
    }

    @Test
    public void filtersAreDistinct() {
        Bitmap original = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        original.setPixels(new int[]{Color.rgb(200, 60, 20), Color.rgb(30, 140, 220), Color.rgb(90, 90, 90), Color.rgb(250, 240, 10)}, 0, 4, 0, 0, 4, 1);
        Set<String> results = new HashSet<>();
        results.add(pixels(original));
        // HashSet.add returns false on a repeat, so each of filters 1 to 11 must give pixels
        // unlike the original and unlike every other filter.
        for (int i = 1; i <= 11; i++) {
            Bitmap b = original.copy(Bitmap.Config.ARGB_8888, true);
            PhotoProcessing.applyFilter(b, i);
            assertTrue("filter " + i, results.add(pixels(b)));
        }
        Bitmap none = original.copy(Bitmap.Config.ARGB_8888, true);
        PhotoProcessing.applyFilter(none, 0);
        // Filter 0 must leave the pixels exactly as they were, so its string is already in the
        // set.
        assertFalse(results.add(pixels(none))); // 0 is "no filter"
    }

    private static String pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The ARGB ints as one string serve as the set key for the whole bitmap.
        return Arrays.toString(px);
    }
}
