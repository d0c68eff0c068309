package app.filter;

import moguyun.shipin.android.R;

public class FilterEffects {
    public static int[] filterIndices;
    public static int[] speedModes;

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

    public static String getFilterLabel(int i) {
        if (i == 1) {
            return "\u7d20\u63cf";
        }
        if (i == 2) {
            return "\u9c9c\u660e";
        }
        if (i == 3) {
            return "\u5e95\u7247";
        }
        if (i == 4) {
            return "\u4e5d\u5bab\u683c";
        }
        if (i == 5) {
            return "\u4eae\u5ea6\u8d1f\u7247";
        }
        if (i == 6) {
            return "\u7070\u5ea6";
        }
        if (i == 7) {
            return "\u4eae\u5ea6\u71c3\u70e7";
        }
        if (i == 8) {
            return "\u6a21\u7cca";
        }
        if (i == 9) {
            return "\u9510\u5316";
        }
        if (i == 10) {
            return "\u4f3d\u739b\u4eae\u5ea6";
        }
        if (i != 11) {
            throw null;
        }
        return "\u4eae\u5757\u5316";
    }

    // FFmpeg filter expression for each filter constant (1..11)
    public static String getFilterCommand(int i) {
        if (i == 1) {
            return "edgedetect=mode=wires,negate";
        }
        if (i == 2) {
            return "hue='h=60:s=-3'";
        }
        if (i == 3) {
            return "lutyuv='y=maxval+minval-val:u=maxval+minval-val:v=maxval+minval-val'";
        }
        if (i == 4) {
            return "drawgrid=w=iw/3:h=ih/3:t=2:c=white@0.5";
        }
        if (i == 5) {
            return "lutyuv=y=negval";
        }
        if (i == 6) {
            return "lutyuv='u=128:v=128'";
        }
        if (i == 7) {
            return "lutyuv='y=2*val'";
        }
        if (i == 8) {
            return "gblur=sigma=2:steps=1:planes=1:sigmaV=1";
        }
        if (i == 9) {
            return "unsharp";
        }
        if (i == 10) {
            return "lutyuv=y=gammaval(0.5)";
        }
        if (i != 11) {
            throw null;
        }
        return "lutyuv=y='bitand(val, 128+64+32)'";
    }

    public static int getFilterIcon(int i) {
        // Every valid filter constant (1..11) shares the same icon
        if (i < 1 || i > 11) {
            throw null;
        }
        return R.drawable.ic_ve_baseline_filter_24;
    }

    // Converts a 1-based constant to its ordinal; 0 is not a valid constant
    public static int toZeroBased(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    public static int[] copyFilterIndices() {
        return (int[]) getFilterIndices().clone();
    }

    public static int[] copySpeedModes() {
        return (int[]) getSpeedModes().clone();
    }

    // Builds {1, 2, ..., i}
    public static int[] createIndexArray(int i) {
        int[] iArr = new int[i];
        for (int i2 = 0; i2 < i; i2++) {
            iArr[i2] = i2 + 1;
        }
        return iArr;
    }
}
