package geometry;

import android.graphics.Matrix;

/** The nine values of a 3x3 matrix, row by row (the order of android.graphics.Matrix#getValues). */
public class MatrixValues {
    private final float[] values;

    public MatrixValues(float[] values) {
        // The array is kept, not copied, so later writes to it show through getValues.
        this.values = values;
    }

    public float[] getValues() {
        return values;
    }

    /** The inverse matrix. */
    public MatrixValues inverse() {
        Matrix matrix = new Matrix(), inverse = new Matrix();
        matrix.setValues(values);
        // invert returns false for a singular matrix, such as one with a zero scale. That case is
        // raised as an exception.
        if (!matrix.invert(inverse)) {
            throw new ArithmeticException("matrix is not invertible");
        }
        float[] inv = new float[9];
        inverse.getValues(inv);
        return new MatrixValues(inv);
    }
}
