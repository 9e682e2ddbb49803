/*
 * Does arithmetic in the prime field of 929 elements using log and antilog tables built from
 * powers of 3. Multiplication and inversion become table lookups with exponent arithmetic modulo
 * 928. Addition is plain modular addition. The static instance shares one set of tables.
 */
package app.math;

public final class GaloisField {
    private final int modulo = 929;
    private final int generator = 3;

    public final int[] expTable; // exp -> n
    public final int[] logTable; // n -> exp

    // Polynomials for the constants zero and one
    public final GaloisPoly zero;
    public final GaloisPoly one;

    public GaloisField() {
        expTable = new int[modulo];
        logTable = new int[modulo];

        // Successive powers of the generator, modulo 929
        var n = 1;
        // expTable[i] holds 3^i mod 929: expTable[0]=1, [1]=3, [2]=9, [3]=27.
        for (var i = 0; i < modulo; i++) {
            expTable[i] = n;
            n = n * generator % modulo;
        }

        // Only the first 928 exponents are indexed, so logTable[0] stays 0 and must never be used.
        // multiply and inverse guard it by treating 0 separately.
        for (var i = 0; i < modulo - 1; i++)
            logTable[expTable[i]] = i;

        zero = new GaloisPoly(this, new int[]{ 0 });
        one  = new GaloisPoly(this, new int[]{ 1 });
    }

    static public final GaloisField instance = new GaloisField();

    public final int add(
            final int e1,
            final int e2) {
        return (e1 + e2) % modulo;
    }

    public final int multiply(
            final int e1,
            final int e2) {
        if (e1 == 0 || e2 == 0) return 0;
        // Exponents add, so multiply(3, 9) computes log 1 + log 2 = 3 and returns expTable[3] =
        // 27.
        return expTable[
                (logTable[e1] + logTable[e2]) % (modulo - 1)
            ];
    }

    public final int inverse(final int e) {
        if (e == 0) throw new ArithmeticException();
        // The result's exponent is 928 minus log e, so e times the result has exponent 928, the
        // group order, which gives 1.
        return expTable[
                (modulo - 1) - logTable[e]
            ];
    }
}
