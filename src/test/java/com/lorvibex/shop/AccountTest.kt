/*
 * Drives login, account and session handling under Robolectric against the stub backend, checking
 * what each screen shows and where it navigates. OTP login is exercised with a wrong number, a
 * short code and a wrong code before the real code read from ShopBackend.lastCode. Google login is
 * fed hand-built activity results. The account screen is checked signed out, signed in and after
 * logout, and the last test drives PersistentCookieJar directly, building fresh instances over the
 * same application to act as app restarts.
 */
package com.lorvibex.shop

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.lorvibex.shop.data.api.PersistentCookieJar
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.databinding.ActivityAccountBinding
import com.lorvibex.shop.databinding.ActivityHomeBinding
import com.lorvibex.shop.databinding.ActivityLoginBinding
import com.lorvibex.shop.ui.account.AccountActivity
import com.lorvibex.shop.ui.contact.ContactActivity
import com.lorvibex.shop.ui.favourites.FavouritesActivity
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.orders.OrdersActivity
import com.lorvibex.stub.ShopBackend
import java.util.Base64
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AccountTest : ShopTest() {

    /**
     * Waits because the drawer label is empty until Home fills it in; the text then tells whether
     * a session is signed in.
     */
    private fun drawerLabel(): String {
        val home = open(HomeActivity::class.java).binding<ActivityHomeBinding>()
        waitUntil { home.drawerAccountLabel.text.isNotEmpty() }
        return home.drawerAccountLabel.text.toString()
    }

    @Test
    fun otpLoginChecksNumberNewAccountAndCode() {
        val login = open(LoginActivity::class.java)
        val b = login.binding<ActivityLoginBinding>()
        val phone = freshPhone()
        // Five digits is rejected without a network call: the message is read right after the
        // click, with no wait.
        b.phoneInput.setText("98765")
        b.sendCodeButton.performClick()
        assertEquals("Please enter a valid mobile number.", b.statusText.text.toString())

        b.phoneInput.setText(phone)
        b.sendCodeButton.performClick()
        // An unknown number makes the screen ask for name and email before it sends a code.
        waitUntil { b.newAccountFields.shown }
        b.nameInput.setText("Asha Mohanty")
        b.emailInput.setText("asha@example.com")
        b.sendCodeButton.performClick()
        waitUntil { b.step2Container.shown }
        // The hint masks the email, keeping only its first letter and its domain.
        assertEquals("We've sent a code to a****@example.com", b.otpHint.text.toString())

        b.otpInput.setText("12")
        b.verifyButton.performClick()
        assertEquals("Please enter the code sent to your email.", b.statusText.text.toString())
        val code = ShopBackend.lastCode(phone)!!
        // Picks whichever of two fixed codes differs from the real one, so this attempt is always
        // wrong.
        b.otpInput.setText(if (code == "111111") "222222" else "111111")
        b.verifyButton.performClick()
        waitUntil { b.verifyButton.isEnabled }
        assertEquals("That code is not correct. Please check your email and try again.", b.statusText.text.toString())

        // Going back to step one clears the typed code; sending again issues a new code, so
        // lastCode is read only after this resend.
        b.changeNumberLink.performClick()
        assert(b.step1Container.shown && !b.step2Container.shown && b.otpInput.text.isEmpty())
        b.sendCodeButton.performClick()
        waitUntil { b.step2Container.shown }
        b.otpInput.setText(ShopBackend.lastCode(phone))
        b.verifyButton.performClick()
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("Hi, Asha", drawerLabel())
    }

    /**
     * Builds the result data a sign-in activity would return: the status and, for a non-null
     * token, an account made by zab from JSON carrying that token.
     */
    private fun googleResult(status: Status, token: String?) = Intent()
        .putExtra("googleSignInStatus", status)
        .putExtra("googleSignInAccount", token?.let {
            GoogleSignInAccount.zab("""{"id":"1","tokenId":"$it","email":"meera@example.com","displayName":"Meera Rao",
                "expirationTime":${Long.MAX_VALUE / 2000},"obfuscatedIdentifier":"x","grantedScopes":["email"]}""")
        })

    @Test
    fun googleLoginSendsTheIdTokenOrShowsTheFailure() {
        val login = open(LoginActivity::class.java)
        val b = login.binding<ActivityLoginBinding>()
        b.googleSignInButton.performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.component!!.className)
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, googleResult(Status(12501), null))
        // The failure text echoes the status code from the result.
        assertEquals("Google sign-in failed (12501). Please try again.", b.googleStatusText.text.toString())

        b.googleSignInButton.performClick()
        // Middle part of the id token: base64url-encoded JSON claims, placed between a header part
        // and a signature part.
        val claims = Base64.getUrlEncoder().encodeToString("""{"email":"meera@example.com","name":"Meera Rao"}""".toByteArray())
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            googleResult(Status(0), "eyJhbGciOiJSUzI1NiJ9.$claims.sig"))
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // Google accounts carry no mobile number.
        val account = open(AccountActivity::class.java).binding<ActivityAccountBinding>()
        waitUntil { account.profileName.text.isNotEmpty() }
        assertEquals(listOf("Meera Rao", "meera@example.com", "No mobile number on file"),
            listOf(account.profileName, account.profileEmail, account.profilePhone).map { it.text.toString() })
    }

    @Test
    fun accountShowsProfileLinksAndLogsOut() {
        // With no session the account screen finishes itself and starts Login.
        val signedOut = open(AccountActivity::class.java)
        waitUntil { signedOut.isFinishing }
        assertEquals(LoginActivity::class.java.name, started(signedOut))

        login()
        val account = open(AccountActivity::class.java)
        val b = account.binding<ActivityAccountBinding>()
        waitUntil { b.profileName.text.isNotEmpty() }
        assertEquals(listOf("Priya Das", "priya@example.com", "9876543210"),
            listOf(b.profileName, b.profileEmail, b.profilePhone).map { it.text.toString() })
        for ((link, screen) in listOf(b.ordersLink to OrdersActivity::class, b.favouritesLink to FavouritesActivity::class, b.contactLink to ContactActivity::class)) {
            link.performClick()
            assertEquals(screen.java.name, started(account))
        }
        b.logoutButton.performClick()
        waitUntil { account.isFinishing }
        val home = shadowOf(account).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The exact flag value shows Home starts in a new task after clearing the old one, with no
        // other flags set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
        // Logout must leave no cookie for the backend's URL, and Home's drawer then shows Login
        // again.
        assertEquals(emptyList<Cookie>(), RetrofitClient.cookieJar().loadForRequest(ShopBackend.baseUrl.toHttpUrl()))
        assertEquals("Login", drawerLabel())
    }

    @Test
    fun cookieJarKeepsTheSessionAcrossRestarts() {
        val url = "http://127.0.0.1/".toHttpUrl()
        fun cookie(name: String, value: String, expiresAt: Long) =
            Cookie.Builder().name(name).value(value).domain("127.0.0.1").expiresAt(expiresAt).httpOnly().build()
        // One hour ahead, so SID outlives the test while the second cookie expires within 200 ms.
        val later = System.currentTimeMillis() + 3_600_000
        val jar = PersistentCookieJar(RuntimeEnvironment.getApplication())
        jar.saveFromResponse(url, listOf(cookie("SID", "one", later), cookie("short", "x", System.currentTimeMillis() + 200)))
        // A second save with the same name replaces the earlier value.
        jar.saveFromResponse(url, listOf(cookie("SID", "two", later)))
        // Sleeping 300 ms lets the 200 ms cookie expire before the jar is reopened.
        Thread.sleep(300)

        val restarted = PersistentCookieJar(RuntimeEnvironment.getApplication())
        // A fresh instance reads the saved store: only SID=two survives, while the expired cookie
        // and the replaced value are gone.
        assertEquals(listOf("SID=two"), restarted.loadForRequest(url).map { "${it.name}=${it.value}" })
        // Loading again from yet another instance still finds SID, so reading does not consume the
        // stored cookie.
        assertEquals(listOf("SID"), PersistentCookieJar(RuntimeEnvironment.getApplication()).loadForRequest(url).map { it.name })

        // An expiry 1 ms after the epoch lies in the past, so saving it removes SID from the
        // store.
        restarted.saveFromResponse(url, listOf(cookie("SID", "gone", 1)))
        assertEquals(emptyList<Cookie>(), PersistentCookieJar(RuntimeEnvironment.getApplication()).loadForRequest(url))
        // Clears the persisted cookies so later tests start without this session.
        restarted.clearAll()
    }
}
