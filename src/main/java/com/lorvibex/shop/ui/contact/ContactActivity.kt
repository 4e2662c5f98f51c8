/*
 * Shows a contact screen whose buttons pass fixed phone numbers and a place query to IntentUtil
 * helpers. The back button only finishes this activity.
 */
package com.lorvibex.shop.ui.contact

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import com.lorvibex.shop.databinding.ActivityContactBinding
import com.lorvibex.shop.util.IntentUtil

class ContactActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }
        // Each location's call and WhatsApp buttons repeat the same number string, so changing a
        // location's contact means editing both of its lines.
        binding.callAulButton.setOnClickListener { IntentUtil.call(this, "+915550100001") }
        binding.whatsappAulButton.setOnClickListener { IntentUtil.whatsapp(this, "+915550100001") }
        binding.callPattamundaiButton.setOnClickListener { IntentUtil.call(this, "+915550100002") }
        binding.whatsappPattamundaiButton.setOnClickListener { IntentUtil.whatsapp(this, "+915550100002") }
        binding.mapsButton.setOnClickListener {
            IntentUtil.openMaps(this, "Example Store, Sample City")
        }
    }
}
