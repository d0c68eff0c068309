// Stand-in for the stark jigsaw library's PuzzleLayout: how a picture is divided among 1-9 pieces. Each theme
// stacks rows ("r") or places columns side by side ("c"), each digit the pieces across that line; a slant
// layout tilts the dividers. Areas are quads in unit coordinates.
package com.stark.jigsaw.puzzle;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    private static final String[][] THEMES = {
            {"r1"},
            {"r11", "c11"},
            {"r12", "c12", "r111", "c111", "r21"},
            {"r22", "r13", "c13", "r1111", "c1111"},
            {"r23", "c23", "r32", "r122", "c122"},
            {"r33", "c33", "r222", "c222"},
            {"r34", "c34", "r223", "c223"},
            {"r44", "c44", "r233", "c233"},
            {"r333", "r234", "c234", "r432"}};
    private final List<float[]> mAreas = new ArrayList<>();
    private final int mTheme;

    /** Number of themes for that many pieces (1-9). */
    public static int themeCount(int pieceCount) {
        return THEMES[Math.max(1, Math.min(9, pieceCount)) - 1].length;
    }

    protected PuzzleLayout(int pieceCount, int theme, float skew) {
        String[] themes = THEMES[Math.max(1, Math.min(9, pieceCount)) - 1];
        mTheme = Math.max(0, Math.min(themes.length - 1, theme));
        String spec = themes[mTheme];
        int lines = spec.length() - 1;
        for (int i = 0; i < lines; i++) {
            float[] top = divider(i, lines, skew, null, null), bottom = divider(i + 1, lines, skew, null, null);
            int n = spec.charAt(i + 1) - '0';
            for (int j = 0; j < n; j++) {
                float[] left = divider(j, n, skew, top, bottom), right = divider(j + 1, n, skew, top, bottom);
                float[] a = cross(top, left), b = cross(top, right), c = cross(bottom, right), d = cross(bottom, left);
                float[] q = {a[0], a[1], b[0], b[1], c[0], c[1], d[0], d[1]};
                if (spec.charAt(0) == 'c') {
                    for (int k = 0; k < 8; k += 2) {
                        float t = q[k];
                        q[k] = q[k + 1];
                        q[k + 1] = t;
                    }
                }
                mAreas.add(q);
            }
        }
    }

    /** Divider i of n as a line {x0, y0, x1, y1}: across the unit square, or (with top/bottom) down a row. */
    private static float[] divider(int i, int n, float skew, float[] top, float[] bottom) {
        float t = i / (float) n, off = i == 0 || i == n ? 0 : i % 2 == 0 ? skew : -skew;
        if (top == null) return new float[]{0, t + off, 1, t - off};
        return new float[]{t + off, top[1] + (top[3] - top[1]) * t, t - off, bottom[1] + (bottom[3] - bottom[1]) * t};
    }

    private static float[] cross(float[] p, float[] q) {
        float rx = p[2] - p[0], ry = p[3] - p[1], sx = q[2] - q[0], sy = q[3] - q[1];
        float t = ((q[0] - p[0]) * sy - (q[1] - p[1]) * sx) / (rx * sy - ry * sx);
        return new float[]{p[0] + t * rx, p[1] + t * ry};
    }

    public int getTheme() {
        return mTheme;
    }

    public int getAreaCount() {
        return mAreas.size();
    }

    /** Area i: its four corners {x0, y0, ... x3, y3} in unit coordinates. */
    public float[] getArea(int i) {
        return mAreas.get(i);
    }
}
