/*
 * Checks ConsentSettings through its compact string form. A value read from a Bundle is printed,
 * queried, merged, intersected and compared for newly denied types against a parsed value, then
 * parsed back. Short strings must equal and hash like fuller ones.
 */
package app.measurement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentSettingsTest {

    /** Consent read from a bundle, merged with a stored compact string and written back. */
    @Test
    public void parsedMergedAndWrittenBack() {
        Bundle bundle = new Bundle();
        bundle.putString("ad_storage", "denied");
        // This value is neither granted nor denied; the test expects it to print as '-' and still
        // count as allowed.
        bundle.putString("analytics_storage", "maybe");
        ConsentSettings fromBundle = ConsentSettings.fromBundle(bundle);
        ConsentSettings stored = ConsentSettings.parse("G111");

        assertEquals("G10-", fromBundle.toCompactString());
        assertFalse(fromBundle.isAllowed(ConsentType.AD_STORAGE));
        assertTrue(fromBundle.isAllowed(ConsentType.ANALYTICS_STORAGE));
        // Position by position, G10- merged over G111 keeps 1 and 0 and fills the unset '-' from
        // the stored 1, giving G101. Intersecting from the stored side gives the same string.
        assertEquals("G101", fromBundle.merge(stored).toCompactString());
        assertEquals("G101", stored.intersect(fromBundle).toCompactString());
        assertTrue(fromBundle.isAnyNewlyDenied(stored, ConsentType.AD_STORAGE));
        // The receiver here denies nothing, so no type can be newly denied. In the previous check
        // the receiver denies ad storage, which the stored value grants.
        assertFalse(stored.isAnyNewlyDenied(fromBundle, ConsentType.CONSENT_TYPES));
        assertEquals(fromBundle, ConsentSettings.parse(fromBundle.toCompactString()));
    }

    /** An absent value equals an unset one, and equal settings hash alike. */
    @Test
    public void absentAndUnsetAreEqualWithEqualHashes() {
        ConsentSettings shortForm = ConsentSettings.parse("G1");
        assertEquals(ConsentSettings.EMPTY, shortForm);
        assertEquals(ConsentSettings.EMPTY.hashCode(), shortForm.hashCode());
        // The trailing absent entry must not feed the hash, or these two equal values would hash
        // apart.
        assertEquals(new ConsentSettings(false, null).hashCode(), ConsentSettings.parse("G10").hashCode());
    }
}
