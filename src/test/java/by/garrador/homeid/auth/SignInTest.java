/*
 * Drives sign-in through the app's own screens, built with Screens, against a Backend started
 * fresh in setUp. Tests read from that backend the SMS code the app asked for and the push token
 * it sent. setUp gives the app a push token through its messaging service, and one test removes it
 * to show that sign-in needs it. Tests either walk from the phone screen or use otpScreen, which
 * asks for a code directly through RestUtil and opens the OTP screen with the resulting AuthDto.
 * Results are checked on screen and in AppState.prefs.
 */
package by.garrador.homeid.auth;

import static by.garrador.homeid.TestHelpers.idle;
import static by.garrador.homeid.TestHelpers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiSuccess;
import api.OtpRequestCoroutine;
import api.RestUtil;
import app.sync.CountryPickerFragment;
import backend.Backend;
import by.garrador.homeid.R;
import by.garrador.homeid.model.AuthDto;
import by.garrador.homeid.model.request.OtpRequest;
import by.garrador.homeid.model.response.OtpResponse;
import by.garrador.homeid.service.FirebaseService;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import storage.AppState;

/** Sign-in against the replacement backend, as the user goes through the screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Digits without a plus; the same string keys backend.smsCode and backend.pushToken, while the
     * OTP screen shows numbers with a leading plus.
     */
    private static final String PHONE = "375291234567";
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        // the push token, as the platform hands a new one to the app's messaging service
        Robolectric.buildService(FirebaseService.class).create().get().onNewToken("push-token-1");
    }

    private static void type(EditText input, String text) {
        // setText puts the whole text in as one change; in the OTP tests, typing the full code
        // this way is enough to submit it, with no button pressed.
        input.setText(text);
    }

    /** A code asked for as the phone screen asks for it, and the OTP screen opened with its answer. */
    private Screens otpScreen() throws Exception {
        OtpRequest request = new OtpRequest(PHONE, "ANDROID");
        // The Java lambda hands runBlocking's continuation straight to the suspend execute, which
        // runs on this thread until it returns. The cast to ApiSuccess fails the test with a
        // ClassCastException if the answer is anything else.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> RestUtil.INSTANCE.execute(new OtpRequestCoroutine(0, request), c));
        OtpResponse otp = (OtpResponse) ((ApiSuccess) result).data;
        Bundle args = new Bundle();
        // The expiry is an absolute time in milliseconds, and getTtl is read as seconds: a ttl of
        // 60 gives now plus 60000.
        args.putParcelable("authDto", new AuthDto(request, System.currentTimeMillis() + otp.getTtl() * 1000L));
        return Screens.open(R.id.otpFragment, args);
    }

    @Test
    public void withNobodySignedInTheAppStartsOnTheGreetingAndTheCodeIsAskedForInThePickedCountry() {
        Screens s = Screens.start();
        assertEquals(R.id.greetingFragment, s.destination());
        s.click(R.id.button_start);
        assertEquals(R.id.phoneNumberFragment, s.destination());
        TextInputLayout field = s.view(R.id.phone_input_layout);
        // The test waits instead of asserting at once, since the default country's prefix may be
        // set after the screen first shows.
        waitFor("the default country", () -> "+375".contentEquals(String.valueOf(field.getPrefixText())));

        // the flag opens the picker, its close button closes it
        field.findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        idle();
        // The picker lives in the phone fragment's child fragment manager under the tag
        // countryPicker; once closed, isAdded is false.
        CountryPickerFragment closed = (CountryPickerFragment) s.fragment().getChildFragmentManager().findFragmentByTag("countryPicker");
        closed.requireView().findViewById(R.id.country_picker_close).performClick();
        idle();
        assertFalse(closed.isAdded());

        // opened again: the search narrows the list and a row picks the country
        field.findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        idle();
        CountryPickerFragment picker = (CountryPickerFragment) s.fragment().getChildFragmentManager().findFragmentByTag("countryPicker");
        assertNotNull(picker);
        RecyclerView list = picker.requireView().findViewById(R.id.country_picker_list);
        // More than 200 rows means the full country list has loaded, so the search below narrows
        // the whole list and not a partial one.
        waitFor("the country list", () -> list.getAdapter().getItemCount() > 200);
        ((SearchView) picker.requireView().findViewById(R.id.country_picker_search)).setQuery("germ", false);
        waitFor("the search", () -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no view holders until it is measured and laid out, so the list is
        // given an exact 720x800 before findViewHolderForAdapterPosition(0) can return the single
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the picked country", () -> "+49".contentEquals(String.valueOf(field.getPrefixText())));
        assertFalse(picker.isAdded());
        assertEquals("Germany", ((TextView) s.view(R.id.status_text)).getText().toString());

        type(s.view(R.id.phone_input), "15112345678");
        // The field formats digits as they come: the eleven digits read back with a space after
        // the fourth.
        assertEquals("1511 2345678", ((EditText) s.view(R.id.phone_input)).getText().toString());
        s.click(R.id.resend_button);
        waitFor("the OTP screen", () -> s.destination() == R.id.otpFragment);
        // The backend is asked under the country code joined to the digits, with no plus and no
        // formatting space.
        assertNotNull(backend.smsCode("4915112345678"));
        assertEquals("+4915112345678", ((TextView) s.view(R.id.text_phone)).getText().toString());
        // Right after a code is sent, resending is off and its countdown is shown.
        assertFalse(s.view(R.id.button).isEnabled());
        assertEquals(View.VISIBLE, s.view(R.id.text_resend_timer).getVisibility());
    }

    @Test
    public void aBadNumberGetsTheFieldErrorAndTypingClearsIt() {
        Screens s = Screens.open(R.id.phoneNumberFragment, null);
        TextInputLayout field = s.view(R.id.phone_input_layout);
        type(s.view(R.id.phone_input), "12");
        s.click(R.id.resend_button);
        waitFor("the field error", () -> field.getError() != null);
        // Two digits are refused with no navigation, and any further edit, here a third digit,
        // removes the error.
        assertEquals(s.activity.getString(R.string.error_phone_number), field.getError().toString());
        assertEquals(R.id.phoneNumberFragment, s.destination());
        type(s.view(R.id.phone_input), "123");
        assertEquals(null, field.getError());
    }

    @Test
    public void backOnThePhoneScreenTheCodeCanBeAskedForOnlyAfterTheWait() {
        Screens s = Screens.open(R.id.phoneNumberFragment, null);
        type(s.view(R.id.phone_input), "291234567");
        s.click(R.id.resend_button);
        waitFor("the OTP screen", () -> s.destination() == R.id.otpFragment);
        // Back leads to the phone screen, where the wait started by the first send still holds.
        s.activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.phoneNumberFragment, s.destination());
        View send = s.view(R.id.resend_button);
        assertFalse(send.isEnabled());
        assertEquals(View.VISIBLE, s.view(R.id.timer_text).getVisibility());
        // Runs the paused main looper through 61 seconds of simulated time, just over a minute,
        // after which sending must be allowed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
    }

    @Test
    public void theCodeSentSignsInAndLeadsToAddressLinking() throws Exception {
        Screens s = otpScreen();
        type(s.view(R.id.input_code), backend.smsCode(PHONE));
        // No button is pressed: typing the full code alone signs in and moves on to address
        // linking.
        waitFor("address linking", () -> s.destination() == R.id.qrHintFragment);
        assertNotNull(AppState.prefs.getString("TOKEN", null));
        assertNotNull(AppState.prefs.getString("CENTRIFUGO_TOKEN", null));
        assertNotEquals(-1L, AppState.prefs.getLong("USER_ID", -1L));
        // The stored token is the one handed to the address-linking screen as its token argument.
        assertEquals(AppState.prefs.getString("TOKEN", null), s.fragment().requireArguments().getString("token"));
        assertEquals("push-token-1", backend.pushToken(PHONE));
    }

    @Test
    public void withoutAPushTokenTheCodeIsNotSentAndTheUserIsTold() throws Exception {
        // commit writes at once, so the token that setUp gave is gone before the OTP screen opens.
        AppState.prefs.edit().remove("PUSH_TOKEN").commit();
        Screens s = otpScreen();
        type(s.view(R.id.input_code), backend.smsCode(PHONE));
        idle();
        assertEquals(s.activity.getString(R.string.error_no_push_token), ShadowToast.getTextOfLatestToast());
        // 300 ms of real time, then idle, gives any late navigation or save a chance to show, so
        // the asserts below confirm neither happened.
        Thread.sleep(300);
        idle();
        assertEquals(R.id.otpFragment, s.destination());
        assertEquals(null, AppState.prefs.getString("TOKEN", null));
    }

    @Test
    public void aWrongCodeMarksTheDigits() throws Exception {
        Screens s = otpScreen();
        String sent = backend.smsCode(PHONE);
        // Picks a code sure to differ from the sent one: 0000, unless the sent code is 0000, then
        // 1111.
        type(s.view(R.id.input_code), sent.equals("0000") ? "1111" : "0000");
        TextView error = s.view(R.id.text_error);
        waitFor("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(s.activity.getString(R.string.error_wrong_code), error.getText().toString());
        for (int id : new int[]{R.id.text_digit_1, R.id.text_digit_2, R.id.text_digit_3, R.id.text_digit_4}) {
            // A wrong code marks each of the four digit boxes as selected.
            assertTrue(s.view(id).isSelected());
        }
        assertEquals(R.id.otpFragment, s.destination());
        assertEquals(null, AppState.prefs.getString("TOKEN", null));
        // typing again clears the marks
        type(s.view(R.id.input_code), "1");
        assertFalse(s.view(R.id.text_digit_1).isSelected());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void theCodeIsSentAgainOnlyAfterTheCountdown() throws Exception {
        Screens s = otpScreen();
        View resend = s.view(R.id.button);
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        // The timer becomes INVISIBLE rather than GONE once the countdown ends.
        assertEquals(View.INVISIBLE, s.view(R.id.text_resend_timer).getVisibility());

        s.click(R.id.button);
        TextView hint = s.view(R.id.text_hint);
        waitFor("the second code", () -> hint.getText().toString().equals(s.activity.getString(R.string.otp_hint_retry)));
        assertFalse(resend.isEnabled());
        // Sending again stores a new time in the future before which the next send is not allowed.
        assertTrue(AppState.prefs.getLong("SEND_PHONE_AVAILABLE_AT", 0L) > System.currentTimeMillis());
    }
}
