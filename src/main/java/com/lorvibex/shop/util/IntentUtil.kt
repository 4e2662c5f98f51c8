package com.lorvibex.shop.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri

/** Hands a phone number, place or link to the app on the device that deals with it. */
object IntentUtil {

    fun call(context: Context, phone: String) =
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

    // WhatsApp's click-to-chat link takes the number as digits only, country code first.
    fun whatsapp(context: Context, phone: String) =
        openUrl(context, "https://wa.me/" + phone.filter { it.isDigit() })

    fun openMaps(context: Context, place: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place))))

    fun openUrl(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Whether the device has a connected network. */
fun isOnline(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    return cm.activeNetworkInfo?.isConnected == true
}
