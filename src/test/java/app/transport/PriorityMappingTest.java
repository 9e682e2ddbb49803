/*
 * Checks that PriorityMapping turns each data-transport Priority into an integer and back to the
 * same constant. Integers without a priority are rejected.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.datatransport.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {

    /** Each priority goes to its own integer and back; an unknown integer is refused. */
    @Test
    public void priorityRoundTripsThroughItsValue() {
        // The loop covers every enum constant, so a constant without a mapping fails here.
        for (Priority priority : Priority.values()) {
            assertSame(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        try {
            PriorityMapping.fromValue(3);
            throw new AssertionError("fromValue(3) must throw");
        } catch (IllegalArgumentException expected) {
            // The exact message is checked, so it must include the rejected value.
            assertEquals("Unknown Priority for value 3", expected.getMessage());
        }
    }
}
