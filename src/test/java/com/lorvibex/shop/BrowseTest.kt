/*
 * Walks product browsing as a signed-out user against the stub backend's catalogue: which drawer
 * entries need login, how the collections list filters by category, and how the product detail
 * screen prices, varies and blocks items. Recycler contents are read by binding each position into
 * a new holder rather than from what happens to be on screen.
 */
package com.lorvibex.shop

import android.content.Intent
import android.widget.TextView
import com.lorvibex.shop.databinding.ActivityCollectionsBinding
import com.lorvibex.shop.databinding.ActivityHomeBinding
import com.lorvibex.shop.databinding.ActivityProductDetailBinding
import com.lorvibex.shop.databinding.ItemProductBinding
import com.lorvibex.shop.ui.collections.CollectionsActivity
import com.lorvibex.shop.ui.collections.ProductAdapter
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.product.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BrowseTest : ShopTest() {

    private fun names(b: ActivityCollectionsBinding): List<String> {
        val adapter = b.productRecycler.adapter as ProductAdapter
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(b.productRecycler, 0).also { adapter.bindViewHolder(it, i) }.binding.productName.text.toString()
        }
    }

    @Test
    fun homeDrawerRoutesLoggedOutScreensToLogin() {
        val home = open(HomeActivity::class.java)
        val b = home.binding<ActivityHomeBinding>()
        waitUntil { b.drawerAccountLabel.text == "Login" }
        // Each of these entries must send a signed-out user to Login, while Collections opens
        // directly.
        for (item in listOf(b.drawerAccount, b.drawerCart, b.drawerOrders, b.drawerFavourites, b.accountButton, b.cartButton)) {
            item.performClick()
            assertEquals(LoginActivity::class.java.name, started(home))
        }
        b.drawerCollections.performClick()
        assertEquals(CollectionsActivity::class.java.name, started(home))
    }

    @Test
    fun collectionsListsAllThenOneCategory() {
        val all = open(CollectionsActivity::class.java).binding<ActivityCollectionsBinding>()
        // The catalogue starts with all 8 products and 5 spinner entries; entry 4 narrows the list
        // to the two silver items.
        waitUntil { all.productRecycler.adapter!!.itemCount == 8 && all.categorySpinner.count == 5 }
        all.categorySpinner.setSelection(4)
        waitUntil { all.productRecycler.adapter!!.itemCount == 2 }
        assertEquals(listOf("Silver Coin 10 g", "Silver Anklets (pair)"), names(all))
        // Refreshing keeps the chosen category: the list still holds 2 items.
        pullToRefresh(all.swipeRefresh)
        assertEquals(2, all.productRecycler.adapter!!.itemCount)

        val chains = open(CollectionsActivity::class.java) { putExtra("extra_category", "chains") }.binding<ActivityCollectionsBinding>()
        waitUntil { chains.categorySpinner.count == 5 && chains.productRecycler.adapter!!.itemCount == 2 }
        // The category extra preselects its spinner entry, position 2 for chains.
        assertEquals(2, chains.categorySpinner.selectedItemPosition)
        assertEquals(listOf("Pure Gold Chain", "Heavy Rope Chain"), names(chains))
    }

    private fun detail(sku: String): Pair<ProductDetailActivity, ActivityProductDetailBinding> {
        val activity = open(ProductDetailActivity::class.java) { putExtra("extra_sku", sku) }
        val b = activity.binding<ActivityProductDetailBinding>()
        // Returns once the status leaves its loading text, whether the product loaded or failed.
        waitUntil { b.statusText.text != "Loading…" }
        return activity to b
    }

    @Test
    fun productDetailBreaksDownWeightAndPiecePrices() {
        val (_, chain) = detail("CHN24-01")
        assertEquals("SKU: CHN24-01 · 24K Gold · 10 g", chain.productMeta.text.toString())
        // Worked breakdown: metal 74,700 less 12.5% (9,337.5, shown 9,338) is 65,362; plus making
        // 1,500 is 66,862; GST at 3% of that is 2,005.86, shown 2,006; total 68,868, equal to the
        // headline price.
        assertEquals(listOf("68,868", "74,700", "12.5% OFF", "74,700", "-9,338", "1,500", "GST (3%)", "2,006", "68,868"),
            listOf(chain.productPrice, chain.productMrp, chain.discountBadge, chain.valMetal, chain.valDiscount, chain.valMaking,
                chain.labelGst, chain.valGst, chain.valTotal).map { it.text.toString() })
        assert(chain.rowMaking.shown && chain.rowDiscount.shown && chain.buyControlsRow.shown && !chain.unavailableCard.shown)

        val (_, coin) = detail("SLV-COIN10")
        assertEquals("SKU: SLV-COIN10 · Silver", coin.productMeta.text.toString())
        assertEquals("1,133", coin.valTotal.text.toString())
        // A silver coin with no making charge, discount or variants hides all those rows.
        assert(!coin.rowMaking.shown && !coin.rowDiscount.shown && !coin.discountBadge.shown && !coin.variantScroll.shown)
    }

    @Test
    fun productDetailVariantsAndUnavailableCard() {
        val (ring, b) = detail("RNG22-B7")
        assert(b.variantScroll.shown)
        val chips = (0 until b.variantChipRow.childCount).map { b.variantChipRow.getChildAt(it) as TextView }
        assertEquals(listOf("Size 7", "Size 9"), chips.map { it.text.toString() })
        // The product's own size is the selected chip.
        assert(chips[0].isSelected && !chips[1].isSelected)
        chips[1].performClick()
        val next = shadowOf(ring).nextStartedActivity
        assertEquals("RNG22-B9", next.getStringExtra("extra_sku"))
        // Choosing another size opens that SKU's detail screen and closes the current one.
        assert(ring.isFinishing)

        val (_, rope) = detail("CHN22-ROPE")
        // A made-to-order item swaps the buy controls for the unavailable card and its note.
        assert(!rope.buyControlsRow.shown && rope.unavailableCard.shown)
        assertEquals("Made to order: please visit the showroom.", rope.unavailableNoteText.text.toString())
    }
}
