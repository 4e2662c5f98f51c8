/*
 * Runs a single-product checkout: it loads the product and the signed-in user, asks the backend
 * for a price preview whenever quantity or coupon changes, then creates an order and opens the
 * Razorpay sheet. Razorpay reports back through the success and error callbacks, and success goes
 * on to backend verification and the confirmation screen. All steps share the activity fields:
 * sku, quantity and fulfillment feed every request, pendingOrder links order creation to the
 * success callback, and currentUser only fills payment prefill. Network calls run in
 * lifecycleScope and come back as ApiResult from safeCall.
 */
package com.lorvibex.shop.ui.checkout

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lorvibex.shop.R
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.CreateOrderBody
import com.lorvibex.shop.data.model.CreateOrderResponse
import com.lorvibex.shop.data.model.PreviewCheckoutBody
import com.lorvibex.shop.data.model.ProductDetail
import com.lorvibex.shop.data.model.User
import com.lorvibex.shop.data.model.VerifyPaymentBody
import com.lorvibex.shop.databinding.ActivityCheckoutBinding
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.asRupees
import com.lorvibex.shop.util.safeCall
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Checkout screen.
 *
 * Lets the customer pick pickup-with-showroom vs home delivery, preview pricing,
 * apply a coupon code, then pay through Razorpay. The payment result is sent to
 * the backend for verification.
 */
class CheckoutActivity : AppCompatActivity(), PaymentResultWithDataListener {

    companion object {
        /**
         * Intent extra carrying the SKU; without a non-empty value the screen closes at once in
         * onCreate.
         */
        const val EXTRA_SKU = "extra_sku"
    }

    private lateinit var binding: ActivityCheckoutBinding

    /**
     * Set once in onCreate and sent with the preview, order and verify requests.
     */
    private var sku: String = ""
    private var product: ProductDetail? = null
    /**
     * Kept within 1..20 by the plus and minus buttons.
     */
    private var quantity = 1
    /**
     * Compared by exact string; any other value would show neither the pickup nor the delivery
     * fields.
     */
    private var fulfillment = "pickup"   // "pickup" | "delivery"
    /**
     * Filled only if loadUser succeeds before payment starts; otherwise the Razorpay prefill is
     * empty.
     */
    private var currentUser: User? = null
    /**
     * Set only when createOrder succeeds; onPaymentSuccess refuses to verify while it is null.
     */
    private var pendingOrder: CreateOrderResponse? = null

    /**
     * Spinner entries; onPay and verifyPayment map the spinner's selected position back into this
     * list, so the two must stay in the same order.
     */
    private val showrooms = listOf("Aul", "Pattamundai")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the SKU check, so it happens even when the screen closes straight away.
        Checkout.preload(applicationContext)

        sku = intent.getStringExtra(EXTRA_SKU).orEmpty()
        // Stops before any listener is wired or request sent.
        if (sku.isEmpty()) { finish(); return }

        binding.backButton.setOnClickListener { finish() }

