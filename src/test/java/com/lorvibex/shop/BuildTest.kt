/*
 * Checks the build's wiring rather than user flows: that the committed R classes agree with the
 * packaged resources, that every manifest activity opens and sets one content view, that the two
 * adapters bind rows and call back correctly, and how asPercent formats numbers.
 */
package com.lorvibex.shop

import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.TextView
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.CartItem
import com.lorvibex.shop.data.model.Product
import com.lorvibex.shop.databinding.ItemCartBinding
import com.lorvibex.shop.databinding.ItemProductBinding
import com.lorvibex.shop.ui.cart.CartAdapter
import com.lorvibex.shop.ui.collections.ProductAdapter
import com.lorvibex.shop.util.asPercent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class BuildTest : ShopTest() {

    @Test
    fun committedRClassesNameTheSameResources() {
        val res = org.robolectric.RuntimeEnvironment.getApplication().resources
        var checked = 0
        for (r in listOf(R::class.java, androidx.drawerlayout.R::class.java, androidx.recyclerview.R::class.java)) {
            // styleable holds arrays and attribute offsets rather than resource ids, so it is
            // skipped, and only int fields are checked.
            for (type in r.declaredClasses.filter { it.simpleName != "styleable" }) {
                for (field in type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
                    val id = field.getInt(null)
                    // Each id must resolve to a resource of the type its nested class names, with
                    // the field name as the failure message.
                    assertEquals(field.name, type.simpleName, res.getResourceTypeName(id))
                    // Style entries use dots where the field name has underscores, so a field A_B
                    // must match the entry A.B.
                    val name = if (type.simpleName == "style") field.name.replace('_', '.') else field.name
                    assertEquals(name, res.getResourceEntryName(id))
                    checked++
                }
            }
        }
        // Pins the total field count, so adding or removing a resource id in these classes fails
        // the test until the number is updated.
        assertEquals(185, checked)
    }

    @Test
    fun everyManifestActivityOpensWithItsLayout() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!
        assertEquals(13, activities.size)
        for (info in activities) {
            // Both extras are supplied to every activity so screens that need a SKU or an order
            // reference can start.
            val activity = open(Class.forName(info.name) as Class<android.app.Activity>) {
                putExtra("extra_sku", "RNG22-B7")
                putExtra("extra_reference", "AV1")
            }
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // Exactly one child under content means the activity set a single layout.
            assertEquals(info.name, 1, content.childCount)
        }
    }

    @Test
    fun adaptersBindRowsAndCallBack() {
        // A real activity supplies a themed context for inflating the rows.
        val parent = FrameLayout(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        val product = RetrofitClient.gson.fromJson(
            """{"sku":"A1","name":"Ring","unit_price":1500.0,"mrp_metal_value":1600.0,"discount_percent":12.5,"is_favourite":true}""",
            Product::class.java,
        )
        val clicked = mutableListOf<String>()
        val products = ProductAdapter({ clicked += "open ${it.sku}" }, { clicked += "heart ${it.sku}" })
        products.submitList(listOf(product))
        val card = products.createViewHolder(parent, 0).also { products.bindViewHolder(it, 0) }.binding
        // With a discount of 12.5 the MRP and badge are filled in, and is_favourite gives the
        // filled heart.
        assertEquals(listOf("Ring", "1,500", "1,600", "12.5% OFF", "♥"),
            listOf(card.productName, card.productPrice, card.productMrp, card.discountBadge, card.favouriteButton).map { it.text.toString() })
        card.root.performClick()
        card.favouriteButton.performClick()
        assertEquals(listOf("open A1", "heart A1"), clicked)

        val item = RetrofitClient.gson.fromJson(
            """{"sku":"B2","name":"Chain","quantity":1,"unavailable":true,"line_total":2400.0}""", CartItem::class.java,
        )
        val changes = mutableListOf<String>()
        val cart = CartAdapter(onQtyChange = { i, q -> changes += "${i.sku}=$q" }, onRemove = { changes += "remove ${it.sku}" })
        cart.submitList(listOf(item))
        val row = cart.createViewHolder(parent, 0).also { cart.bindViewHolder(it, 0) }.binding
        assertEquals(listOf("Chain", "2,400", "1"), listOf(row.itemName, row.itemLineTotal, row.qtyText).map { it.text.toString() })
        assert(row.itemUnavailable.shown)
        // At quantity 1 the minus tap is ignored, so only the plus tap (quantity 2) and the remove
        // reach the callbacks.
        row.qtyMinusButton.performClick()
        row.qtyPlusButton.performClick()
        row.removeButton.performClick()
        assertEquals(listOf("B2=2", "remove B2"), changes)
    }

    @Test
    fun asPercentKeepsTheFraction() {
        // A whole number drops its fraction; 12.5 keeps it.
        assertEquals("12%", 12.0.asPercent())
        assertEquals("12.5%", 12.5.asPercent())
    }
}
