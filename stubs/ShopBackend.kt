// Stub backend: stands in for the shop's backend (the api/*.php endpoints in ApiService), which
// can't be had here. It answers only the endpoints the app calls, from stubs/seed.json, with the
// shop's rules: sessions by cookie, OTP, prices from the rates, favourites, cart, coupon and
// wallet, orders and the payment signature check. Google's token check and Razorpay's servers are
// stood in for plainly: the ID token's claims are read unchecked, and payments are signed with
// the stub's own key secret.
package com.lorvibex.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToLong

class ApiError(val status: Int, message: String, val loginRequired: Boolean = false) : Exception(message)

object ShopBackend {
    const val KEY_ID = "rzp_test_stub"
    private const val KEY_SECRET = "stub_secret_7f3a"
    private const val COOKIE = "SHOPSESSID"

    private val gson = Gson()
    private val random = SecureRandom()
    private var server: HttpServer? = null
    lateinit var baseUrl: String
        private set
    private lateinit var state: ShopState

    /** Starts the server on this machine's loopback address (once) and answers its base URL. */
    @Synchronized
    fun start(seed: File = File("stubs/seed.json")): String {
        if (server == null) {
            state = ShopState(gson.fromJson(seed.readText(), Seed::class.java))
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            http.createContext("/api/") { handle(it) }
            http.executor = Executors.newCachedThreadPool()
            http.start()
            server = http
            baseUrl = "http://${http.address.address.hostAddress}:${http.address.port}/"
        }
        return baseUrl
    }

    /** The last login code sent to [phone]: the stub's stand-in for the email. */
    fun lastCode(phone: String): String? = synchronized(state) { state.codes[phone]?.code }

    /** Signs a payment as Razorpay's servers would, with the key secret the stub checks against. */
    fun sign(orderId: String, paymentId: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(KEY_SECRET.toByteArray(), "HmacSHA256"))
        return toHex(mac.doFinal("$orderId|$paymentId".toByteArray()))
    }

    fun hex(bytes: Int): String = toHex(ByteArray(bytes).also { random.nextBytes(it) })

    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    fun code(): String = (100000 + random.nextInt(900000)).toString()

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val endpoint = ex.requestURI.path.removePrefix("/api/")
            val query = parseQuery(ex.requestURI.rawQuery)
            val json = if (ex.requestMethod == "POST") {
                json(ex.requestBody.readBytes().toString(Charsets.UTF_8).ifBlank { "{}" })
            } else JsonObject()
            val token = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
                .map { it.trim() }.firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter("=")
            val call = Call(token, query, json, baseUrl)
            val answer = synchronized(state) { state.route(endpoint, call) }
            call.setCookie?.let { ex.responseHeaders.add("Set-Cookie", it) }
            200 to answer
        } catch (e: ApiError) {
            e.status to buildMap {
                put("error", e.message)
                if (e.loginRequired) put("login_required", true)
            }
        } catch (e: Exception) {
            400 to mapOf("error" to (e.message ?: "Bad request."))
        }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    // Sessions last 30 days; logging out sends the cookie back already expired.
    fun sessionCookie(token: String?): String =
        if (token == null) "$COOKIE=deleted; Path=/; Max-Age=0" else "$COOKIE=$token; Path=/; Max-Age=2592000; HttpOnly"

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    fun round2(v: Double): Double = (v * 100).roundToLong() / 100.0

    fun json(text: String): JsonObject = gson.fromJson(text, JsonObject::class.java)

    fun base64Url(part: String): String = String(Base64.getUrlDecoder().decode(part.trimEnd('=')))
}

/** One request: the session token sent, query and JSON body, and the cookie to send back. */
class Call(val token: String?, val query: Map<String, String>, val body: JsonObject, val baseUrl: String) {
    var setCookie: String? = null

    fun str(name: String): String =
        body.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()

    fun int(name: String, default: Int): Int =
        body.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: default

    fun bool(name: String): Boolean =
        body.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
}
