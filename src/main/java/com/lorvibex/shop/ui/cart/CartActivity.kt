/*
 * Runs the cart screen: it lists the server-side cart, asks the server for a price breakdown, and
 * pays for all available items as one combined order. Data flows through loadCart, then
 * refreshPreview, which fills in the totals. The pay path runs onPay, then launchRazorpay, then
 * the Razorpay listener callbacks, then verifyPayment, which opens the confirmation screen on
 * success. Fulfillment mode, the cached user and the available-items flag are shared state across
 * these steps. The pay button is disabled when a payment starts and re-enabled on every failure
 * branch.
 */
package com.lorvibex.shop.ui.cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvibex.shop.R
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.CartItem
import com.lorvibex.shop.data.model.CartManageBody
import com.lorvibex.shop.data.model.CreateCartOrderBody
import com.lorvibex.shop.data.model.CreateCartOrderResponse
import com.lorvibex.shop.data.model.PreviewCartCheckoutBody
import com.lorvibex.shop.data.model.User
import com.lorvibex.shop.data.model.VerifyCartPaymentBody
import com.lorvibex.shop.databinding.ActivityCartBinding
import com.lorvibex.shop.ui.checkout.OrderConfirmationActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.asRupees
import com.lorvibex.shop.util.safeCall
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Cart + one multi-item combined order.
 *
 *  - Lists cart items, lets the user change quantity or remove items.
 *  - Lets the user pick Pickup (with showroom) vs Delivery (with address).
 *  - Lets them apply a coupon code and (optionally) wallet balance; the server re-computes
 *    the breakdown on every preview.
 *  - On Pay, creates a cart order on the server, opens Razorpay Checkout and then verifies
 *    the payment with the server.
 */
class CartActivity : AppCompatActivity(), PaymentResultWithDataListener {

    private lateinit var binding: ActivityCartBinding
    private lateinit var adapter: CartAdapter

    /**
     * Filled in by loadUser and read only for the checkout prefill; it stays null until the
     * profile request returns, and then the prefill sends empty strings.
     */
    private var currentUser: User? = null
    /**
     * True when at least one listed item is not flagged unavailable; it gates both the checkout
     * section and every preview request.
     */
    private var hasAvailableItems = false
    /**
     * Taken from the latest preview response, with null treated as 0.0; a zero balance hides the
     * wallet row.
     */
    private var walletBalance = 0.0

    /**
     * Read again by onPay and verifyPayment when they build request bodies, so it must hold one of
     * the two literal strings compared there.
     */
    private var fulfillment: String = "pickup" // "pickup" or "delivery"
    /**
     * The spinner shows this list in the same order, so the spinner's selectedItemPosition indexes
     * straight into it when the showroom name is sent.
     */
    private val showrooms = listOf("Aul", "Pattamundai")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Preloads the Razorpay checkout resources so that opening payment later in launchRazorpay
        // starts faster.
        Checkout.preload(applicationContext)

        binding.backButton.setOnClickListener { finish() }

