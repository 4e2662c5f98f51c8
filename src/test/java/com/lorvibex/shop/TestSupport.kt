package com.lorvibex.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.RequestOtpBody
import com.lorvibex.shop.data.model.VerifyOtpBody
import com.lorvibex.stub.ShopBackend
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import retrofit2.Retrofit

/** Base of the tests that run the app against the stub: no session is left for the next test. */
@RunWith(ShopTestRunner::class)
abstract class ShopTest {

    @After
    fun dropSession() = RetrofitClient.cookieJar().clearAll()

    /** Runs the main looper until [done] holds, while the stub answers on its own threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Waits until every request the app has sent is answered and its answer shown, so that a
     * screen's overlapping loads (Cart loads in onCreate and again in onResume) can't land late.
     */
    fun settle() {
        val retrofit = RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
        val calls = ((retrofit.get(RetrofitClient) as Retrofit).callFactory() as OkHttpClient).dispatcher
        waitUntil {
            if (calls.runningCallsCount() > 0) return@waitUntil false
            shadowOf(Looper.getMainLooper()).idle() // an answer just shown may send the next request
            calls.runningCallsCount() == 0
        }
    }

    fun <T : Activity> open(cls: Class<T>, setup: Intent.() -> Unit = {}): T {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls).apply(setup)
        val controller: ActivityController<T> = Robolectric.buildActivity(cls, intent).setup()
        return controller.get()
    }

    /** The next activity the given one started, as a class name. */
    fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /** Signs in through the app's own client with the login code the stub mailed. */
    fun login(phone: String = "9876543210", name: String = "", email: String = "") = runBlocking {
        RetrofitClient.api.requestOtp(RequestOtpBody(phone, name, email))
        RetrofitClient.api.verifyOtp(VerifyOtpBody(phone, ShopBackend.lastCode(phone)!!))
    }

    val View.shown get() = visibility == View.VISIBLE

    /** Pulls [swipe] down as a finger would and waits for the screen to finish reloading. */
    fun pullToRefresh(swipe: SwipeRefreshLayout) {
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { !swipe.isRefreshing }
    }

    /** Waits until the real Checkout fragment opens Razorpay's payment screen, and its request. */
    private fun razorpayRequest(activity: Activity): ShadowActivity.IntentForResult {
        var request: ShadowActivity.IntentForResult? = null
        waitUntil {
            while (request == null) {
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (next.intent.component?.className == "com.razorpay.CheckoutActivity") request = next
            }
            request != null
        }
        return request!!
    }

    /**
     * Stands in for Razorpay's payment screen: answers with a payment signed as Razorpay's servers
     * would (or by [signature]) and returns its id.
     */
    fun pay(activity: Activity, signature: (String, String) -> String = ShopBackend::sign): String {
        val request = razorpayRequest(activity)
        val orderId = JSONObject(request.intent.getStringExtra("OPTIONS")!!).getString("order_id")
        val paymentId = "pay_" + ShopBackend.hex(7)
        val result = JSONObject().put("razorpay_payment_id", paymentId).put("razorpay_order_id", orderId)
            .put("razorpay_signature", signature(orderId, paymentId))
        shadowOf(activity).receiveResult(request.intent, 1, Intent().putExtra("RESULT", result.toString()))
        return paymentId
    }

    /** Stands in for the customer closing Razorpay's payment screen. */
    fun cancelPayment(activity: Activity) =
        shadowOf(activity).receiveResult(razorpayRequest(activity).intent, 0, Intent().putExtra("RESULT", "Payment cancelled by user"))
}

/** A number that no one has used yet, for a fresh account with an empty cart. */
fun freshPhone(): String = "8" + (100_000_000..999_999_999).random()

/** The view binding the screen keeps in its "binding" field. */
@Suppress("UNCHECKED_CAST")
fun <B> Activity.binding(): B = javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(this) as B
