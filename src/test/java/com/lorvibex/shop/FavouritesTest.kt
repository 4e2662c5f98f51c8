/*
 * Checks the heart button on product cards and on the detail screen. Logged out, it leads to
 * login; logged in, it toggles a favourite that every screen shows. The Favourites screen lists
 * favourites and drops one when it is unhearted.
 */
package com.lorvibex.shop

import androidx.recyclerview.widget.RecyclerView
import com.lorvibex.shop.databinding.ActivityCollectionsBinding
import com.lorvibex.shop.databinding.ActivityFavouritesBinding
import com.lorvibex.shop.databinding.ActivityHomeBinding
import com.lorvibex.shop.databinding.ActivityProductDetailBinding
import com.lorvibex.shop.databinding.ItemProductBinding
import com.lorvibex.shop.ui.collections.CollectionsActivity
import com.lorvibex.shop.ui.collections.ProductAdapter
import com.lorvibex.shop.ui.favourites.FavouritesActivity
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.product.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class FavouritesTest : ShopTest() {

    /** The card at [position], bound as the grid binds it. */
    private fun card(recycler: RecyclerView, position: Int): ItemProductBinding {
        // A new view holder is created and bound on each call. The card therefore shows the
        // adapter's data at that moment, with no layout pass needed.
        val adapter = recycler.adapter as ProductAdapter
        return adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, position) }.binding
    }

    @Test
    fun heartOpensLoginWhenLoggedOut() {
        val home = open(HomeActivity::class.java)
        val b = home.binding<ActivityHomeBinding>()
        waitUntil { b.productRecycler.adapter!!.itemCount > 0 }
        card(b.productRecycler, 0).favouriteButton.performClick()
        waitUntil { started(home) == LoginActivity::class.java.name }
    }

    @Test
    fun heartTogglesOnEveryScreenAndFavouritesListsThem() {
        login(freshPhone(), "Ravi Sahu", "ravi@example.com")
        val home = open(HomeActivity::class.java).binding<ActivityHomeBinding>()
        waitUntil { home.productRecycler.adapter!!.itemCount > 0 }
        card(home.productRecycler, 0).favouriteButton.performClick()
        // The heart turns from ♡ to ♥ once the favourite is saved. Because card re-binds on every
        // check, the change shows up.
        waitUntil { card(home.productRecycler, 0).favouriteButton.text == "♥" }

        val collections = open(CollectionsActivity::class.java).binding<ActivityCollectionsBinding>()
        // All eight products show on Collections, and card 0 is already hearted, so the favourite
        // set on Home carries over.
        waitUntil { collections.productRecycler.adapter!!.itemCount == 8 }
        assertEquals("♥", card(collections.productRecycler, 0).favouriteButton.text)
        card(collections.productRecycler, 6).favouriteButton.performClick()
        waitUntil { card(collections.productRecycler, 6).favouriteButton.text == "♥" }

        // EAR18-FLR is hearted and then unhearted, so it must not appear in the Favourites list.
        val detail = open(ProductDetailActivity::class.java) { putExtra("extra_sku", "EAR18-FLR") }.binding<ActivityProductDetailBinding>()
        waitUntil { detail.productName.text.isNotEmpty() }
        detail.favouriteButton.performClick()
        waitUntil { detail.favouriteButton.text == "♥" }
        detail.favouriteButton.performClick()
        waitUntil { detail.favouriteButton.text == "♡" }

        val favourites = open(FavouritesActivity::class.java).binding<ActivityFavouritesBinding>()
        // Exactly two favourites remain, the ones set on Home and Collections, listed in this
        // order.
        waitUntil { favourites.productRecycler.adapter!!.itemCount == 2 }
        assertEquals(listOf("Classic Gold Band", "Silver Coin 10 g"), (0..1).map { card(favourites.productRecycler, it).productName.text.toString() })
        // Unhearting a card on Favourites removes it from the list.
        card(favourites.productRecycler, 0).favouriteButton.performClick()
        waitUntil { favourites.productRecycler.adapter!!.itemCount == 1 }
        assertEquals("Silver Coin 10 g", card(favourites.productRecycler, 0).productName.text.toString())
    }
}
