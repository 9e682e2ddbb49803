/*
 * Links an address for a user signed in without a panel, against the replacement backend. It
 * covers the hint screen's animation, a code typed into the dialog, a wrong code's field error, a
 * QR code scanned from an image file, and a second entry attempt on the camera screen. Each
 * success must end on the main fragment with the session's panel saved and no back stack. Screens
 * either starts the app or opens a given destination with userId and token.
 */
package by.garrador.homeid.auth;

import static by.garrador.homeid.TestHelpers.idle;
import static by.garrador.homeid.TestHelpers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import backend.Backend;
import by.garrador.homeid.R;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import storage.AppState;

/** Linking an address for a signed-in user without a panel, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class AddressLinkingTest {
    private Backend backend;
    private Backend.Session session;

    @Before
    public void setUp() {
        backend = Backend.start();
        // session.panelId is the panel that a successful link is expected to save.
        session = backend.signIn("+375291234567", false);
        // Only TOKEN and USER_ID are stored, with no PANEL_ID, so the app starts on the linking
        // hint.
        AppState.prefs.edit().putString("TOKEN", session.token).putLong("USER_ID", session.userId).commit();
    }

    @After
    public void tearDown() {
        // Clears the image path set by the QR test so later tests do not scan that file.
        System.clearProperty(CodeScanner.IMAGE_SETTING);
    }

    private Screens open(int destination) {
        Bundle args = new Bundle();
        args.putLong("userId", session.userId);
        args.putString("token", session.token);
        return Screens.open(destination, args);
    }

    private static AlertDialog typeInDialog(Screens s, String code) {
        // The dialog is taken as the most recent one shown, so it must have been opened just
        // before.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputEditText) dialog.findViewById(R.id.input)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private void assertLinked(Screens s) {
        // Linking is answered off the main thread, so the test polls until the main fragment is
        // shown.
        waitFor("the main screen", () -> s.destination() == R.id.mainFragment);
        // -1 is only the default for a missing value, so a match means linking stored the
        // session's panel.
        assertEquals(session.panelId, AppState.prefs.getLong("PANEL_ID", -1L));
        // sign-in and linking are gone from the back stack
        assertEquals(null, s.nav.getPreviousBackStackEntry());
    }

    @Test
    public void withoutAPanelTheAppStartsOnTheHintWhichAnimatesAndTheCodeTypedInTheDialogLinksTheAddress() {
        Screens s = Screens.start();
        // With no PANEL_ID saved, a normal start must reach the hint on its own.
        waitFor("address linking", () -> s.destination() == R.id.qrHintFragment);
        View phone = s.view(R.id.link_image);
        // The looper is advanced 1.2 s so the hint animation has moved the phone image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // the hint round moves the phone onto the code
        assertNotEquals(0f, phone.getTranslationX() + phone.getTranslationY(), 0.1f);

        s.click(R.id.button_enter_code);
        // linkCode returns a code the backend accepts for this session.
        AlertDialog dialog = typeInDialog(s, backend.linkCode());
        assertLinked(s);
        // After a successful link the dialog is no longer showing.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aWrongCodeGetsTheFieldError() {
        Screens s = open(R.id.qrHintFragment);
        s.click(R.id.button_enter_code);
        // A code the backend rejects, so the request fails and shows the field error.
        AlertDialog dialog = typeInDialog(s, "HID-0000-0000");
        TextInputLayout layout = dialog.findViewById(R.id.input_layout);
        waitFor("the field error", () -> layout.getError() != null);
        assertEquals(s.activity.getString(R.string.error_wrong_code), layout.getError().toString());
        // After the failure no panel is saved; the default -1 comes back.
        assertEquals(-1L, AppState.prefs.getLong("PANEL_ID", -1L));
        // typing clears it
        ((TextInputEditText) dialog.findViewById(R.id.input)).setText("H");
        // The error is cleared at once without idling, so it happens while the text is typed.
        assertEquals(null, layout.getError());
    }

    @Test
    public void theScannedQrCodeLinksTheAddress() throws Exception {
        // The link code is encoded as a 300×300 QR matrix and then drawn pixel by pixel, with set
        // cells black and all others white.
        BitMatrix matrix = new QRCodeWriter().encode(backend.linkCode(), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("link-code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The scanner receives the image path through this system property, which tearDown clears.
        System.setProperty(CodeScanner.IMAGE_SETTING, file.getAbsolutePath());

        Screens s = open(R.id.qrHintFragment);
        // The camera permission is granted before the tap, so scanning opens the camera screen
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        s.click(R.id.button_scan);
        // The destination is checked right after the click, before linking finishes.
        assertEquals(R.id.qrCameraFragment, s.destination());
        assertLinked(s);
    }

    @Test
    public void theCodeTypedOnTheCameraScreenLinksTheAddressAlsoOnTheSecondTry() {
        Screens s = open(R.id.qrCameraFragment);
        s.click(R.id.btn_input);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first dialog is dismissed with the negative button, and the looper runs so the
        // dismissal completes.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        s.click(R.id.btn_input);
        AlertDialog second = typeInDialog(s, backend.linkCode());
        // The second tap must open a new dialog; the cancelled one is not reused.
        assertNotEquals(first, second);
        assertLinked(s);
    }
}
