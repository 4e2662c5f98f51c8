/*
 * Builds the shop's home screen: a two-column product grid, a horizontal category chip row, metal
 * rates, a cart badge and a navigation drawer, each filled from the API by coroutines tied to the
 * activity lifecycle. onCreate wires the adapters and click handlers, then loadAll starts up to
 * five separate requests. Pull-to-refresh repeats loadAll, and onResume repeats only the login
 * check and the cart badge. Each request goes through safeCall and branches on ApiResult success
 * or failure. The shared isLoggedIn flag, set asynchronously by checkLoginState, decides whether
 * Account, Cart, Favourites and Orders open their own screens or the login screen.
 */
package com.lorvibex.shop.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.CartManageBody
import com.lorvibex.shop.data.model.Product
import com.lorvibex.shop.data.model.ToggleFavouriteBody
import com.lorvibex.shop.databinding.ActivityHomeBinding
import com.lorvibex.shop.ui.about.AboutActivity
import com.lorvibex.shop.ui.account.AccountActivity
import com.lorvibex.shop.ui.cart.CartActivity
import com.lorvibex.shop.ui.collections.CollectionsActivity
import com.lorvibex.shop.ui.collections.ProductAdapter
import com.lorvibex.shop.ui.contact.ContactActivity
import com.lorvibex.shop.ui.favourites.FavouritesActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.orders.OrdersActivity
import com.lorvibex.shop.ui.product.ProductDetailActivity
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.asRupees
import com.lorvibex.shop.util.isOnline
import com.lorvibex.shop.util.safeCall
import kotlinx.coroutines.launch

class HomeActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is set or any loader is launched, so every later
     * read finds it initialised.
     */
    private lateinit var binding: ActivityHomeBinding
    private lateinit var adapter: ProductAdapter

    /** Whether the current session is logged in. Refreshed on resume; drives
     * Account / Cart / Favourites / Orders tap routing. */
    private var isLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The first lambda handles item taps by opening the detail screen keyed by the product's
        // sku. The second handles the favourite action, which refetches the whole grid instead of
        // patching one row.
        adapter = ProductAdapter(
            { product ->
                startActivity(
                    Intent(this, ProductDetailActivity::class.java)
                        .putExtra(ProductDetailActivity.EXTRA_SKU, product.sku)
                )
            },
            { product -> toggleFavourite(product) }
        )
        // 2 columns
        binding.productRecycler.layoutManager = GridLayoutManager(this, 2)
        binding.productRecycler.adapter = adapter

        // Only loadProducts clears the refresh spinner, so the spinner can stop while rates,
        // categories or the badge are still loading.
        binding.swipeRefresh.setOnRefreshListener { loadAll() }

        // Top bar
        binding.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(Gravity.START) }
        binding.accountButton.setOnClickListener { goToAccount() }
        binding.cartButton.setOnClickListener { goToCart() }

        // Drawer items
        binding.drawerHome.setOnClickListener { closeDrawer() }
        binding.drawerCollections.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, CollectionsActivity::class.java))
        }
        binding.drawerCart.setOnClickListener { closeDrawer(); goToCart() }
        binding.drawerOrders.setOnClickListener { closeDrawer(); goToOrders() }
        binding.drawerFavourites.setOnClickListener { closeDrawer(); goToFavourites() }
        binding.drawerAccount.setOnClickListener { closeDrawer(); goToAccount() }
        binding.drawerContact.setOnClickListener {
            closeDrawer(); startActivity(Intent(this, ContactActivity::class.java))
        }
        binding.drawerAbout.setOnClickListener {
            closeDrawer(); startActivity(Intent(this, AboutActivity::class.java))
        }

        loadAll()
    }

    override fun onResume() {
        super.onResume()
        // Refresh login state + cart badge
        checkLoginState()
        // Runs on every return to this screen, so a login or cart change made in another activity
        // appears here without a pull-to-refresh.
        loadCartBadge()
    }

    private fun closeDrawer() = binding.drawerLayout.closeDrawer(Gravity.START)

    /**
     * Each loader launches its own coroutine and none waits on another, so the sections update in
     * whatever order their responses arrive.
     */
    private fun loadAll() {
        loadRate()
        loadCategories()
        loadProducts()
        checkLoginState()
        loadCartBadge()
    }

    private fun loadProducts() {
        lifecycleScope.launch {
            when (val r = safeCall { RetrofitClient.api.getProducts(null) }) {
                is ApiResult.Success -> {
                    adapter.submitList(r.data.products)
                    // The text is reset on every success because an earlier failure may have
                    // replaced it with an error message. It is shown only when the returned list
                    // is empty.
                    binding.emptyText.text = "No products yet."
                    binding.emptyText.visibility = if (r.data.products.isEmpty()) View.VISIBLE else View.GONE
                }
                is ApiResult.Failure -> {
                    binding.emptyText.text = r.message
                    binding.emptyText.visibility = View.VISIBLE
                }
            }
            // Placed after the when, so the spinner stops on both success and failure.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun toggleFavourite(product: Product) {
        lifecycleScope.launch {
            // On success the grid is reloaded to show the new favourite state. On failure, only a
            // login-required result acts, by opening the login screen; any other failure is
            // dropped silently.
            when (val r = safeCall { RetrofitClient.api.toggleFavourite(ToggleFavouriteBody(product.sku)) }) {
                is ApiResult.Success -> loadProducts()
                is ApiResult.Failure -> if (r.loginRequired) {
                    startActivity(Intent(this@HomeActivity, LoginActivity::class.java))
                }
            }
        }
    }

    /**
     * isLoggedIn stays false until checkLoginState's response arrives, so a tap made before then
     * goes to the login screen.
     */
    private fun goToAccount() {
        if (isLoggedIn) {
            startActivity(Intent(this, AccountActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    private fun goToCart() {
        if (isLoggedIn) {
            startActivity(Intent(this, CartActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
    private fun goToFavourites() {
        if (isLoggedIn) startActivity(Intent(this, FavouritesActivity::class.java))
        else startActivity(Intent(this, LoginActivity::class.java))
    }
    private fun goToOrders() {
        if (isLoggedIn) startActivity(Intent(this, OrdersActivity::class.java))
        else startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun checkLoginState() {
        lifecycleScope.launch {
            when (val r = safeCall { RetrofitClient.api.me() }) {
                is ApiResult.Success -> {
                    isLoggedIn = r.data.loggedIn
                    // Takes the first space-separated word of the name, so "Ann Marie Lee" gives
                    // "Hi, Ann". A null user or name gives "Hi, Account".
                    val firstName = r.data.user?.name?.split(" ")?.firstOrNull()
                    binding.drawerAccountLabel.text = if (isLoggedIn)
                        "Hi, ${firstName ?: "Account"}" else "Login"
                }
                is ApiResult.Failure -> {
                    // Any failure, network errors included, is treated as logged out, which routes
                    // the guarded screens to login.
                    isLoggedIn = false
                    binding.drawerAccountLabel.text = "Login"
                }
            }
        }
    }

    private fun loadCartBadge() {
        // When offline this returns without touching the badge, so the badge keeps whatever state
        // it last had.
        if (!isOnline(this)) return
        lifecycleScope.launch {
            when (val r = safeCall { RetrofitClient.api.cartManage(CartManageBody("list")) }) {
                is ApiResult.Success -> {
                    // Prefers the server's count and falls back to the number of listed items. For
                    // example, a count of 150 shows "99+", and 0 hides the badge.
                    val count = r.data.count ?: r.data.items.size
                    if (count > 0) {
                        binding.cartBadge.text = if (count > 99) "99+" else count.toString()
                        binding.cartBadge.visibility = View.VISIBLE
                    } else {
                        binding.cartBadge.visibility = View.GONE
                    }
                }
                is ApiResult.Failure -> binding.cartBadge.visibility = View.GONE
            }
        }
    }

    private fun loadRate() {
        // Skipped when offline, as is the case on failure, so the rate row keeps its previous
        // values.
        if (!isOnline(this)) return
        lifecycleScope.launch {
            when (val r = safeCall { RetrofitClient.api.getRate() }) {
                is ApiResult.Success -> {
                    // Each rate is read from the rates map by key first and falls back to the flat
                    // per-gram field when the map or the key is missing.
                    binding.rate22k.text = "22K " + asRupees(r.data.rates?.get("gold_22k") ?: r.data.gold22kPerGram)
                    binding.rate24k.text = "24K " + asRupees(r.data.rates?.get("gold_24k") ?: r.data.gold24kPerGram)
                    binding.rateSilver.text = "Silver " + asRupees(r.data.rates?.get("silver") ?: r.data.silverPerGram)
                }
                is ApiResult.Failure -> { /* silent — rate row stays as it was */ }
            }
        }
    }

    /**
     * Skipped when offline, which leaves the previous chips, if any, in place.
     */
    private fun loadCategories() {
        if (!isOnline(this)) return
        lifecycleScope.launch {
            when (val r = safeCall { RetrofitClient.api.getCategories() }) {
                is ApiResult.Success -> {
                    // The layout manager and adapter are replaced on every successful load, so a
                    // refresh rebuilds the chip row from the new category list.
                    binding.categoryRecycler.layoutManager =
                        LinearLayoutManager(this@HomeActivity, RecyclerView.HORIZONTAL, false)
                    // Tapping a chip opens Collections filtered by that category's slug.
                    binding.categoryRecycler.adapter = CategoryChipAdapter(r.data.categories) { cat ->
                        val intent = Intent(this@HomeActivity, CollectionsActivity::class.java)
                            .putExtra(CollectionsActivity.EXTRA_CATEGORY, cat.slug)
                        startActivity(intent)
                    }
                }
                is ApiResult.Failure -> { /* silent */ }
            }
        }
    }
}
