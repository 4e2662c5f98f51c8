/*
 * Confirms a finished order by showing the reference passed in the launching intent and offering
 * two exits, each of which finishes this screen so Back cannot return to it.
 */
package com.lorvibex.shop.ui.checkout

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorvibex.shop.databinding.ActivityOrderConfirmationBinding
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.orders.OrdersActivity

/** Shown after a verified payment, with the order reference the server returned. */
class OrderConfirmationActivity : AppCompatActivity() {

    companion object {
        /**
         * Launchers put the reference under this key; if it is absent, orEmpty below leaves only
         * the label.
         */
        const val EXTRA_REFERENCE = "extra_reference"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOrderConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.referenceText.text = "Order reference: ${intent.getStringExtra(EXTRA_REFERENCE).orEmpty()}"

        binding.continueShoppingButton.setOnClickListener {
            // Back to the Home already on the stack, dropping the screens above it.
            startActivity(
                Intent(this, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            finish()
        }
        binding.viewOrdersButton.setOnClickListener {
            // Opened without flags, so the orders screen sits on top of whatever was below this
            // one.
            startActivity(Intent(this, OrdersActivity::class.java))
            finish()
        }
    }
}
