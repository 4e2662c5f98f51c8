/*
 * Shows the splash layout, waits 600 milliseconds, then opens HomeActivity and finishes itself so
 * Back does not return to the splash screen.
 */
package com.lorvibex.shop.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lorvibex.shop.databinding.ActivitySplashBinding
import com.lorvibex.shop.ui.home.HomeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs in the activity's lifecycle scope, so the delayed navigation is cancelled if the
        // activity is destroyed during the wait.
        lifecycleScope.launch {
            delay(600)
            startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
            finish()
        }
    }
}
