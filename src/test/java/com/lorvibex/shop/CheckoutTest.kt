/*
 * Drives checkout end to end against the stub backend: Buy now from the product screen, the
 * quantity stepper and coupon on the checkout screen, a stood-in Razorpay payment, the
 * confirmation screen's two buttons, and the orders list with its bill link. Screens are opened
 * through ShopTest.open and mostly read through their binding fields. While they load, waitUntil
 * keeps the main looper running as the stub answers on its own threads. The orders test places its
 * orders straight through RetrofitClient.api, with payments signed by ShopBackend.sign, so the
 * list shows server data rather than the result of screen flow.
 */
package com.lorvibex.shop

import android.content.Intent
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.CartManageBody
import com.lorvibex.shop.data.model.CreateCartOrderBody
import com.lorvibex.shop.data.model.CreateOrderBody
import com.lorvibex.shop.data.model.VerifyCartPaymentBody
import com.lorvibex.shop.data.model.VerifyPaymentBody
import com.lorvibex.shop.databinding.ActivityCheckoutBinding
import com.lorvibex.shop.databinding.ActivityOrdersBinding
import com.lorvibex.shop.databinding.ActivityProductDetailBinding
import com.lorvibex.shop.databinding.ItemOrderBinding
import com.lorvibex.shop.ui.checkout.CheckoutActivity
import com.lorvibex.shop.ui.checkout.OrderConfirmationActivity
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.orders.OrderAdapter
import com.lorvibex.shop.ui.orders.OrdersActivity
import com.lorvibex.shop.ui.product.ProductDetailActivity
import com.lorvibex.stub.ShopBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CheckoutTest : ShopTest() {

    @Test
    fun buyNowKeepsQuantityInRangeAndPaysForPickup() {
        // A fresh phone gives an account with no cart or orders left by earlier tests.
        login(freshPhone(), "Ravi Sahu", "ravi@example.com")
        val detail = open(ProductDetailActivity::class.java) { putExtra("extra_sku", "SLV-COIN10") }
        val d = detail.binding<ActivityProductDetailBinding>()
        waitUntil { d.productName.text.isNotEmpty() }
        d.buyNowButton.performClick()
        // peekNextStartedActivity waits without consuming, so nextStartedActivity below still
        // returns the Buy now intent.
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val buyNow = shadowOf(detail).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, buyNow.component!!.className)

        // Robolectric only records the started intent, so the checkout screen is built here from
        // that intent's extras.
        val checkout = open(CheckoutActivity::class.java) { putExtras(buyNow) }
        val b = checkout.binding<ActivityCheckoutBinding>()
        // One unit of SLV-COIN10 shows a subtotal of 1,100, the per-unit price the loop below
        // multiplies.
        waitUntil { b.valSubtotal.text == "1,100" }
        // At quantity 1 the minus button leaves the quantity at 1, the lower bound.
        b.qtyMinusButton.performClick()
        assertEquals("1", b.qtyText.text.toString())
        b.qtyPlusButton.performClick()
        waitUntil { b.valSubtotal.text == "2,200" }
        // Steps the quantity from 3 to 20 and waits for each subtotal. For example, quantity 7
        // expects 1100 × 7 = 7700, formatted by %,d as 7,700.
        for (quantity in 3..20) {
            b.qtyPlusButton.performClick()
            waitUntil { b.valSubtotal.text == "%,d".format(1100 * quantity) }
        }
        // A press at 20 keeps the quantity at 20, the upper bound.
        b.qtyPlusButton.performClick()
        assertEquals("20", b.qtyText.text.toString())

        b.couponInput.setText("WELCOME5")
        b.applyCouponButton.performClick()
        waitUntil { b.rowCoupon.shown }
        // WELCOME5 takes 1,100 off the 22,000 subtotal, which is five percent. The total of 21,560
        // is 660 above the discounted 20,900.
        assertEquals(listOf("-1,100", "21,560"), listOf(b.valCoupon, b.valTotal).map { it.text.toString() })

        b.payButton.performClick()
        // pay answers the Razorpay request with a payment signed by the stub's key, so the
        // server's signature check passes and checkout finishes.
        pay(checkout)
        waitUntil { checkout.isFinishing }
        val confirmation = shadowOf(checkout).nextStartedActivity
        assertEquals(OrderConfirmationActivity::class.java.name, confirmation.component!!.className)
        // Only the form is checked, AV followed by digits, because the number is not fixed.
        assert(confirmation.getStringExtra("extra_reference")!!.matches(Regex("AV\\d+")))
    }

    @Test
    fun confirmationShowsReferenceAndLeadsOn() {
        // The confirmation screen is opened directly with a reference extra; no order or login is
        // needed for it to show the text.
        val confirmation = open(OrderConfirmationActivity::class.java) { putExtra("extra_reference", "AV10042") }
        assertEquals("Order reference: AV10042", confirmation.findViewById<android.widget.TextView>(R.id.referenceText)!!.text.toString())
        confirmation.findViewById<android.view.View>(R.id.continueShoppingButton)!!.performClick()
        val home = shadowOf(confirmation).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Continue shopping must clear the stack back to Home and finish the confirmation screen.
        assert(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && confirmation.isFinishing)

        // A second instance is needed because the first is already finishing after Continue
        // shopping.
        val again = open(OrderConfirmationActivity::class.java) { putExtra("extra_reference", "AV10042") }
        again.findViewById<android.view.View>(R.id.viewOrdersButton)!!.performClick()
        assertEquals(OrdersActivity::class.java.name, started(again))
    }

    @Test
    fun ordersListNewestFirstAndOpenTheBill() = runBlocking {
        login(freshPhone(), "Ravi Sahu", "ravi@example.com")
        val api = RetrofitClient.api
        val product = api.createOrder(CreateOrderBody("SLV-COIN10", 2, "pickup", "Pattamundai")).body()!!
        // The payment is verified with a signature from ShopBackend.sign over the order id and
        // payment id, the pair the stub checks.
        api.verifyPayment(VerifyPaymentBody(product.orderId, "pay_a", ShopBackend.sign(product.orderId, "pay_a"), "SLV-COIN10", 2, "pickup", "Pattamundai"))
        // The fresh account's cart holds only this item, hence Qty 1 in the first row.
        api.cartManage(CartManageBody("add", "EAR22-JHM"))
        val cart = api.createCartOrder(CreateCartOrderBody("delivery", shipAddress = "1 Main Road", shipCity = "Cuttack", shipPincode = "753001")).body()!!
        api.verifyCartPayment(VerifyCartPaymentBody(cart.orderId, "pay_b", ShopBackend.sign(cart.orderId, "pay_b"), "delivery"))

        val orders = open(OrdersActivity::class.java)
        val b = orders.binding<ActivityOrdersBinding>()
        waitUntil { b.orderRecycler.adapter!!.itemCount == 2 }
        val adapter = b.orderRecycler.adapter as OrderAdapter
        // Each row is bound into a new view holder without any layout pass. rows[0] is the later
        // cart order and rows[1] the earlier pickup order.
        val rows = (0..1).map { i -> adapter.createViewHolder(b.orderRecycler, 0).also { adapter.bindViewHolder(it, i) }.binding }
        // The stub stamps orders with now(), so each row's date is today's yyyy-MM-dd part.
        val today = ShopBackend.now().substringBefore(" ")
        assertEquals(listOf("Temple Jhumkas", "$today · Qty 1 · Delivery · Cuttack", "45,423", "Paid · Being prepared"),
            listOf(rows[0].itemProductName, rows[0].itemMeta, rows[0].itemAmount, rows[0].itemStatus).map { it.text.toString() })
        assertEquals(listOf("Silver Coin 10 g", "$today · Qty 2 · Pickup · Pattamundai", "2,266"),
            listOf(rows[1].itemProductName, rows[1].itemMeta, rows[1].itemAmount).map { it.text.toString() })

        rows[1].viewBillButton.performClick()
        val bill = shadowOf(orders).nextStartedActivity
        // Only the part before the last AV is compared, so the assertion holds whatever number the
        // reference got.
        assertEquals(Intent.ACTION_VIEW to "${ShopBackend.baseUrl}invoice.php?ref=", bill.action to bill.dataString!!.substringBeforeLast("AV"))
    }
}
