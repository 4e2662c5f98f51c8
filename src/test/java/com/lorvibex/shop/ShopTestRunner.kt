package com.lorvibex.shop

import com.lorvibex.stub.ShopBackend
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs the app under Robolectric against the stub backend: one stub for the whole run, started
 * before the first AviramApplication builds the Retrofit client, which reads "shop.baseUrl".
 * The stub's classes stay outside Robolectric's sandbox, so tests and the server share its state.
 */
class ShopTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        System.setProperty("shop.baseUrl", ShopBackend.start())
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.lorvibex.stub")
            .build()
}
