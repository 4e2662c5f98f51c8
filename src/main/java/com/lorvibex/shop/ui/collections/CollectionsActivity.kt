/*
 * Shows a two-column product grid filtered by a collection picked from a spinner. The first filter
 * comes from the launching intent, or is all products if the intent has none. onCreate wires the
 * grid, the back button and pull-to-refresh, then launches the category request and the product
 * request as separate lifecycle-bound coroutines. selectedCategory is shared state: the intent
 * sets it, the spinner listener replaces it, and loadProducts reads it on every reload. A
 * favourite toggle reloads the list when it succeeds, and opens login when the failure is flagged
 * as needing it.
 */
package com.lorvibex.shop.ui.collections

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.Category
import com.lorvibex.shop.data.model.Product
import com.lorvibex.shop.data.model.ToggleFavouriteBody
import com.lorvibex.shop.databinding.ActivityCollectionsBinding
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.product.ProductDetailActivity
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.safeCall
import kotlinx.coroutines.launch

class CollectionsActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_CATEGORY = "extra_category"
    }

    private lateinit var binding: ActivityCollectionsBinding
    private lateinit var adapter: ProductAdapter
    private var categories: List<Category> = emptyList()
    /**
     * "all" means no filter, and loadProducts turns it into a null slug.
     */
    private var selectedCategory: String = "all"

    // When we programmatically set the spinner selection, Android fires onItemSelected.
    // Use this flag to ignore that automated call so it doesn't reload products unnecessarily.
    private var suppressSpinnerCallback = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A slug that matches no loaded category still filters the products, while the spinner
        // falls back to position 0.
        selectedCategory = intent.getStringExtra(EXTRA_CATEGORY) ?: "all"

        binding.backButton.setOnClickListener { finish() }
        // The first lambda opens the detail screen by SKU, and the second toggles the favourite.
        adapter = ProductAdapter(
            { product ->
                val intent = Intent(this, ProductDetailActivity::class.java)
                intent.putExtra(ProductDetailActivity.EXTRA_SKU, product.sku)
                startActivity(intent)
            },
            { product -> toggleFavourite(product) }
        )
        binding.productRecycler.layoutManager = GridLayoutManager(this, 2)
        binding.productRecycler.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadProducts() }

        loadCategories()
        loadProducts()
    }

    private fun loadCategories() {
        lifecycleScope.launch {
            // If this request fails, the spinner gets no adapter or listener, so the filter stays
            // whatever the intent gave.
            when (val result = safeCall { RetrofitClient.api.getCategories() }) {
                is ApiResult.Success -> {
                    categories = result.data.categories
                    // Position 0 is the extra "All Collections" entry, so spinner position p maps
                    // to categories[p - 1].
                    val labels = mutableListOf("All Collections")
                    labels.addAll(categories.map { it.label })
                    val spinnerAdapter = ArrayAdapter(
                        this@CollectionsActivity,
                        android.R.layout.simple_spinner_item,
                        labels
                    )
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                    // Set adapter and selection while suppressing the programmatic selection callback.
                    suppressSpinnerCallback = true
                    binding.categorySpinner.adapter = spinnerAdapter

                    val preselectIndex = categories.indexOfFirst { it.slug == selectedCategory }
                    // If the selected slug is at categories index 2, the spinner selects position
                    // 3. A slug that is not found selects 0.
                    binding.categorySpinner.setSelection(if (preselectIndex >= 0) preselectIndex + 1 else 0)

                    // Clear the suppression flag after this UI update. Posting ensures we run
                    // after the current message/layout pass so the programmatic selection won't reload products.
                    binding.categorySpinner.post { suppressSpinnerCallback = false }

                    // The flag still guards this listener, because Android can deliver the
                    // programmatic selection later, during layout.
                    binding.categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            if (suppressSpinnerCallback) return
                            // Position 0 maps back to "all", and position 3 maps back to
                            // categories[2].slug.
                            selectedCategory = if (position == 0) "all" else categories[position - 1].slug
                            loadProducts()
                        }
                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }
                is ApiResult.Failure -> { /* Spinner stays empty */ }
            }
        }
    }

    private fun loadProducts() {
        // Turning the refresh indicator on here covers pull-to-refresh and code-triggered reloads
        // alike. It is cleared after both result branches.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            val slug = if (selectedCategory == "all") null else selectedCategory
            when (val result = safeCall { RetrofitClient.api.getProducts(slug) }) {
                is ApiResult.Success -> {
                    adapter.submitList(result.data.products)
                    // The text is reset on each success because a failure overwrites it with the
                    // error message.
                    binding.emptyText.text = "No products in this collection."
                    binding.emptyText.visibility = if (result.data.products.isEmpty()) View.VISIBLE else View.GONE
                }
                is ApiResult.Failure -> {
                    binding.emptyText.text = result.message
                    binding.emptyText.visibility = View.VISIBLE
                }
            }
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun toggleFavourite(product: Product) {
        lifecycleScope.launch {
            when (val result = safeCall {
                RetrofitClient.api.toggleFavourite(ToggleFavouriteBody(product.sku))
            }) {
                is ApiResult.Success -> loadProducts()
                is ApiResult.Failure -> if (result.loginRequired) startActivity(Intent(this@CollectionsActivity, LoginActivity::class.java))
            }
        }
    }
}
