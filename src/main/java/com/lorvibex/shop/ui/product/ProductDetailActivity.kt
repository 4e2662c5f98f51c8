/*
 * Loads one product by SKU from the API and renders its photo, price, MRP and discount,
 * price-breakdown rows, info chips, favourite state and variant chips. onCreate reads the SKU
 * extra and calls loadProduct, which hands a successful result to bind; bind stores the product
 * and calls bindVariants. The sku field feeds every later request and the checkout intent. Buy now
 * and add to cart first check the session with me() and open LoginActivity when the user is not
 * logged in. All requests run in lifecycleScope, so they stop when the activity is destroyed.
 */
package com.lorvibex.shop.ui.product

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorvibex.shop.R
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.CartManageBody
import com.lorvibex.shop.data.model.ProductDetail
import com.lorvibex.shop.data.model.ProductVariant
import com.lorvibex.shop.data.model.ToggleFavouriteBody
import com.lorvibex.shop.databinding.ActivityProductDetailBinding
import com.lorvibex.shop.ui.checkout.CheckoutActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.asPercent
import com.lorvibex.shop.util.asRupees
import com.lorvibex.shop.util.safeCall
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

/** Product detail — the "Price Breakdown" screen with a variant-chip row. */
class ProductDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductDetailBinding
    /**
     * Empty until onCreate reads the intent extra; favourite, cart and checkout all use this
     * value.
     */
    private var sku: String = ""
    /**
     * Holds the product most recently passed to bind.
     */
    private var currentProduct: ProductDetail? = null

    companion object {
        /**
         * One key serves three uses: opening this screen, reopening it from a variant chip, and
         * passing the SKU to CheckoutActivity.
         */
        const val EXTRA_SKU = "extra_sku"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sku = intent.getStringExtra(EXTRA_SKU) ?: ""
        // Without a SKU there is nothing to load, so the screen closes; the return skips listener
        // setup and the request.
        if (sku.isEmpty()) { finish(); return }

        binding.backButton.setOnClickListener { finish() }
        binding.favouriteButton.setOnClickListener { toggleFavourite() }
        binding.buyNowButton.setOnClickListener { onBuyNow() }
        binding.addToCartButton.setOnClickListener { onAddToCart() }

        loadProduct()
    }

    private fun loadProduct() {
        binding.statusText.text = "Loading…"
        lifecycleScope.launch {
            // The when below handles the two ApiResult cases that safeCall yields.
            val result = safeCall { RetrofitClient.api.getProduct(sku) }
            when (result) {
                is ApiResult.Success -> {
                    // The loading text is cleared only on success; on failure the message replaces
                    // it.
                    binding.statusText.text = ""
                    bind(result.data)
                }
                is ApiResult.Failure -> binding.statusText.text = result.message
            }
        }
    }

    private fun bind(p: ProductDetail) {
        currentProduct = p
        Glide.with(this).load(p.photoUrl).into(binding.productImage)
        binding.productName.text = p.name
        binding.productMeta.text =
            "SKU: ${p.sku} · ${p.metalLabel ?: ""}" +
                if (p.pricingType == "piece") "" else " · ${trimDecimal(p.weightGrams)} g"
        binding.productPrice.text = p.unitPrice.asRupees()

        // MRP + discount
        if (p.discountPercent > 0) {
            // The struck-through MRP appears only for a positive discount; OR-ing keeps the view's
            // existing paint flags.
            binding.productMrp.text = p.mrpMetalValue.asRupees()
            binding.productMrp.paintFlags =
                binding.productMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.productMrp.visibility = View.VISIBLE
            binding.discountBadge.visibility = View.VISIBLE
            binding.discountBadge.text = p.discountPercent.asPercent() + " OFF"
        } else {
            binding.productMrp.visibility = View.GONE
            binding.discountBadge.visibility = View.GONE
        }

        // Price breakdown rows
        binding.valMetal.text = p.mrpMetalValue.asRupees()
        // This row is keyed on discountAmount, while the badge above is keyed on discountPercent,
        // so the two are decided separately.
        if (p.discountAmount > 0) {
            binding.rowDiscount.visibility = View.VISIBLE
            binding.valDiscount.text = "-" + p.discountAmount.asRupees()
        } else binding.rowDiscount.visibility = View.GONE

        // Piece-priced items hide the making-charge row, just as the meta line above drops the
        // weight for them.
        if (p.pricingType == "piece") {
            binding.rowMaking.visibility = View.GONE
        } else {
            binding.rowMaking.visibility = View.VISIBLE
            binding.valMaking.text = p.makingCharge.asRupees()
        }

        // For example, a gstRate of 3.0 shows "GST (3%)" and 1.5 shows "GST (1.5%)".
        binding.labelGst.text = "GST (" + trimDecimal(p.gstRate) + "%)"
        binding.valGst.text = p.gstAmount.asRupees()
        binding.valTotal.text = p.unitPrice.asRupees()

        // Chips
        binding.valCategory.text = p.category.replaceFirstChar { it.uppercase() }
        // A missing making-charge description shows a dash.
        binding.valMakingType.text = p.makingChargeDisplay ?: "—"
        // A null status is treated as "in_stock" and shows "In stock"; "out_of_stock" becomes "Out
        // of stock".
        binding.valStock.text =
            (p.stockStatus ?: "in_stock").replace("_", " ").replaceFirstChar { it.uppercase() }

        // Sets the starting heart from the server; toggleFavourite later changes only this text.
        binding.favouriteButton.text = if (p.isFavourite) "♥" else "♡"

        // Buy controls are shown only when online ordering is enabled for this
        // product; otherwise the unavailable notice is shown instead.
        val purchaseEnabled = p.purchaseEnabled != false
        // Only an explicit false disables buying; a null flag counts as enabled.
        binding.buyControlsRow.visibility = if (purchaseEnabled) View.VISIBLE else View.GONE
        binding.unavailableCard.visibility = if (purchaseEnabled) View.GONE else View.VISIBLE
        if (!purchaseEnabled) {
            // A null or blank note falls back to the fixed default message.
            binding.unavailableNoteText.text = p.unavailableNote?.takeIf { it.isNotBlank() }
                ?: "We're not accepting online orders for this item at the moment. Please visit the showroom or contact us."
        }

        bindVariants(p.variants)
    }

    /** Renders one chip per variant; tapping a non-current chip reopens this
     *  screen for that variant's SKU. */
    private fun bindVariants(variants: List<ProductVariant>?) {
        // Old chips are cleared first so that binding again does not duplicate them.
        binding.variantChipRow.removeAllViews()
        // A null list, an empty list or a single variant leaves nothing to choose, so the whole
        // row is hidden.
        if (variants == null || variants.size <= 1) {
            binding.variantScroll.visibility = View.GONE
            return
        }
        binding.variantScroll.visibility = View.VISIBLE
        // Density turns dp into pixels; at density 2.0 the 16dp side padding becomes 32px and the
        // 8dp margin 16px.
        val dp = resources.displayMetrics.density
        for (v in variants) {
            val chip = TextView(this).apply {
                text = v.label
                // The current variant is marked selected and gets white text; the others get
                // maroon_dark text.
                isSelected = v.current
                setTextColor(
                    ContextCompat.getColor(
                        this@ProductDetailActivity,
                        if (v.current) android.R.color.white else R.color.maroon_dark,
                    )
                )
                setBackgroundResource(R.drawable.bg_chip)
                val pad = (16 * dp).toInt()
                setPadding(pad, (9 * dp).toInt(), pad, (9 * dp).toInt())
                textSize = 13f
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { marginEnd = (8 * dp).toInt() }
                // The current variant's chip gets no click listener, so tapping it does nothing.
                if (!v.current) {
                    setOnClickListener {
                        startActivity(
                            Intent(this@ProductDetailActivity, ProductDetailActivity::class.java).apply {
                                putExtra(EXTRA_SKU, v.sku)
                            }
                        )
                        // Finishing means Back skips the variant that was left, so screens do not
                        // pile up while switching.
                        finish()
                    }
                }
            }
            binding.variantChipRow.addView(chip)
        }
    }

    /**
     * Whole numbers print with no decimals, for example 5.0 gives "5". Other values are formatted
     * to two places and trailing zeros are trimmed: 2.5 gives "2.50", then "2.5", and 3.456 gives
     * "3.46".
     */
    private fun trimDecimal(value: Double): String =
        if (value == value.toLong().toDouble()) value.toLong().toString()
        else "%.2f".format(value).trimEnd('0').trimEnd('.')

    private fun toggleFavourite() {
        lifecycleScope.launch {
            // The heart follows the server's reply; any value other than true shows the empty
            // heart.
            when (val r = safeCall { RetrofitClient.api.toggleFavourite(ToggleFavouriteBody(sku)) }) {
                is ApiResult.Success -> binding.favouriteButton.text =
                    if (r.data.favourited == true) "♥" else "♡"
                is ApiResult.Failure -> {
                    // When the failure signals that login is required, the login screen opens;
                    // otherwise the message appears in the status line.
                    if (r.loginRequired) startActivity(Intent(this@ProductDetailActivity, LoginActivity::class.java))
                    else binding.statusText.text = r.message
                }
            }
        }
    }

    private fun onBuyNow() {
        lifecycleScope.launch {
            val me = safeCall { RetrofitClient.api.me() }
            // A failed me() call counts the same as being logged out.
            if (me !is ApiResult.Success || !me.data.loggedIn) {
                startActivity(Intent(this@ProductDetailActivity, LoginActivity::class.java))
                return@launch
            }
            startActivity(Intent(this@ProductDetailActivity, CheckoutActivity::class.java).apply {
                // Checkout receives the SKU under the same extra key.
                putExtra(EXTRA_SKU, sku)
            })
        }
    }

    /**
     * Adds this SKU to the server-side cart (requires login) and reports the
     * result in the status line.
     */
    private fun onAddToCart() {
        // The request uses the SKU read when the button was tapped.
        val productSku = sku
        lifecycleScope.launch {
            val me = safeCall { RetrofitClient.api.me() }
            if (me !is ApiResult.Success || !me.data.loggedIn) {
                startActivity(Intent(this@ProductDetailActivity, LoginActivity::class.java))
                return@launch
            }
            // The button is disabled only around the cart request, not during the login check,
            // which blocks repeat taps while the add is in flight.
            binding.addToCartButton.isEnabled = false
            when (val r = safeCall {
                RetrofitClient.api.cartManage(CartManageBody(action = "add", sku = productSku, quantity = 1))
            }) {
                is ApiResult.Success -> binding.statusText.text = "Added to cart ✓"
                is ApiResult.Failure -> binding.statusText.text = r.message
            }
            // This line is reached after both success and failure, so the button always comes
            // back.
            binding.addToCartButton.isEnabled = true
        }
    }
}
