/*
 * Renders the launch flow once for inspection: the splash runs with native graphics on a fixed 360
 * by 720 dp xhdpi screen, the Home it starts is built from the very intent it sent, and the test
 * waits on both Home recyclers before dumping text and pixels. The texts helper reads each adapter
 * row by binding it into a new holder, so rows off screen are read too.
 */
package com.lorvibex.shop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvibex.shop.databinding.ActivityHomeBinding
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.splash.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): launches the launcher, SplashActivity, under Robolectric against the
 * stub backend, lets it hand over to Home, prints what Home shows and saves target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart : ShopTest() {

    private fun RecyclerView.texts(id: Int): List<String> {
        val adapter = adapter ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until a.itemCount).map { i ->
            val holder = a.createViewHolder(this, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            // Throws if a row has no view with the given id.
            holder.itemView.findViewById<TextView>(id)!!.text.toString()
        }
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper 600 ms so work the splash posted for that span runs before its
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val b = home.binding<ActivityHomeBinding>()
        waitUntil { (b.productRecycler.adapter?.itemCount ?: 0) > 0 && b.categoryRecycler.adapter != null }

        println("Rates: ${b.rate22k.text} | ${b.rate24k.text} | ${b.rateSilver.text}")
        println("Categories: ${b.categoryRecycler.texts(R.id.chipLabel).joinToString()}")
        println("Products: ${b.productRecycler.texts(R.id.productName).joinToString()}")
        println("Drawer: ${b.drawerAccountLabel.text}")

        val root = home.window.decorView
        // At xhdpi one dp is two pixels, so the 360 dp wide window draws into a 720-pixel-wide
        // bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/home.png")
    }
}
