package geometry;

/** The nine values of a 3x3 matrix, row by row (the order of android.graphics.Matrix#getValues). */
public class MatrixValues {
    private final float[] values;

    public MatrixValues(float[] values) {
        if (values == null || values.length < 9) {
            throw new IllegalArgumentException("a 3x3 matrix needs 9 values");
        }
        this.values = new float[9];
        System.arraycopy(values, 0, this.values, 0, 9);
    }

    public float[] getValues() {
        return values.clone();
    }

    /** The inverse matrix (adjugate / determinant). */
    public MatrixValues inverse() {
        double a = values[0], b = values[1], c = values[2];
        double d = values[3], e = values[4], f = values[5];
        double g = values[6], h = values[7], i = values[8];
        double c00 = e * i - f * h, c01 = f * g - d * i, c02 = d * h - e * g;
        double det = a * c00 + b * c01 + c * c02;
        if (det == 0) {
            throw new ArithmeticException("matrix is not invertible");
        }
        double[] adj = {
                c00, c * h - b * i, b * f - c * e,
                c01, a * i - c * g, c * d - a * f,
                c02, b * g - a * h, a * e - b * d};
        float[] inv = new float[9];
        for (int k = 0; k < 9; k++) {
            inv[k] = (float) (adj[k] / det);
        }
        return new MatrixValues(inv);
    }
}
