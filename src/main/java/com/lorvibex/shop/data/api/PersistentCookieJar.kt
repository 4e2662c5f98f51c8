/*
 * Keeps HTTP cookies per host in an in-memory map and mirrors every change into SharedPreferences,
 * so the session survives a process restart. The constructor reloads every stored host before any
 * request and skips unreadable entries. saveFromResponse merges incoming cookies by name, and
 * loadForRequest prunes expired ones, writing back only when something was removed. The public
 * methods synchronize on the instance, so calls from OkHttp threads do not interleave on the map.
 */
package com.lorvibex.shop.data.api

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * A write-through, persistent CookieJar backed by SharedPreferences.
 *
 * Every received cookie is persisted as soon as saveFromResponse() is called,
 * so the session survives process restarts.
 */
class PersistentCookieJar(context: Context) : CookieJar {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("shop_cookies", Context.MODE_PRIVATE)

    /**
     * A host can keep an empty list here, for example after a response that only cleared cookies,
     * and its stored set is then empty too.
     */
    private val memoryCache = mutableMapOf<String, MutableList<Cookie>>()

    init {
        // Restore anything persisted from a previous app launch.
        val hosts = prefs.getStringSet(KEY_HOSTS, emptySet()) ?: emptySet()
        for (host in hosts) {
            val stored = prefs.getStringSet(cookieKeyFor(host), emptySet()) ?: emptySet()
            val cookies = stored.mapNotNull { deserializeCookie(it) }.toMutableList()
            if (cookies.isNotEmpty()) memoryCache[host] = cookies
        }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isEmpty()) return
        val host = url.host
        val hostCookies = memoryCache.getOrPut(host) { mutableListOf() }
        for (newCookie in cookies) {
            // Cookies are matched by name alone within the host, so a new value for an existing
            // name replaces the old one.
            hostCookies.removeAll { it.name == newCookie.name } // replace same-named cookie
            // For example, a clearing Set-Cookie with Max-Age=0 arrives as a persistent cookie
            // whose expiresAt is already past. Its namesake is removed and nothing is re-added,
            // which deletes it.
            if (!newCookie.persistent || newCookie.expiresAt > System.currentTimeMillis()) { // drop already-expired maxage=0 clears
                hostCookies.add(newCookie)
            }
        }
        // The whole host list is rewritten once after the loop, so a single apply covers all
        // cookies from the response.
        persist(host, hostCookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val host = url.host
        val cookies = memoryCache[host] ?: return emptyList()
        // Drop anything that has since expired.
        val valid = cookies.filter { !it.persistent || it.expiresAt > System.currentTimeMillis() }
        // Cache and storage are rewritten only when filtering dropped at least one cookie, so
        // ordinary requests cause no disk write.
        if (valid.size != cookies.size) {
            memoryCache[host] = valid.toMutableList()
            persist(host, valid)
        }
        return valid
    }

    @Synchronized
    fun clearAll() {
        val hosts = prefs.getStringSet(KEY_HOSTS, emptySet()) ?: emptySet()
        prefs.edit().apply {
            for (host in hosts) remove(cookieKeyFor(host))
            remove(KEY_HOSTS)
            apply()
        }
        memoryCache.clear()
    }

    /**
     * Re-adds the host to the hosts index every time so the constructor can find its cookie key on
     * the next launch.
     */
    private fun persist(host: String, cookies: List<Cookie>) {
        val editor = prefs.edit()
        val hosts = (prefs.getStringSet(KEY_HOSTS, emptySet()) ?: emptySet()).toMutableSet()
        hosts.add(host)
        editor.putStringSet(KEY_HOSTS, hosts)
        editor.putStringSet(cookieKeyFor(host), cookies.map { serializeCookie(it) }.toSet())
        editor.apply()
    }

    private fun cookieKeyFor(host: String) = "cookies_$host"

    // Simple comma-free serialization: fields are Base64-encoded so commas/newlines
    // inside name/value/path can't corrupt the format.
    private fun serializeCookie(c: Cookie): String {
        val parts = listOf(
            c.name, c.value, c.domain, c.path,
            c.expiresAt.toString(), c.secure.toString(), c.httpOnly.toString()
        )
        return parts.joinToString(",") { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) }
    }

    private fun deserializeCookie(s: String): Cookie? {
        val parts = s.split(",")
        // Base64 output never contains a comma, so a well-formed entry splits into exactly seven
        // parts, and any other count is dropped.
        if (parts.size != 7) return null
        return try {
            val decoded = parts.map { String(Base64.decode(it, Base64.NO_WRAP)) }
            Cookie.Builder()
                .name(decoded[0])
                .value(decoded[1])
                .domain(decoded[2])
                .path(decoded[3])
                .expiresAt(decoded[4].toLong())
                .apply {
                    if (decoded[5].toBoolean()) secure()
                    if (decoded[6].toBoolean()) httpOnly()
                }
                .build()
        } catch (e: Exception) {
            // A bad Base64 field, a non-numeric expiry or a value the Cookie builder rejects
            // yields null, which the constructor's mapNotNull skips.
            null
        }
    }

    companion object {
        private const val KEY_HOSTS = "hosts"
    }
}
