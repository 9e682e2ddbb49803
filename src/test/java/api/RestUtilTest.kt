/*
 * Integration tests that send RestUtil's coroutine requests to an in-process Backend, then check
 * both decoded bodies and error codes. The integer given to OtpRequestCoroutine and
 * PanelRequestCoroutine picks the request. For sign-in, 0 asks for a code and 1 trades it for a
 * token. For the main screen, 0 to 4 fetch cameras, panels, features, the homeowners association
 * and the guest code, as the casts show. Every failure is checked as a ResultCode and every
 * success as ApiSuccess data.
 */
package api

import backend.Backend
import by.garrador.homeid.model.request.CallEvent
import by.garrador.homeid.model.request.LinkRequest
import by.garrador.homeid.model.request.OtpRequest
import by.garrador.homeid.model.request.TokenRequest
import by.garrador.homeid.model.response.Camera
import by.garrador.homeid.model.response.FeatureResponse
import by.garrador.homeid.model.response.GuestDoorCodeResponse
import by.garrador.homeid.model.response.HomeownersAssociationsResponse
import by.garrador.homeid.model.response.LinkResponse
import by.garrador.homeid.model.response.OtpResponse
import by.garrador.homeid.model.response.Panel
import by.garrador.homeid.model.response.PanelRole
import by.garrador.homeid.model.response.TokenResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each call family through RestUtil, as the app makes it, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class RestUtilTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Started before each test. The unreachable-server test stops it and starts it again in
        // finally, so later tests still have a server.
        backend = Backend.start()
    }

    /**
     * These casts throw when the call returned the other kind of result, so an unexpected success
     * or error fails the test there.
     */
    private fun data(result: ApiResult): Any = (result as ApiSuccess).data

    private fun code(result: ApiResult) = (result as ResultCode).code

    @Test
    fun signInTakesOnlyTheSmsCodeSent() = runBlocking {
        val phone = "+375291234567"
        // A malformed number gets a 400 ResultCode instead of an OtpResponse.
        assertEquals(400, code(RestUtil.execute(OtpRequestCoroutine(0, OtpRequest("12", "ANDROID")))))
        val otp = data(RestUtil.execute(OtpRequestCoroutine(0, OtpRequest(phone, "ANDROID")))) as OtpResponse
        assertEquals(60, otp.ttl)
        val sent = backend.smsCode(phone)
        // The code the backend actually issued is read back, and wrong is picked to differ from
        // it: a sent 0000 gives 1111, and anything else gives 0000.
        val wrong = if (sent == "0000") "1111" else "0000"
        assertEquals(400, code(RestUtil.execute(OtpRequestCoroutine(1, TokenRequest(phone, wrong, "push", "ANDROID")))))
        val token = data(RestUtil.execute(OtpRequestCoroutine(1, TokenRequest(phone, sent, "push", "ANDROID")))) as TokenResponse
        assertTrue(token.token.isNotEmpty())
    }

    @Test
    fun linkAcceptsOnlyTheKnownCode() = runBlocking {
        val session = backend.signIn("+375291234567", false)
        // A link code the backend never issued gets 400. The issued one links to the panel of the
        // session that signIn created.
        assertEquals(400, code(RestUtil.execute(LinkRequestCoroutine(session.userId, session.token, LinkRequest("HID-0000-0000"), null))))
        val linked = data(RestUtil.execute(LinkRequestCoroutine(session.userId, session.token, LinkRequest(backend.linkCode()), null))) as LinkResponse
        assertEquals(session.panelId, linked.panelId)
    }

    @Test
    fun mainScreenLoadsTheLinkedApartment() = runBlocking {
        val s = backend.signIn("+375291234567", true)
        val cameras = data(RestUtil.execute(PanelRequestCoroutine(s.panelId, s.token, null, 0))) as Array<*>
        assertEquals(2, (cameras as Array<Camera>).size)
        val panels = data(RestUtil.execute(PanelRequestCoroutine(s.panelId, s.token, null, 1))) as Array<Panel>
        assertEquals(PanelRole.MASTER, panels.single { it.panelId == s.panelId }.panelRole)
        assertTrue(panels.first().locks!!.any { it.isMainDoor })
        assertTrue((data(RestUtil.execute(PanelRequestCoroutine(s.panelId, s.token, null, 2))) as FeatureResponse).bluetoothFeatureAvailable)
        // Kind 3 returns a logo URL built on the test server's own base URL.
        val hoa = data(RestUtil.execute(PanelRequestCoroutine(s.panelId, s.token, null, 3))) as HomeownersAssociationsResponse
        assertTrue(hoa.logo!!.startsWith(backend.baseUrl()))
        // Kind 4 takes the apartment id rather than the panel id. It must return a guest code that
        // differs from the one in the panel list.
        val guest = data(RestUtil.execute(PanelRequestCoroutine(s.apartmentId, s.token, null, 4))) as GuestDoorCodeResponse
        assertNotEquals(panels.first().guestDoorCode, guest.guestDoorCode)
        val stranger = backend.signIn("+375299999999", false)
        // Another user's valid token gets 403 on this panel, not 401: the user is signed in but
        // not allowed.
        assertEquals(403, code(RestUtil.execute(PanelRequestCoroutine(s.panelId, stranger.token, null, 0))))
    }

    @Test
    fun doorsOpenOnlyForALinkedToken() = runBlocking {
        val s = backend.signIn("+375291234567", true)
        assertTrue(RestUtil.openDoor(s.panelId, null, s.token) is ApiSuccess)
        // Panel 502 with an explicit lock id also succeeds. The null lock id of the first call is
        // recorded as entrance.
        assertTrue(RestUtil.openDoor(502, "barrier", s.token) is ApiSuccess)
        assertEquals(403, code(RestUtil.openDoor(s.panelId, null, backend.signIn("+375299999999", false).token)))
        // Openings are recorded as panel/lock in call order. The refused 403 attempt adds no
        // entry.
        assertEquals(listOf("${s.panelId}/entrance", "502/barrier"), backend.doorOpenings())
    }

    @Test
    fun callEventsAreRecorded() = runBlocking {
        val s = backend.signIn("+375291234567", true)
        // A call event returns no body, so the success data is Unit. The backend records it as the
        // call id followed by the event.
        assertEquals(Unit, data(RestUtil.execute(CallEventCoroutine("call-1", s.token, CallEvent("PICKUP"), null))))
        assertEquals(listOf("call-1 PICKUP"), backend.callEvents())
    }

    @Test
    fun logoutEndsTheToken() = runBlocking {
        val s = backend.signIn("+375291234567", true)
        RestUtil.logout(s.userId, s.token)
        // After logout the same token gets 401, while a foreign but live token got 403.
        assertEquals(401, code(RestUtil.openDoor(s.panelId, null, s.token)))
    }

    @Test
    fun unreachableServerGivesMinusTwo() = runBlocking {
        val s = backend.signIn("+375291234567", true)
        Backend.stop()
        try {
            // With the server stopped, the request does not throw. It comes back as ResultCode -2.
            assertEquals(-2, code(RestUtil.execute(PanelRequestCoroutine(s.panelId, s.token, null, 0))))
        } finally {
            // Runs in finally, so the server is back even when the assertion above fails.
            Backend.start()
        }
    }
}
