/*
 * Checks that the splash screen, once set up, starts Home and finishes itself within 600 ms of
 * main-looper time.
 */
package com.lorvibex.shop

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class LaunchTest : ShopTest() {

    @Test
    fun splashHandsOverToHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by 600 ms, running anything posted with a delay up to
        // then, with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(HomeActivity::class.java.name, started(splash))
        assert(splash.isFinishing)
    }
}