        // Each callback sends one cart action to the server and then reloads the whole list; the
        // adapter never edits its own rows.
        adapter = CartAdapter(
            onQtyChange = { item, qty -> updateQty(item, qty) },
            onRemove = { item -> removeItem(item) },
        )
        binding.cartRecycler.layoutManager = LinearLayoutManager(this)
        binding.cartRecycler.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadCart() }

        binding.showroomSpinner.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, showrooms,
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

        binding.pickupTab.setOnClickListener { setFulfillment("pickup") }
        binding.deliveryTab.setOnClickListener { setFulfillment("delivery") }
        // Applies the default mode at start, so the pickup fields show and the delivery fields are
        // hidden before the user taps a tab.
        setFulfillment("pickup")

        binding.applyCouponButton.setOnClickListener { refreshPreview() }
        // Any toggle starts a new preview; coupon text is picked up by any preview, not only one
        // started by the apply button.
        binding.useWalletCheckbox.setOnCheckedChangeListener { _, _ -> refreshPreview() }
        binding.payButton.setOnClickListener { onPay() }

        // Both requests are launched independently, so the cart may render before currentUser is
        // known.
        loadUser()
        loadCart()
    }

    override fun onResume() {
        super.onResume()
        // Because onResume follows onCreate, the cart also loads a second time on first start, and
        // it reloads after each return from another screen.
        loadCart()
    }

    /**
     * Changes only local state and views; it does not re-run the preview, so the totals don't
     * depend on the chosen mode.
     */
    private fun setFulfillment(mode: String) {
        fulfillment = mode
        binding.pickupTab.isSelected = mode == "pickup"
        binding.deliveryTab.isSelected = mode == "delivery"
        binding.pickupTab.setTextColor(
            getColor(if (mode == "pickup") android.R.color.white else R.color.ink)
        )
        binding.deliveryTab.setTextColor(
            getColor(if (mode == "delivery") android.R.color.white else R.color.ink)
        )
        binding.pickupFields.visibility = if (mode == "pickup") View.VISIBLE else View.GONE
        binding.deliveryFields.visibility = if (mode == "delivery") View.VISIBLE else View.GONE
    }

    /**
     * Any failure of the profile call is handled the same way as a logged-out response: it opens
     * the login screen and closes this one.
     */
    private fun loadUser() = lifecycleScope.launch {
        when (val r = safeCall { RetrofitClient.api.me() }) {
            is ApiResult.Success -> {
                if (!r.data.loggedIn) {
                    startActivity(Intent(this@CartActivity, LoginActivity::class.java)); finish()
                } else {
                    currentUser = r.data.user
                }
            }
            is ApiResult.Failure -> {
                startActivity(Intent(this@CartActivity, LoginActivity::class.java)); finish()
            }
        }
    }

    private fun loadCart() = lifecycleScope.launch {
        when (val r = safeCall { RetrofitClient.api.cartManage(CartManageBody(action = "list")) }) {
            is ApiResult.Success -> {
                val items = r.data.items
                adapter.submitList(items)
                // For example, if every item is flagged unavailable, the list still shows and the
                // empty text stays hidden, but the checkout section is hidden and no preview is
                // requested.
                hasAvailableItems = items.any { !it.unavailable }
                binding.emptyText.text = "Your cart is empty."
                binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                binding.checkoutSection.visibility = if (hasAvailableItems) View.VISIBLE else View.GONE
                if (hasAvailableItems) refreshPreview()
            }
            is ApiResult.Failure -> {
                // A failure that needs login leaves this screen; other failures show the server
                // message in place of the empty text and hide checkout.
                if (r.loginRequired) {
                    startActivity(Intent(this@CartActivity, LoginActivity::class.java))
                    finish()
                } else {
                    binding.emptyText.text = r.message
                    binding.emptyText.visibility = View.VISIBLE
                    binding.checkoutSection.visibility = View.GONE
                }
            }
        }
        // Runs after both branches, so the pull-to-refresh spinner always stops, even when the
        // login redirect has already finished the activity.
        binding.swipeRefresh.isRefreshing = false
    }

    private fun updateQty(item: CartItem, newQty: Int) = lifecycleScope.launch {
        // The result is ignored; the reload that follows shows whatever the server now holds,
        // whether the update succeeded or not.
        safeCall { RetrofitClient.api.cartManage(CartManageBody(action = "update_qty", sku = item.sku, quantity = newQty)) }
        loadCart()
    }

    private fun removeItem(item: CartItem) = lifecycleScope.launch {
        safeCall { RetrofitClient.api.cartManage(CartManageBody(action = "remove", sku = item.sku)) }
        loadCart()
    }

    /**
     * Asks the server for the current subtotal/gst/discount/total breakdown given the
     * coupon code and wallet checkbox state.
     */
    private fun refreshPreview() {
        // Guards direct calls from the coupon button and wallet checkbox when nothing can be
        // bought.
        if (!hasAvailableItems) return
        // A blank field is sent as an empty string, not null.
        val coupon = binding.couponInput.text?.toString()?.trim().orEmpty()
        val useWallet = binding.useWalletCheckbox.isChecked
        lifecycleScope.launch {
            when (val r = safeCall {
                RetrofitClient.api.previewCartCheckout(PreviewCartCheckoutBody(coupon, useWallet))
            }) {
                is ApiResult.Success -> {
                    val p = r.data
                    walletBalance = p.walletBalance ?: 0.0
                    binding.walletRow.visibility = if (walletBalance > 0) View.VISIBLE else View.GONE
                    binding.walletLabel.text = "Use my wallet balance (${asRupees(walletBalance)} available)"
                    binding.valSubtotal.text = asRupees(p.subtotal)
                    // The rate is truncated to an integer for the label, so 18.0 shows as "GST
                    // (18%)" and 12.5 would show as "GST (12%)"; a null rate shows 0%.
                    binding.labelGst.text = "GST (${p.gstRate?.toInt() ?: 0}%)"
                    binding.valGst.text = asRupees(p.gstAmount)
                    binding.valTotal.text = asRupees(p.payable)
                    // Discount rows appear only for positive amounts; a null amount counts as zero
                    // and hides the row.
                    if ((p.couponDiscount ?: 0.0) > 0) {
                        binding.rowCoupon.visibility = View.VISIBLE
                        binding.valCoupon.text = "-" + asRupees(p.couponDiscount)
                    } else binding.rowCoupon.visibility = View.GONE
                    if ((p.walletApplied ?: 0.0) > 0) {
                        binding.rowWallet.visibility = View.VISIBLE
                        binding.valWallet.text = "-" + asRupees(p.walletApplied)
                    } else binding.rowWallet.visibility = View.GONE
                    // A null coupon error clears any earlier status message, including an old
                    // failure.
                    binding.statusText.text = p.couponError ?: ""
                }
                is ApiResult.Failure -> binding.statusText.text = r.message
            }
        }
    }

    private fun onPay() {
        if (fulfillment == "delivery") {
            val addr = binding.addressInput.text?.toString()?.trim().orEmpty()
            val city = binding.cityInput.text?.toString()?.trim().orEmpty()
            val pin = binding.pincodeInput.text?.toString()?.trim().orEmpty()
            // Only delivery is validated, and only for address, city and pincode; the state field
            // may be blank because a default is filled in later.
            if (addr.isEmpty() || city.isEmpty() || pin.isEmpty()) {
                binding.statusText.text = "Please fill in your delivery address, city and pincode."
                return
            }
        }
        // Disabling here blocks a second order while the first is in flight; every failure path
        // below re-enables the button and restores its label.
        binding.payButton.isEnabled = false
        binding.payButton.text = "Please wait…"
        binding.statusText.text = ""

        val showroom = if (fulfillment == "pickup") showrooms[binding.showroomSpinner.selectedItemPosition] else ""
        val coupon = binding.couponInput.text?.toString()?.trim().orEmpty()
        val useWallet = binding.useWalletCheckbox.isChecked

        lifecycleScope.launch {
            when (
                val r = safeCall {
                    // Address fields go out for pickup orders as well, holding whatever text is in
                    // the hidden inputs.
                    RetrofitClient.api.createCartOrder(
                        CreateCartOrderBody(
                            fulfillment = fulfillment,
                            showroom = showroom,
                            shipAddress = binding.addressInput.text?.toString()?.trim().orEmpty(),
                            shipCity = binding.cityInput.text?.toString()?.trim().orEmpty(),
                            shipState = binding.stateInput.text?.toString()?.trim().orEmpty().ifEmpty { "Odisha" },
                            shipPincode = binding.pincodeInput.text?.toString()?.trim().orEmpty(),
                            couponCode = coupon,
                            useWallet = useWallet,
                        ),
                    )
                }
            ) {
                is ApiResult.Success -> launchRazorpay(r.data)
                is ApiResult.Failure -> {
                    binding.statusText.text = r.message
                    binding.payButton.isEnabled = true
                    binding.payButton.text = "Pay Securely"
                }
            }
        }
    }

    private fun launchRazorpay(order: CreateCartOrderResponse) {
        // The key ID comes from the server's order response, not from the app.
        val checkout = Checkout().apply { setKeyID(order.keyId) }
        try {
            val options = JSONObject().apply {
                put("name", "Golden Leaf Store")
                // A missing item count is shown as 1.
                put("description", "Cart · ${order.itemCount ?: 1} item(s)")
                put("order_id", order.orderId)
                put("currency", order.currency)
                // Amount and currency are passed through exactly as the server returned them, with
                // no conversion on the client.
                put("amount", order.amount)
                put("theme", JSONObject().put("color", "#5C0A18"))
                put(
                    "prefill",
                    JSONObject().apply {
                        put("email", currentUser?.email ?: "")
                        put("contact", currentUser?.phone ?: "")
                    },
                )
            }
            // The result does not return here; it arrives later through onPaymentSuccess or
            // onPaymentError, and the button stays disabled until then.
            checkout.open(this, options)
        } catch (e: Exception) {
            // Only failures while building options or opening checkout land here; the button is
            // restored so the user can retry.
            binding.statusText.text = "Could not start payment: ${e.message}"
            binding.payButton.isEnabled = true
            binding.payButton.text = "Pay Securely"
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        val razorpayOrderId = paymentData?.orderId
        val signature = paymentData?.signature
        // Server verification needs all three values; if any is missing, the payment ID is shown
        // so the payment can be traced by hand.
        if (razorpayPaymentId == null || razorpayOrderId == null || signature == null) {
            binding.statusText.text =
                "Payment succeeded but verification data was incomplete. " +
                        "Please contact us with payment ID: ${razorpayPaymentId ?: "unknown"}"
            binding.payButton.isEnabled = true
            binding.payButton.text = "Pay Securely"
            return
        }
        verifyPayment(razorpayOrderId, razorpayPaymentId, signature)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // The numeric error code is ignored; only the response text is shown, with a full stop
        // when it is blank.
        binding.statusText.text = "Payment was not completed" +
            (if (response.isNullOrBlank()) "." else ": $response")
        binding.payButton.isEnabled = true
        binding.payButton.text = "Pay Securely"
    }

    /**
     * Rebuilds the whole order body from the current form state and sends it with the three
     * Razorpay values for the server to check.
     */
    private fun verifyPayment(razorpayOrderId: String, razorpayPaymentId: String, signature: String) {
        binding.statusText.text = "Verifying payment…"
        // Like the other form values below, the showroom is read again at verify time rather than
        // copied from the values used in onPay.
        val showroom = if (fulfillment == "pickup") showrooms[binding.showroomSpinner.selectedItemPosition] else ""

        lifecycleScope.launch {
            when (
                val r = safeCall {
                    RetrofitClient.api.verifyCartPayment(
                        VerifyCartPaymentBody(
                            razorpayOrderId = razorpayOrderId,
                            razorpayPaymentId = razorpayPaymentId,
                            razorpaySignature = signature,
                            fulfillment = fulfillment,
                            showroom = showroom,
                            shipAddress = binding.addressInput.text?.toString()?.trim().orEmpty(),
                            shipCity = binding.cityInput.text?.toString()?.trim().orEmpty(),
                            shipState = binding.stateInput.text?.toString()?.trim().orEmpty().ifEmpty { "Odisha" },
                            shipPincode = binding.pincodeInput.text?.toString()?.trim().orEmpty(),
                            couponCode = binding.couponInput.text?.toString()?.trim().orEmpty(),
                            useWallet = binding.useWalletCheckbox.isChecked,
                        ),
                    )
                }
            ) {
                is ApiResult.Success -> {
                    startActivity(
                        Intent(this@CartActivity, OrderConfirmationActivity::class.java)
                            .putExtra(OrderConfirmationActivity.EXTRA_REFERENCE, r.data.reference ?: razorpayOrderId),
                    )
                    finish()
                }
                is ApiResult.Failure -> {
                    // The payment ID is appended because the payment may already have been taken
                    // even though verification failed.
                    binding.statusText.text = "${r.message} (Payment ID: $razorpayPaymentId)"
                    binding.payButton.isEnabled = true
                    binding.payButton.text = "Pay Securely"
                }
            }
        }
    }
}
