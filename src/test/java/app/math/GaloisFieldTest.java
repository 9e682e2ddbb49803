package app.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GaloisFieldTest {

    /** Every nonzero element times its inverse is 1, and 1 is the neutral element of multiply. */
    @Test
    public void everyNonzeroElementHasAnInverse() {
        GaloisField field = GaloisField.instance;
        for (int a = 1; a < 929; a++) {
            assertEquals("a = " + a, 1, field.multiply(a, field.inverse(a)));
            assertEquals("a = " + a, a, field.multiply(a, 1));
        }
        assertEquals(1, field.inverse(1));
        assertEquals(310, field.inverse(3));
    }

    /** Products and sums wrap modulo 929; zero absorbs and has no inverse. */
    @Test
    public void arithmeticWrapsModulo929() {
        GaloisField field = GaloisField.instance;
        assertEquals(928 * 928 % 929, field.multiply(928, 928));
        assertEquals(500 * 700 % 929, field.multiply(500, 700));
        assertEquals(0, field.multiply(0, 5));
        assertEquals(1, field.add(900, 30));
        try {
            field.inverse(0);
            throw new AssertionError("inverse(0) must throw");
        } catch (ArithmeticException expected) {
        }
    }
}
