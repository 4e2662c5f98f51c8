/*
 * Covers the cart from adding a product to paying for it, with the stub backend supplying data and
 * payment results. Lines are added straight through the API to skip the product screen, and rows
 * are read by binding a position into a new holder, which draws from the adapter's current list.
 * Tests that use the shared login() account leave its cart as they found it.
 */
package com.lorvibex.shop

import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.CartManageBody
import com.lorvibex.shop.databinding.ActivityCartBinding
import com.lorvibex.shop.databinding.ActivityHomeBinding
import com.lorvibex.shop.databinding.ActivityProductDetailBinding
import com.lorvibex.shop.databinding.ItemCartBinding
import com.lorvibex.shop.ui.cart.CartActivity
import com.lorvibex.shop.ui.cart.CartAdapter
import com.lorvibex.shop.ui.checkout.OrderConfirmationActivity
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.product.ProductDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CartTest : ShopTest() {

    /**
     * Calls the cart API directly inside runBlocking, so the line exists before the cart screen
     * opens.
     */
    private fun add(sku: String) = runBlocking { RetrofitClient.api.cartManage(CartManageBody("add", sku)) }

    private fun row(b: ActivityCartBinding, position: Int): ItemCartBinding {
        val adapter = b.cartRecycler.adapter as CartAdapter
        return adapter.createViewHolder(b.cartRecycler, 0).also { adapter.bindViewHolder(it, position) }.binding
    }

    private fun openCart(): Pair<CartActivity, ActivityCartBinding> {
        val cart = open(CartActivity::class.java)
        val b = cart.binding<ActivityCartBinding>()
        // Waits for either outcome of loading: at least one line, or the empty message.
        waitUntil { b.cartRecycler.adapter!!.itemCount > 0 || b.emptyText.shown }
        return cart to b
    }

    @Test
    fun addToCartLogsInFirstThenCountsOnHome() {
        val detail = open(ProductDetailActivity::class.java) { putExtra("extra_sku", "EAR22-JHM") }
        val b = detail.binding<ActivityProductDetailBinding>()
        waitUntil { b.productName.text.isNotEmpty() }
        b.addToCartButton.performClick()
        // Adding while signed out opens Login instead of adding.
        waitUntil { started(detail) == LoginActivity::class.java.name }

        login(freshPhone(), "Ravi Sahu", "ravi@example.com")
        b.addToCartButton.performClick()
        waitUntil { b.statusText.text == "Added to cart ✓" }
        val home = open(HomeActivity::class.java).binding<ActivityHomeBinding>()
        waitUntil { home.cartBadge.shown }
        // A fresh account holds only this one line, so the badge reads 1.
        assertEquals("1", home.cartBadge.text.toString())
    }

    @Test
    fun cartListsLinesChangesQuantityRemovesAndEmpties() {
        login()
        add("SLV-COIN10")
        val (_, b) = openCart()
        // The shared account already holds the unavailable rope chain; with the coin that makes
        // two lines.
        assertEquals(2, b.cartRecycler.adapter!!.itemCount)
        val rope = row(b, 0)
        assertEquals("Heavy Rope Chain", rope.itemName.text.toString())
        assert(rope.itemUnavailable.shown && !row(b, 1).itemUnavailable.shown)
        assertEquals("1,133", row(b, 1).itemLineTotal.text.toString())

        row(b, 1).qtyPlusButton.performClick()
        waitUntil { row(b, 1).qtyText.text == "2" }
        // Two coins at 1,133 each give 2,266.
        assertEquals("2,266", row(b, 1).itemLineTotal.text.toString())
        row(b, 1).qtyMinusButton.performClick()
        waitUntil { row(b, 1).qtyText.text == "1" }
        row(b, 1).removeButton.performClick()
        waitUntil { b.cartRecycler.adapter!!.itemCount == 1 }
        // With only the unavailable line left, the checkout section is hidden.
        assert(!b.checkoutSection.shown)

        // A new account made after dropping the session starts with an empty cart.
        dropSession()
        login(freshPhone(), "Ravi Sahu", "ravi@example.com")
        val (_, empty) = openCart()
        assert(empty.emptyText.shown && !empty.checkoutSection.shown)
    }

    @Test
    fun checkoutChecksAddressAppliesCouponAndWallet() {
        login()
        add("SLV-COIN10")
        val (_, b) = openCart()
        settle()
        assert(b.walletRow.shown)
        assertEquals("Use my wallet balance (750 available)", b.walletLabel.text.toString())
        b.deliveryTab.performClick()
        b.payButton.performClick()
        // Delivery needs an address, city and pincode; the check runs before any payment starts,
        // since the message is read without waiting.
        assertEquals("Please fill in your delivery address, city and pincode.", b.statusText.text.toString())

        b.couponInput.setText("WELCOME5")
        b.applyCouponButton.performClick()
        waitUntil { b.rowCoupon.shown }
        assertEquals("-55", b.valCoupon.text.toString())
        b.couponInput.setText("BOGUS")
        b.applyCouponButton.performClick()
        // An unknown code removes the earlier coupon rather than keeping it.
        waitUntil { !b.rowCoupon.shown }
        assertEquals("Coupon code not recognised.", b.statusText.text.toString())
        b.useWalletCheckbox.isChecked = true
        waitUntil { b.rowWallet.shown }
        // With the coupon gone, 1,133 less the 750 wallet balance leaves 383.
        assertEquals(listOf("-750", "383"), listOf(b.valWallet, b.valTotal).map { it.text.toString() })
        // Removes the coin again so the shared account's cart holds only its rope line for other
        // tests.
        runBlocking { RetrofitClient.api.cartManage(CartManageBody("remove", "SLV-COIN10")) }
    }

    @Test
    fun payIsVerifiedOrSaysWhyNot() {
        login(freshPhone(), "Ravi Sahu", "ravi@example.com")
        add("SLV-COIN10")
        val (cart, b) = openCart()
        waitUntil { b.valTotal.text.isNotEmpty() }
        b.payButton.performClick()
        // A cancelled payment reports why and re-enables the pay button for another try.
        cancelPayment(cart)
        assert(b.statusText.text.startsWith("Payment was not completed: ") && b.payButton.isEnabled)

        b.payButton.performClick()
        // pay is given a lambda returning "forged", so verification fails and the message quotes
        // the payment id that pay returned.
        val paymentId = pay(cart) { _, _ -> "forged" }
        waitUntil { b.payButton.isEnabled }
        assertEquals("Payment verification failed. If money was taken, please contact us. (Payment ID: $paymentId)", b.statusText.text.toString())

        b.payButton.performClick()
        pay(cart)
        waitUntil { cart.isFinishing }
        val confirmation = shadowOf(cart).nextStartedActivity
        assertEquals(OrderConfirmationActivity::class.java.name, confirmation.component!!.className)
        // The order reference is AV followed by digits.
        assert(confirmation.getStringExtra("extra_reference")!!.matches(Regex("AV\\d+")))
    }
}
