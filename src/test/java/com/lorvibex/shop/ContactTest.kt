/*
 * Checks that each contact button starts the expected dial, WhatsApp or maps intent, and that the
 * About screen's contact button opens the contact screen.
 */
package com.lorvibex.shop

import android.content.Intent
import android.widget.Button
import com.lorvibex.shop.ui.about.AboutActivity
import com.lorvibex.shop.ui.contact.ContactActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ContactTest : ShopTest() {

    @Test
    fun buttonsStartDialWhatsAppAndMaps() {
        val contact = open(ContactActivity::class.java)
        // The maps query is URL-encoded, with %20 for each space and %2C for the comma.
        val expected = mapOf(
            R.id.callAulButton to (Intent.ACTION_DIAL to "tel:+915550100001"),
            R.id.whatsappAulButton to (Intent.ACTION_VIEW to "https://wa.me/915550100001"),
            R.id.callPattamundaiButton to (Intent.ACTION_DIAL to "tel:+915550100002"),
            R.id.whatsappPattamundaiButton to (Intent.ACTION_VIEW to "https://wa.me/915550100002"),
            R.id.mapsButton to (Intent.ACTION_VIEW to "geo:0,0?q=Example%20Store%2C%20Sample%20City"),
        )
        // Each click is checked at once against the intent it started, compared as an action and
        // data-string pair.
        for ((id, intent) in expected) {
            contact.findViewById<Button>(id)!!.performClick()
            val sent = shadowOf(contact).nextStartedActivity
            assertEquals(intent, sent.action to sent.data.toString())
        }

        val about = open(AboutActivity::class.java)
        about.findViewById<Button>(R.id.contactButton)!!.performClick()
        assertEquals(ContactActivity::class.java.name, started(about))
    }
}
