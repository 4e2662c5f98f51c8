/*
 * Checks the home screen against the stub: the metal rates, eight products, the logged-out account
 * label and the hidden cart badge. It also checks that a pull to refresh keeps the same list and
 * that a category chip starts the next screen with its category key.
 */
package com.lorvibex.shop

import android.widget.TextView
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.CartManageBody
import com.lorvibex.shop.databinding.ActivityHomeBinding
import com.lorvibex.shop.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeTest : ShopTest() {

    /**
     * The screen counts as loaded only once products, categories, the 22K rate and the drawer's
     * account label are all present, since the assertions below read all four.
     */
    private fun ActivityHomeBinding.loaded() =
        (productRecycler.adapter?.itemCount ?: 0) > 0 && categoryRecycler.adapter != null && rate22k.text.length > 4 &&
            drawerAccountLabel.text.isNotEmpty()

    @Test
    fun showsRatesChipsProductsAndRoutesChipToCollections() {
        val home = open(HomeActivity::class.java)
        val b = home.binding<ActivityHomeBinding>()
        waitUntil { b.loaded() }
        assertEquals("22K 6,850", b.rate22k.text.toString())
        assertEquals("24K 7,470", b.rate24k.text.toString())
        assertEquals("Silver 92", b.rateSilver.text.toString())
        assertEquals(8, b.productRecycler.adapter!!.itemCount)
        assertEquals("Login", b.drawerAccountLabel.text.toString())
        assert(!b.cartBadge.shown)
        // Refreshing must reload the same eight items rather than add to them.
        pullToRefresh(b.swipeRefresh)
        assertEquals(8, b.productRecycler.adapter!!.itemCount)

        // Measures and lays out the chip list so its view holders exist; without layout,
        // findViewHolderForAdapterPosition returns null.
        b.categoryRecycler.measure(0, 0); b.categoryRecycler.layout(0, 0, 1000, 100)
        val chip = b.categoryRecycler.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("Chains", chip.text.toString())
        chip.performClick()
        val next = org.robolectric.Shadows.shadowOf(home).nextStartedActivity
        // The chip labelled Chains passes the lowercase key chains.
        assertEquals("chains", next.getStringExtra("extra_category"))
    }
}
