/*
 * Builds one Retrofit instance on the first init and shares it app-wide. It is backed by an OkHttp
 * client that uses the persistent cookie jar, BASIC logging and 20-second timeouts. init must run
 * before api or cookieJar(), which otherwise throw IllegalStateException from checkNotNull.
 */
package com.lorvibex.shop.data.api

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Single, app-wide networking setup.
 *
 * The OkHttp client is given a [PersistentCookieJar] (cookies saved to
 * SharedPreferences, not just RAM) and a logging interceptor.
 */
object RetrofitClient {
    /**
     * The trailing slash matters, because Retrofit resolves relative paths such as api/me.php
     * under it, giving BASE_URL followed by api/me.php.
     */
    const val BASE_URL = "https://store.example/"

    @Volatile
    private var retrofit: Retrofit? = null

    @Volatile
    private var cookieJarInstance: PersistentCookieJar? = null

    val gson: Gson = GsonBuilder().create()

    fun init(context: Context) {
        // This is a lock-free fast path. The volatile field and the second null check inside
        // synchronized make repeated or concurrent calls build the client only once.
        if (retrofit != null) return
        synchronized(this) {
            if (retrofit == null) {
                val cookieJar = PersistentCookieJar(context)
                cookieJarInstance = cookieJar
                // BASIC logs only the request and response lines, not headers or bodies, so cookie
                // values are not written to the log.
                val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
                val client = OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .addInterceptor(logging)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build()
                retrofit = Retrofit.Builder()
                    // The system property "shop.baseUrl" points the app at another backend, such
                    // as the stub one on this machine (README).
                    .baseUrl(System.getProperty("shop.baseUrl") ?: BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
        }
    }

    val api: ApiService
        get() {
            val retrofit = checkNotNull(retrofit) {
                "RetrofitClient.init(context) must be called first \u2014 see AviramApplication."
            }
            // Each read calls create, which returns a new ApiService proxy over the same Retrofit
            // and OkHttp client, so connections and cookies are still shared.
            return retrofit.create(ApiService::class.java)
        }

    fun cookieJar(): PersistentCookieJar = checkNotNull(cookieJarInstance) {
        "RetrofitClient.init(context) must be called first \u2014 see AviramApplication."
    }
}