        binding.showroomSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, showrooms).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

        // Quantity controls.
        binding.qtyMinusButton.setOnClickListener {
            // At 1 the tap does nothing; otherwise, for example, 3 becomes 2 and a preview for
            // quantity 2 is requested.
            if (quantity > 1) { quantity--; binding.qtyText.text = quantity.toString(); refreshPreview() }
        }
        binding.qtyPlusButton.setOnClickListener {
            // Upper bound is 20; at 20 the tap is ignored.
            if (quantity < 20) { quantity++; binding.qtyText.text = quantity.toString(); refreshPreview() }
        }

        // Fulfillment toggle.
        binding.pickupTab.setOnClickListener { setFulfillment("pickup") }
        binding.deliveryTab.setOnClickListener { setFulfillment("delivery") }
        // Starts in pickup mode so the UI matches the field's default before any tap.
        setFulfillment("pickup")

        // A coupon is applied only by asking for a new preview, which re-reads the typed code.
        binding.applyCouponButton.setOnClickListener { refreshPreview() }
        binding.payButton.setOnClickListener { onPay() }

        // Both loads run as separate coroutines with no set order; the first price preview waits
        // for the product load.
        loadProduct()
        loadUser()
    }

    /**
     * The preview request carries no fulfillment, so switching mode changes only which fields
     * show, not the shown prices.
     */
    private fun setFulfillment(mode: String) {
        fulfillment = mode
        binding.pickupTab.isSelected = mode == "pickup"
        binding.deliveryTab.isSelected = mode == "delivery"
        // The selected tab gets white text and the other gets the ink colour.
        binding.pickupTab.setTextColor(getColor(if (mode == "pickup") android.R.color.white else R.color.ink))
        binding.deliveryTab.setTextColor(getColor(if (mode == "delivery") android.R.color.white else R.color.ink))
        binding.pickupFields.visibility = if (mode == "pickup") View.VISIBLE else View.GONE
        binding.deliveryFields.visibility = if (mode == "delivery") View.VISIBLE else View.GONE
    }

    private fun loadProduct() {
        lifecycleScope.launch {
            // On failure the message goes to statusText and product stays null.
            when (val result = safeCall { RetrofitClient.api.getProduct(sku) }) {
                is ApiResult.Success -> {
                    product = result.data
                    binding.productName.text = result.data.name
                    binding.productMeta.text = "${result.data.unitPrice.asRupees()} / piece"
                    refreshPreview()
                }
                is ApiResult.Failure -> binding.statusText.text = result.message
            }
        }
    }

    private fun loadUser() {
        lifecycleScope.launch {
            // A failure is ignored, leaving currentUser null.
            when (val result = safeCall { RetrofitClient.api.me() }) {
                is ApiResult.Success -> currentUser = result.data.user
                is ApiResult.Failure -> Unit
            }
        }
    }

    /** Ask the backend for the price breakdown. */
    private fun refreshPreview() {
        // Read before launching, so the request uses the code as it was at the tap; a null or
        // blank field becomes an empty string.
        val coupon = binding.couponInput.text?.toString()?.trim().orEmpty()
        lifecycleScope.launch {
            val result = safeCall {
                RetrofitClient.api.previewCheckout(PreviewCheckoutBody(sku, quantity, coupon))
            }
            when (result) {
                is ApiResult.Success -> {
                    val p = result.data
                    binding.valSubtotal.text = p.subtotal.asRupees()
                    // A null rate shows as 0, and toInt truncates: a rate of 2.5 is shown as "GST
                    // (2%)".
                    binding.labelGst.text = "GST (${(p.gstRate ?: 0.0).toInt()}%)"
                    binding.valGst.text = p.gstAmount.asRupees()
                    binding.valTotal.text = p.payable.asRupees()
                    // The coupon row shows only for a positive discount; a null or zero discount
                    // hides it.
                    if ((p.couponDiscount ?: 0.0) > 0.0) {
                        binding.rowCoupon.visibility = View.VISIBLE
                        binding.valCoupon.text = "-" + p.couponDiscount.asRupees()
                    } else {
                        binding.rowCoupon.visibility = View.GONE
                    }
                    // Show the coupon error, if any.
                    binding.statusText.text = p.couponError ?: ""
                }
                is ApiResult.Failure -> binding.statusText.text = result.message
            }
        }
    }

    private fun onPay() {
        // Validate delivery address if applicable.
        if (fulfillment == "delivery") {
            // Address, city and pincode are required only for delivery; state is not checked
            // because a blank state is sent as "Odisha".
            val addr = binding.addressInput.text?.toString()?.trim().orEmpty()
            val city = binding.cityInput.text?.toString()?.trim().orEmpty()
            val pin = binding.pincodeInput.text?.toString()?.trim().orEmpty()
            if (addr.isEmpty() || city.isEmpty() || pin.isEmpty()) {
                binding.statusText.text = "Please fill in your delivery address, city and pincode."
                return
            }
        }
        // Disabled so a second order cannot be started while one is pending; each failure path
        // below turns it back on.
        binding.payButton.isEnabled = false
        binding.payButton.text = "Please wait…"
        binding.statusText.text = ""

        // Pickup sends the chosen showroom name and delivery sends an empty one; the address
        // fields are sent in both modes.
        val showroom = if (fulfillment == "pickup") showrooms[binding.showroomSpinner.selectedItemPosition] else ""
        val coupon = binding.couponInput.text?.toString()?.trim().orEmpty()

        lifecycleScope.launch {
            val body = CreateOrderBody(
                sku = sku,
                quantity = quantity,
                fulfillment = fulfillment,
                showroom = showroom,
                shipAddress = binding.addressInput.text?.toString()?.trim().orEmpty(),
                shipCity = binding.cityInput.text?.toString()?.trim().orEmpty(),
                shipState = binding.stateInput.text?.toString()?.trim().orEmpty().ifEmpty { "Odisha" },
                shipPincode = binding.pincodeInput.text?.toString()?.trim().orEmpty(),
                couponCode = coupon
            )
            when (val result = safeCall { RetrofitClient.api.createOrder(body) }) {
                is ApiResult.Success -> {
                    // Stored before the sheet opens because onPaymentSuccess reads it when
                    // Razorpay calls back.
                    pendingOrder = result.data
                    launchRazorpay(result.data)
                }
                is ApiResult.Failure -> {
                    binding.statusText.text = result.message
                    binding.payButton.isEnabled = true
                    binding.payButton.text = "Pay Securely"
                }
            }
        }
    }

    /** Opens the Razorpay checkout sheet. */
    private fun launchRazorpay(order: CreateOrderResponse) {
        val checkout = Checkout()
        // The key ID comes from the backend's order response.
        checkout.setKeyID(order.keyId)
        try {
            val options = JSONObject().apply {
                put("name", "Example Shop")
                // Uses the order's product name first, then the loaded product's name, then a
                // fixed text.
                put("description", order.productName ?: product?.name ?: "Jewellery Purchase")
                put("order_id", order.orderId)
                put("currency", order.currency)
                // Passed on exactly as the backend returned it; no unit conversion is done here.
                put("amount", order.amount)
                put("theme", JSONObject().put("color", "#5C0A18"))
                put("prefill", JSONObject().apply {
                    put("email", currentUser?.email.orEmpty())
                    put("contact", currentUser?.phone.orEmpty())
                })
            }
            // If building options or opening throws, the catch shows the error and lets the user
            // press pay again; pendingOrder keeps the last order.
            checkout.open(this, options)
        } catch (e: Exception) {
            binding.statusText.text = "Could not start payment: ${e.message}"
            binding.payButton.isEnabled = true
            binding.payButton.text = "Pay Securely"
        }
    }

    // ---- Razorpay callbacks ---------------------------------------------------

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        val order = pendingOrder
        val gatewayOrderId = paymentData?.orderId
        val signature = paymentData?.signature

        // Verification needs all four values; if any is missing, the payment ID (or "unknown") is
        // shown for support and the button comes back.
        if (order == null || gatewayOrderId == null || razorpayPaymentId == null || signature == null) {
            binding.statusText.text = "Payment succeeded but verification data was incomplete. " +
                "Please contact us with payment ID: ${razorpayPaymentId ?: "unknown"}"
            binding.payButton.isEnabled = true
            binding.payButton.text = "Pay Securely"
            return
        }

        verifyPayment(gatewayOrderId, razorpayPaymentId, signature, order)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // A response of "cancelled" gives "Payment was not completed: cancelled"; a null or blank
        // one gives "Payment was not completed.".
        binding.statusText.text = "Payment was not completed" +
            (response?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: ".")
        binding.payButton.isEnabled = true
        binding.payButton.text = "Pay Securely"
    }

    /** Sends the Razorpay result to the backend for verification. */
    private fun verifyPayment(
        razorpayOrderId: String,
        razorpayPaymentId: String,
        signature: String,
        order: CreateOrderResponse
    ) {
        binding.statusText.text = "Verifying payment…"
        // Showroom and address are read from the screen again at this point, not taken from the
        // values sent with createOrder.
        val showroom = if (fulfillment == "pickup") showrooms[binding.showroomSpinner.selectedItemPosition] else ""

        lifecycleScope.launch {
            // Money fields come from the order response with 0.0 for nulls; weight falls back to
            // the loaded product, then to 0.0.
            val body = VerifyPaymentBody(
                razorpayOrderId = razorpayOrderId,
                razorpayPaymentId = razorpayPaymentId,
                razorpaySignature = signature,
                sku = sku,
                quantity = quantity,
                fulfillment = fulfillment,
                showroom = showroom,
                shipAddress = binding.addressInput.text?.toString()?.trim().orEmpty(),
                shipCity = binding.cityInput.text?.toString()?.trim().orEmpty(),
                shipState = binding.stateInput.text?.toString()?.trim().orEmpty().ifEmpty { "Odisha" },
                shipPincode = binding.pincodeInput.text?.toString()?.trim().orEmpty(),
                productName = order.productName ?: product?.name.orEmpty(),
                weightGrams = order.weightGrams ?: product?.weightGrams ?: 0.0,
                ratePerGram = order.ratePerGram ?: 0.0,
                makingCharge = order.makingCharge ?: 0.0,
                gstAmount = order.gstAmount ?: 0.0,
                amount = order.totalAmount ?: 0.0
            )
            when (val result = safeCall { RetrofitClient.api.verifyPayment(body) }) {
                is ApiResult.Success -> {
                    val reference = result.data.reference
                    startActivity(Intent(this@CheckoutActivity, OrderConfirmationActivity::class.java).apply {
                        // Falls back to the gateway order ID when the backend returns no
                        // reference.
                        putExtra(OrderConfirmationActivity.EXTRA_REFERENCE, reference ?: razorpayOrderId)
                    })
                    // Closes checkout so going back does not return to an already paid order.
                    finish()
                }
                is ApiResult.Failure -> {
                    // The payment ID is added to the message so the customer can quote it.
                    binding.statusText.text = result.message +
                        " (Payment ID: $razorpayPaymentId)"
                    binding.payButton.isEnabled = true
                    binding.payButton.text = "Pay Securely"
                }
            }
        }
    }
}
