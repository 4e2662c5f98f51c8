package com.lorvibex.shop

import android.app.Application
import com.lorvibex.shop.data.api.RetrofitClient

/**
 * Application entry point. Wires up the single RetrofitClient (and therefore the
 * persistent cookie jar) used across the app.
 */
class AviramApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Runs before any activity, so RetrofitClient.api and cookieJar() never hit their
        // not-initialised check.
        RetrofitClient.init(this)
    }
}
