/*
 * Checks how failures reach the user: a screen shows the stub's error message, and a screen that
 * needs a session sends the user to login. It also checks that safeCall turns each kind of error
 * response or network exception into an ApiResult.Failure message.
 */
package com.lorvibex.shop

import com.lorvibex.shop.databinding.ActivityProductDetailBinding
import com.lorvibex.shop.ui.favourites.FavouritesActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.product.ProductDetailActivity
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.safeCall
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ErrorsTest : ShopTest() {

    @Test
    fun screensShowTheServersMessageAndSendLoginRequiredToLogin() {
        // The stub answers this SKU with an error, and the error's message replaces the loading
        // text.
        val detail = open(ProductDetailActivity::class.java) { putExtra("extra_sku", "NO-SUCH") }
        val b = detail.binding<ActivityProductDetailBinding>()
        waitUntil { b.statusText.text != "Loading…" }
        assertEquals("Product not found.", b.statusText.text.toString())

        // No login is made here and dropSession clears the session after each test, so Favourites
        // is refused, finishes and starts Login.
        val favourites = open(FavouritesActivity::class.java)
        waitUntil { favourites.isFinishing }
        assertEquals(LoginActivity::class.java.name, started(favourites))
    }

    @Test
    fun safeCallTurnsEveryFailureIntoAMessage() = runBlocking {
        // Builds a failed Retrofit response from a status code and a raw body.
        fun error(code: Int, body: String) = Response.error<Unit>(code, body.toResponseBody())
        // The message is read from either an error key or a message key in the JSON body.
        assertEquals(ApiResult.Failure("Out of stock"), safeCall { error(500, """{"error":"Out of stock"}""") })
        assertEquals(ApiResult.Failure("Try later"), safeCall { error(503, """{"message":"Try later"}""") })
        // An empty or non-JSON body falls back to a generic text carrying the status code.
        assertEquals(ApiResult.Failure("Something went wrong (502). Please try again."), safeCall { error(502, "") })
        assertEquals(ApiResult.Failure("Something went wrong (500). Please try again."), safeCall { error(500, "<html>") })
        // login_required in the body sets the flag, and a 401 sets it even with an empty body.
        assertEquals(ApiResult.Failure("Log in", true), safeCall { error(403, """{"error":"Log in","login_required":true}""") })
        assertEquals(true, (safeCall { error(401, "") } as ApiResult.Failure).loginRequired)
        // A success with a null body also counts as a failure.
        assertEquals(ApiResult.Failure("Empty response from server."), safeCall { Response.success<Unit>(null) })
        assertEquals(ApiResult.Failure("Couldn't reach the server. Please try again."), safeCall<Unit> { throw ConnectException() })
        assertEquals(ApiResult.Failure("No internet connection. Please check your network and try again."),
            safeCall<Unit> { throw UnknownHostException() })
    }
}
