/*
 * Maps integer filter constants 1 to 11 to a display label, an FFmpeg filter expression and an
 * icon. It also hands out lazily built index arrays: {1..11} for filters and {1..3} for speed
 * modes. The synchronized getters build each array once and cache it in its static field. The copy
 * methods return clones of those cached arrays. Constants outside 1 to 11 make the lookup methods
 * throw a NullPointerException.
 */
package app.filter;

import moguyun.shipin.android.R;

public class FilterEffects {
    public static int[] filterIndices;
    public static int[] speedModes;

    /**
     * Shares the class lock with getSpeedModes; the first call builds {1, ..., 11} and later calls
     * return that same array.
     */
    public static synchronized int[] getFilterIndices() {
        if (filterIndices == null) {
            filterIndices = createIndexArray(11);
        }
        return filterIndices;
    }

    public static synchronized int[] getSpeedModes() {
        if (speedModes == null) {
            speedModes = createIndexArray(3);
        }
        return speedModes;
    }

    /**
     * Returns a display label for the constant; any value other than 1 to 11 reaches the final
     * throw.
     */
    public static String getFilterLabel(int filter) {
        if (filter == 1) {
            return "\u7d20\u63cf";
        }
        if (filter == 2) {
            return "\u9c9c\u660e";
        }
        if (filter == 3) {
            return "\u5e95\u7247";
        }
        if (filter == 4) {
            return "\u4e5d\u5bab\u683c";
        }
        if (filter == 5) {
            return "\u4eae\u5ea6\u8d1f\u7247";
        }
        if (filter == 6) {
            return "\u7070\u5ea6";
        }
        if (filter == 7) {
            return "\u4eae\u5ea6\u71c3\u70e7";
        }
        if (filter == 8) {
            return "\u6a21\u7cca";
        }
        if (filter == 9) {
            return "\u9510\u5316";
        }
        if (filter == 10) {
            return "\u4f3d\u739b\u4eae\u5ea6";
        }
        if (filter != 11) {
            throw null;
        }
        return "\u4eae\u5757\u5316";
    }

    // FFmpeg filter expression for each filter constant (1..11)
    public static String getFilterCommand(int filter) {
        if (filter == 1) {
            return "edgedetect=mode=wires,negate";
        }
        if (filter == 2) {
            return "hue='h=60:s=-3'";
        }
        if (filter == 3) {
            return "lutyuv='y=maxval+minval-val:u=maxval+minval-val:v=maxval+minval-val'";
        }
        if (filter == 4) {
            // Overlays a 3 by 3 grid of half-transparent white lines, each 2 pixels thick.
            return "drawgrid=w=iw/3:h=ih/3:t=2:c=white@0.5";
        }
        if (filter == 5) {
            return "lutyuv=y=negval";
        }
        if (filter == 6) {
            return "lutyuv='u=128:v=128'";
        }
        if (filter == 7) {
            return "lutyuv='y=2*val'";
        }
        if (filter == 8) {
            return "gblur=sigma=2:steps=1:planes=1:sigmaV=1";
        }
        if (filter == 9) {
            return "unsharp";
        }
        if (filter == 10) {
            return "lutyuv=y=gammaval(0.5)";
        }
        if (filter != 11) {
            throw null;
        }
        // Keeps only the top three luma bits (128+64+32 = 224), so a luma of 200 becomes 192.
        return "lutyuv=y='bitand(val, 128+64+32)'";
    }

    public static int getFilterIcon(int filter) {
        // Every valid filter constant (1..11) shares the same icon
        if (filter < 1 || filter > 11) {
            throw null;
        }
        return R.drawable.ic_ve_baseline_filter_24;
    }

    // Converts a 1-based constant to its ordinal; 0 is not a valid constant
    public static int toZeroBased(int i) {
        // Only 0 is rejected here; 3 maps to 2 and 11 maps to 10.
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    public static int[] copyFilterIndices() {
        // The clone lets callers change their copy without touching the shared cached array.
        return getFilterIndices().clone();
    }

    public static int[] copySpeedModes() {
        return getSpeedModes().clone();
    }

    // Builds {1, 2, ..., count}
    public static int[] createIndexArray(int count) {
        // createIndexArray(3) gives {1, 2, 3}; a count of 0 gives an empty array.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
