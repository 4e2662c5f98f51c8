/*
 * Shows a fixed information screen through its view binding and wires two buttons: one closes the
 * screen, the other opens the contact screen.
 */
package com.lorvibex.shop.ui.about

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorvibex.shop.databinding.ActivityAboutBinding
import com.lorvibex.shop.ui.contact.ContactActivity

/**
 * About — static screen. No network call.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }
        binding.contactButton.setOnClickListener {
            // Contact is stacked above this screen, so pressing Back from contact returns here.
            startActivity(Intent(this, ContactActivity::class.java))
        }
    }
}
