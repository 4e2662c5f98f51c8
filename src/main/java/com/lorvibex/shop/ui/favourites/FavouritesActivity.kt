/*
 * Shows favourite products in a two-column grid fetched through RetrofitClient. Tapping a product
 * opens its detail screen, and the adapter's second callback toggles its favourite state. Every
 * fetch goes through load(), which runs on create, on each resume and on swipe-to-refresh. Each
 * toggle ends with another load(). A failure flagged loginRequired sends the user to LoginActivity
 * and closes this screen.
 */
package com.lorvibex.shop.ui.favourites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.Product
import com.lorvibex.shop.data.model.ToggleFavouriteBody
import com.lorvibex.shop.databinding.ActivityFavouritesBinding
import com.lorvibex.shop.ui.collections.ProductAdapter
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.product.ProductDetailActivity
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.safeCall
import kotlinx.coroutines.launch

class FavouritesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFavouritesBinding
    private lateinit var adapter: ProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavouritesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }

        // Both lambdas are passed by position, first for a tap and second for the favourite
        // toggle, so swapping them swaps the behaviour.
        adapter = ProductAdapter(
            { product ->
                startActivity(Intent(this, ProductDetailActivity::class.java).putExtra(ProductDetailActivity.EXTRA_SKU, product.sku))
            },
            { product -> toggleFavourite(product) }
        )

        binding.productRecycler.layoutManager = GridLayoutManager(this, 2)
        binding.productRecycler.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { load() }

        load()
    }

    /**
     * onResume also runs right after onCreate, so a first open fires load() twice. This call
     * refreshes the grid after returning from ProductDetailActivity.
     */
    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // The spinner is raised before the request and cleared after either branch, so manual and
        // pull-to-refresh loads share one indicator.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            when (val result = safeCall { RetrofitClient.api.getFavourites() }) {
                is ApiResult.Success -> {
                    adapter.submitList(result.data.products)
                    // The text is reset on every success, replacing any earlier error message, but
                    // it shows only when the list is empty.
                    binding.emptyText.text = "No favourites yet. Tap ♡ on a product to keep it here."
                    binding.emptyText.visibility = if (result.data.products.isEmpty()) View.VISIBLE else View.GONE
                }
                is ApiResult.Failure -> {
                    if (result.loginRequired) {
                        startActivity(Intent(this@FavouritesActivity, LoginActivity::class.java))
                        // finish() removes this screen, so backing out of login does not come back
                        // here.
                        finish()
                    } else {
                        binding.emptyText.text = result.message
                        binding.emptyText.visibility = View.VISIBLE
                    }
                }
            }
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun toggleFavourite(product: Product) {
        lifecycleScope.launch {
            // The toggle's result is ignored. The following load() fetches the list again either
            // way, so the grid shows the server's state whether or not the toggle succeeded.
            safeCall { RetrofitClient.api.toggleFavourite(ToggleFavouriteBody(product.sku)) }
            load()
        }
    }
}
