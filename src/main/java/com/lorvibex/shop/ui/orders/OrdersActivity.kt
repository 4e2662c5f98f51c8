/*
 * Lists the user's orders fetched from the API, reloading on create, on every resume and on
 * pull-to-refresh. Each load runs a coroutine tied to the activity lifecycle and keeps the refresh
 * spinner on until the result arrives. The result then fills the adapter, or sends the user to the
 * login screen and closes this one, or shows the failure message in the empty text. Tapping a bill
 * opens the order's invoice URL when one is present.
 */
package com.lorvibex.shop.ui.orders

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.databinding.ActivityOrdersBinding
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.IntentUtil
import com.lorvibex.shop.util.safeCall
import kotlinx.coroutines.launch

class OrdersActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOrdersBinding
    private lateinit var adapter: OrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }
        // A bill tap on an order without an invoiceUrl does nothing.
        adapter = OrderAdapter(onViewBill = { order ->
            order.invoiceUrl?.let { IntentUtil.openUrl(this, it) }
        })
        binding.orderRecycler.layoutManager = LinearLayoutManager(this)
        binding.orderRecycler.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    override fun onResume() {
        super.onResume()
        // Reload each time we come back to this screen.
        load()
    }

    private fun load() {
        // Set before launching so the spinner also shows for loads from onCreate and onResume, not
        // only for swipes.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            val result = safeCall { RetrofitClient.api.getOrders() }
            when (result) {
                is ApiResult.Success -> {
                    adapter.submitList(result.data.orders)
                    // Reset here because an earlier failure may have left its message in this
                    // view.
                    binding.emptyText.text = "No orders yet."
                    binding.emptyText.isVisible = result.data.orders.isEmpty()
                }
                is ApiResult.Failure -> {
                    if (result.loginRequired) {
                        startActivity(Intent(this@OrdersActivity, LoginActivity::class.java))
                        finish()
                    } else {
                        binding.emptyText.text = result.message
                        binding.emptyText.isVisible = true
                    }
                }
            }
            // Reached after either branch, so the spinner stops on success and on failure alike.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
