package app.math;

/**
 * A polynomial over {@link GaloisField}: coefficients from the highest power down to the constant.
 */
public final class GaloisPoly {

    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(final GaloisField field, final int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
