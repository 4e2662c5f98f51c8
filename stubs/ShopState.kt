// Stub backend's state and rules (see ShopBackend.kt): it stands in for the shop's backend, kept in
// memory and seeded from stubs/seed.json.
package com.lorvibex.stub

import com.google.gson.annotations.SerializedName

class Seed(
    val updated: String,
    val note: String,
    val rates: Map<String, Double>,
    @SerializedName("gst_rate") val gstRate: Double,
    val categories: List<Map<String, String>>,
    val showrooms: List<String>,
    val coupons: List<SeedCoupon>,
    val customers: List<SeedCustomer>,
    val products: List<SeedProduct>,
)

class SeedCoupon(val code: String, val type: String, val value: Double, @SerializedName("min_order") val minOrder: Double)

class SeedCustomer(
    val id: Int, val name: String, val email: String, val phone: String?, val wallet: Double,
    val city: String?, val state: String?, val pincode: String?, val cart: List<SeedCartLine>?,
)

class SeedCartLine(val sku: String, val quantity: Int)

class SeedProduct(
    val id: Int, val sku: String, val name: String, val category: String, val metal: String,
    @SerializedName("pricing_type") val pricingType: String,
    @SerializedName("weight_grams") val weightGrams: Double,
    @SerializedName("weight_min_grams") val weightMinGrams: Double?,
    @SerializedName("weight_max_grams") val weightMaxGrams: Double?,
    @SerializedName("making_type") val makingType: String?,
    val making: Double?,
    @SerializedName("piece_price") val piecePrice: Double?,
    @SerializedName("discount_percent") val discountPercent: Double?,
    @SerializedName("purchase_enabled") val purchaseEnabled: Boolean?,
    @SerializedName("unavailable_note") val unavailableNote: String?,
    @SerializedName("stock_status") val stockStatus: String?,
    val group: String?,
    @SerializedName("size_label") val sizeLabel: String?,
    val description: String?,
)

class UserRec(
    val id: Int, var name: String, val email: String, val phone: String?, var wallet: Double,
    val city: String? = null, val state: String? = null, val pincode: String? = null,
)

class PendingCode(val code: String, val name: String, val email: String)

class CartLine(val cartId: Int, val sku: String, var quantity: Int)

/** One priced line: a product at today's rates times a quantity. */
class Line(val product: SeedProduct, val quantity: Int, val price: Price)

class Price(
    val ratePerGram: Double, val mrpMetal: Double, val discountAmount: Double, val metal: Double,
    val making: Double, val subtotal: Double, val gst: Double, val unit: Double,
    val maxMetal: Double?, val maxUnit: Double?,
)

class Fulfilment(val type: String, val showroom: String, val address: String, val city: String, val state: String, val pincode: String)

class PendingOrder(
    val id: String, val userId: Int, val kind: String, val lines: List<Line>, val fulfilment: Fulfilment,
    val walletApplied: Double, val payable: Double,
)

class ShopState(private val seed: Seed) {
    private val users = seed.customers.map { UserRec(it.id, it.name, it.email, it.phone, it.wallet, it.city, it.state, it.pincode) }.toMutableList()
    private val sessions = mutableMapOf<String, Int>()
    val codes = mutableMapOf<String, PendingCode>()
    private val favourites = mutableMapOf<Int, MutableSet<String>>()
    private var nextCartId = 1
    private val carts = seed.customers.associate { c ->
        c.id to c.cart.orEmpty().map { CartLine(nextCartId++, it.sku, it.quantity) }.toMutableList()
    }.toMutableMap()
    private val pending = mutableMapOf<String, PendingOrder>()
    private val orders = mutableListOf<Map<String, Any?>>()
    private var nextReference = 10001

    fun route(endpoint: String, call: Call): Any = when (endpoint) {
        "request-otp.php" -> requestOtp(call)
        "verify-otp.php" -> verifyOtp(call)
        "google-login.php" -> googleLogin(call)
        "me.php" -> currentUser(call).let { mapOf("logged_in" to (it != null), "user" to it?.let(::userJson)) }
        "logout.php" -> {
            call.token?.let { sessions.remove(it) }
            call.setCookie = ShopBackend.sessionCookie(null)
            mapOf("success" to true)
        }
        "get-rate.php" -> mapOf(
            "rates" to seed.rates, "updated" to seed.updated, "note" to seed.note,
            "gold_22k_per_gram" to seed.rates["gold_22k"], "gold_24k_per_gram" to seed.rates["gold_24k"],
            "gold_18k_per_gram" to seed.rates["gold_18k"], "silver_per_gram" to seed.rates["silver"],
        )
        "get-categories.php" -> mapOf("categories" to seed.categories)
        "get-products.php" -> {
            val category = call.query["category"]
            val favs = currentUser(call)?.let { favouritesOf(it) }.orEmpty()
            mapOf("products" to seed.products.filter { category == null || it.category == category }
                .map { productJson(it, it.sku in favs) })
        }
        "get-product.php" -> productDetail(product(call.query["sku"].orEmpty()), currentUser(call))
        "toggle-favourite.php" -> {
            val favs = favouritesOf(requireUser(call))
            val sku = product(call.str("sku")).sku
            val favourited = if (sku in favs) { favs.remove(sku); false } else favs.add(sku)
            mapOf("success" to true, "favourited" to favourited)
        }
        "get-favourites.php" -> {
            val favs = favouritesOf(requireUser(call))
            mapOf("products" to seed.products.filter { it.sku in favs }.map { productJson(it, true) })
        }
        "cart-manage.php" -> cartManage(requireUser(call), call)
        "preview-product-checkout.php" -> {
            val user = requireUser(call)
            breakdown(listOf(productLine(call)), call.str("coupon_code"), call.bool("use_wallet"), user)
        }
        "preview-cart-checkout.php" -> {
            val user = requireUser(call)
            breakdown(cartLines(user), call.str("coupon_code"), call.bool("use_wallet"), user)
        }
        "create-product-order.php" -> createOrder(requireUser(call), "product", listOf(productLine(call)), call)
        "create-cart-order.php" -> requireUser(call).let { createOrder(it, "cart", cartLines(it), call) }
        "verify-product-payment.php" -> verifyPayment(requireUser(call), "product", call)
        "verify-cart-payment.php" -> verifyPayment(requireUser(call), "cart", call)
        "get-orders.php" -> {
            val user = requireUser(call)
            mapOf("orders" to orders.filter { it["user_id"] == user.id }.reversed())
        }
        else -> throw ApiError(404, "Unknown endpoint.")
    }

    // ---- Accounts and sessions ----

    private fun requestOtp(call: Call): Any {
        val phone = call.str("phone").filter { it.isDigit() }
        if (phone.length < 10) throw ApiError(400, "Please enter a valid mobile number.")
        val user = users.firstOrNull { it.phone == phone }
        val name = call.str("name")
        val email = call.str("email")
        if (user == null && (name.isEmpty() || !email.contains("@"))) throw ApiError(400, "new_account_needs_details")
        val sendTo = user?.email ?: email
        val code = ShopBackend.code()
        codes[phone] = PendingCode(code, user?.name ?: name, sendTo)
        // The login code is only printed to the console here and no mail is sent, although the
        // reply returns a masked email address for it.
        println("[stub backend] login code for $phone, mailed to $sendTo: $code")
        val masked = sendTo.take(1) + "****" + sendTo.substring(sendTo.indexOf('@'))
        return mapOf("success" to true, "masked_email" to masked, "new_account" to (user == null))
    }

    private fun verifyOtp(call: Call): Any {
        val phone = call.str("phone").filter { it.isDigit() }
        val pendingCode = codes[phone] ?: throw ApiError(400, "Please ask for a new login code.")
        if (call.str("otp") != pendingCode.code) throw ApiError(400, "That code is not correct. Please check your email and try again.")
        codes.remove(phone)
        val user = users.firstOrNull { it.phone == phone } ?: newUser(pendingCode.name, pendingCode.email, phone)
        return signIn(user, call)
    }

    // Stands in for Google's token check: the claims are read, the signature is not checked.
    private fun googleLogin(call: Call): Any {
        val claims = try {
            ShopBackend.json(ShopBackend.base64Url(call.str("credential").split(".")[1]))
        } catch (e: Exception) {
            throw ApiError(401, "Google sign-in could not be verified.")
        }
        // Only the email and name claims are read; the audience, issuer and expiry that Google's
        // ID-token verification checks are not looked at, so any well-formed token with an email
        // claim signs someone in.
        val email = claims.get("email")?.asString ?: throw ApiError(401, "Google sign-in could not be verified.")
        val user = users.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: newUser(claims.get("name")?.asString ?: email.substringBefore("@"), email, null)
        return signIn(user, call)
    }

    private fun newUser(name: String, email: String, phone: String?) =
        UserRec((users.maxOfOrNull { it.id } ?: 0) + 1, name, email, phone, 0.0).also { users.add(it) }

    private fun signIn(user: UserRec, call: Call): Any {
        val token = ShopBackend.hex(16)
        sessions[token] = user.id
        call.setCookie = ShopBackend.sessionCookie(token)
        return mapOf("success" to true, "user" to userJson(user))
    }

    private fun currentUser(call: Call): UserRec? =
        call.token?.let { sessions[it] }?.let { id -> users.first { it.id == id } }

    private fun requireUser(call: Call): UserRec =
        currentUser(call) ?: throw ApiError(401, "Please log in to continue.", loginRequired = true)

    private fun userJson(u: UserRec) = mapOf(
        "id" to u.id, "name" to u.name, "email" to u.email, "phone" to u.phone, "avatar" to null,
        "whatsapp_number" to u.phone, "address_line" to null, "city" to u.city, "state" to u.state, "pincode" to u.pincode,
    )

    private fun favouritesOf(user: UserRec) = favourites.getOrPut(user.id) { mutableSetOf() }

    // ---- Catalogue and prices ----

    private fun product(sku: String): SeedProduct =
        seed.products.firstOrNull { it.sku == sku } ?: throw ApiError(404, "Product not found.")

    private fun metalLabel(metal: String) = when (metal) {
        "gold_22k" -> "22K Gold"
        "gold_24k" -> "24K Gold"
        "gold_18k" -> "18K Gold"
        else -> "Silver"
    }

    /** Metal value = weight x rate (or the piece price), less the discount; then making; then GST. */
    fun price(p: SeedProduct): Price {
        val rate = seed.rates.getValue(p.metal)
        val discount = p.discountPercent ?: 0.0
        fun at(weight: Double): DoubleArray {
            val mrp = if (p.pricingType == "piece") p.piecePrice ?: 0.0 else weight * rate
            val discountAmount = mrp * discount / 100
            val making = when {
                p.pricingType == "piece" -> 0.0
                p.makingType == "per_gram" -> (p.making ?: 0.0) * weight
                else -> p.making ?: 0.0
            }
            val subtotal = mrp - discountAmount + making
            val gst = subtotal * seed.gstRate / 100
            return doubleArrayOf(mrp, discountAmount, mrp - discountAmount, making, subtotal, gst, subtotal + gst)
        }
        val r = at(p.weightGrams).map { ShopBackend.round2(it) }
        val max = p.weightMaxGrams?.let { at(it).map { v -> ShopBackend.round2(v) } }
        return Price(rate, r[0], r[1], r[2], r[3], r[4], r[5], r[6], max?.get(2), max?.get(6))
    }

    private fun productJson(p: SeedProduct, favourite: Boolean): Map<String, Any?> {
        val price = price(p)
        return mapOf(
            "id" to p.id, "sku" to p.sku, "name" to p.name, "category" to p.category, "metal" to p.metal,
            "metal_label" to metalLabel(p.metal), "pricing_type" to p.pricingType, "weight_grams" to p.weightGrams,
            "weight_min_grams" to p.weightMinGrams, "weight_max_grams" to p.weightMaxGrams, "photo_url" to null,
            "unit_price" to price.unit, "metal_value" to price.metal, "mrp_metal_value" to price.mrpMetal,
            "max_metal_value" to price.maxMetal, "discount_percent" to (p.discountPercent ?: 0.0),
            "stock_status" to (p.stockStatus ?: "in_stock"), "is_favourite" to favourite,
        )
    }

    private fun productDetail(p: SeedProduct, user: UserRec?): Map<String, Any?> {
        val price = price(p)
        val making = when {
            p.pricingType == "piece" -> "Included in the piece price"
            p.makingType == "per_gram" -> "₹${p.making?.toLong()} per gram"
            else -> "Flat ₹${p.making?.toLong()}"
        }
        val variants = p.group?.let { g ->
            seed.products.filter { it.group == g }.map { mapOf("sku" to it.sku, "label" to it.sizeLabel, "current" to (it.sku == p.sku)) }
        }
        return productJson(p, user != null && p.sku in favouritesOf(user)) + mapOf(
            "description" to p.description, "size_label" to p.sizeLabel,
            "weight_min_grams" to (p.weightMinGrams ?: p.weightGrams), "weight_max_grams" to (p.weightMaxGrams ?: p.weightGrams),
            "making_charge_display" to making, "discount_amount" to price.discountAmount, "making_charge" to price.making,
            "gst_rate" to seed.gstRate, "gst_amount" to price.gst, "subtotal" to price.subtotal, "rate_per_gram" to price.ratePerGram,
            "max_unit_price" to price.maxUnit, "purchase_enabled" to (p.purchaseEnabled != false),
            "unavailable_note" to p.unavailableNote, "variants" to variants,
        )
    }

    // ---- Cart ----

    private fun cartOf(user: UserRec) = carts.getOrPut(user.id) { mutableListOf() }

    private fun cartManage(user: UserRec, call: Call): Any {
        val cart = cartOf(user)
        val sku = call.str("sku")
        val quantity = call.int("quantity", 1)
        when (call.str("action")) {
            "list" -> Unit
            "add" -> {
                val p = product(sku)
                if (p.purchaseEnabled == false) throw ApiError(400, "This item can't be ordered online.")
                if (quantity < 1) throw ApiError(400, "Quantity must be at least 1.")
                val line = cart.firstOrNull { it.sku == sku }
                if (line != null) line.quantity += quantity else cart.add(CartLine(nextCartId++, sku, quantity))
            }
            "update_qty" -> {
                if (quantity < 1) throw ApiError(400, "Quantity must be at least 1.")
                (cart.firstOrNull { it.sku == sku } ?: throw ApiError(404, "That item is not in your cart.")).quantity = quantity
            }
            "remove" -> if (!cart.removeAll { it.sku == sku }) throw ApiError(404, "That item is not in your cart.")
            else -> throw ApiError(400, "Unknown cart action.")
        }
        val items = cart.map { line ->
            val p = product(line.sku)
            val price = price(p)
            mapOf(
                "cart_id" to line.cartId, "sku" to p.sku, "quantity" to line.quantity, "unavailable" to (p.purchaseEnabled == false),
                "name" to p.name, "category" to p.category, "unit_price" to price.unit, "mrp_unit_price" to ShopBackend.round2((price.mrpMetal + price.making) * (1 + seed.gstRate / 100)),
                "metal_value" to price.metal, "mrp_metal_value" to price.mrpMetal, "discount_percent" to (p.discountPercent ?: 0.0),
                "discount_amount" to price.discountAmount, "making_charge" to price.making, "gst_amount" to price.gst,
                "gst_rate" to seed.gstRate, "subtotal" to price.subtotal, "line_total" to ShopBackend.round2(price.unit * line.quantity),
                "line_discount" to ShopBackend.round2(price.discountAmount * line.quantity), "photo" to null,
            )
        }
        return mapOf("success" to true, "items" to items, "count" to cart.sumOf { it.quantity })
    }

    private fun cartLines(user: UserRec): List<Line> {
        val lines = cartOf(user).map { product(it.sku) to it.quantity }.filter { it.first.purchaseEnabled != false }
        if (lines.isEmpty()) throw ApiError(400, "Your cart has nothing that can be ordered online.")
        return lines.map { (p, q) -> Line(p, q, price(p)) }
    }

    private fun productLine(call: Call): Line {
        val p = product(call.str("sku"))
        if (p.purchaseEnabled == false) throw ApiError(400, "This item can't be ordered online.")
        val quantity = call.int("quantity", 1)
        if (quantity !in 1..20) throw ApiError(400, "Quantity must be between 1 and 20.")
        return Line(p, quantity, price(p))
    }

    // ---- Checkout ----

    /** Subtotal and GST of the lines, less the coupon, less the wallet up to its balance. */
    private fun breakdown(lines: List<Line>, coupon: String, useWallet: Boolean, user: UserRec): Map<String, Any?> {
        val metal = lines.sumOf { it.price.metal * it.quantity }
        val making = lines.sumOf { it.price.making * it.quantity }
        val subtotal = lines.sumOf { it.price.subtotal * it.quantity }
        val gst = lines.sumOf { it.price.gst * it.quantity }
        var couponError: String? = null
        var couponDiscount = 0.0
        if (coupon.isNotEmpty()) {
            val c = seed.coupons.firstOrNull { it.code.equals(coupon, ignoreCase = true) }
            when {
                c == null -> couponError = "Coupon code not recognised."
                subtotal < c.minOrder -> couponError = "This coupon needs an order of ₹${c.minOrder.toLong()} or more."
                else -> couponDiscount = minOf(subtotal, if (c.type == "percent") subtotal * c.value / 100 else c.value)
            }
        }
        val beforeWallet = subtotal + gst - couponDiscount
        val wallet = if (useWallet) minOf(user.wallet, beforeWallet) else 0.0
        val r = ShopBackend::round2
        return mapOf(
            "success" to true, "coupon_applied" to (couponDiscount > 0), "coupon_error" to couponError,
            "wallet_balance" to user.wallet, "metal_total" to r(metal), "making_total" to r(making), "subtotal" to r(subtotal),
            "gst_rate" to seed.gstRate, "gst_amount" to r(gst), "coupon_discount" to r(couponDiscount), "wallet_applied" to r(wallet),
            "total_before_wallet" to r(beforeWallet), "payable" to r(beforeWallet - wallet), "item_count" to lines.sumOf { it.quantity },
            "total_discount" to r(lines.sumOf { it.price.discountAmount * it.quantity } + couponDiscount),
        )
    }

    private fun fulfilment(call: Call): Fulfilment {
        val f = Fulfilment(call.str("fulfillment"), call.str("showroom"), call.str("ship_address"), call.str("ship_city"), call.str("ship_state"), call.str("ship_pincode"))
        when (f.type) {
            "pickup" -> if (f.showroom !in seed.showrooms) throw ApiError(400, "Please choose a showroom for pickup.")
            "delivery" -> if (f.address.isEmpty() || f.city.isEmpty() || f.pincode.isEmpty())
                throw ApiError(400, "Please fill in your delivery address, city and pincode.")
            else -> throw ApiError(400, "Please choose pickup or delivery.")
        }
        return f
    }

    /** Opens a payment order for Razorpay: amount in paise, with the stub's key id. */
    private fun createOrder(user: UserRec, kind: String, lines: List<Line>, call: Call): Any {
        val f = fulfilment(call)
        val b = breakdown(lines, call.str("coupon_code"), call.bool("use_wallet"), user)
        val payable = b["payable"] as Double
        val order = PendingOrder("order_" + ShopBackend.hex(7), user.id, kind, lines, f, b["wallet_applied"] as Double, payable)
        pending[order.id] = order
        val common = mapOf(
            "order_id" to order.id, "amount" to Math.round(payable * 100), "currency" to "INR", "key_id" to ShopBackend.KEY_ID,
            "receipt" to "rcpt_${order.id.takeLast(6)}", "gst_amount" to b["gst_amount"], "total_amount" to payable,
        )
        if (kind == "cart") return common + mapOf("item_count" to b["item_count"], "subtotal" to b["subtotal"])
        val line = lines.single()
        return common + mapOf(
            "unit_price" to line.price.unit, "rate_per_gram" to line.price.ratePerGram, "making_charge" to line.price.making,
            "product_name" to line.product.name, "weight_grams" to line.product.weightGrams,
        )
    }

    /** Accepts only Razorpay's signature of "order_id|payment_id", then records the order. */
    private fun verifyPayment(user: UserRec, kind: String, call: Call): Any {
        val orderId = call.str("razorpay_order_id")
        val paymentId = call.str("razorpay_payment_id")
        val order = pending[orderId]?.takeIf { it.userId == user.id && it.kind == kind }
            ?: throw ApiError(404, "We couldn't find that payment order.")
        if (call.str("razorpay_signature") != ShopBackend.sign(orderId, paymentId)) {
            throw ApiError(400, "Payment verification failed. If money was taken, please contact us.")
        }
        pending.remove(orderId)
        val reference = "AV${nextReference++}"
        val total = order.lines.sumOf { it.price.unit * it.quantity }
        for (line in order.lines) {
            val share = line.price.unit * line.quantity / total
            orders.add(mapOf(
                "user_id" to user.id, "id" to orders.size + 1, "reference" to reference, "created_at" to ShopBackend.now(),
                "product_name" to line.product.name, "quantity" to line.quantity, "weight_grams" to line.product.weightGrams * line.quantity,
                "amount" to ShopBackend.round2(order.payable * share), "gst_amount" to ShopBackend.round2(line.price.gst * line.quantity),
                "fulfillment" to order.fulfilment.type, "showroom" to order.fulfilment.showroom.ifEmpty { null },
                "ship_city" to order.fulfilment.city.ifEmpty { null }, "ship_pincode" to order.fulfilment.pincode.ifEmpty { null },
                "status" to "paid", "status_label" to "Paid · Being prepared", "payment_id" to paymentId,
                "invoice_url" to "${call.baseUrl}invoice.php?ref=$reference",
            ))
        }
        user.wallet = ShopBackend.round2(user.wallet - order.walletApplied)
        if (kind == "cart") cartOf(user).removeAll { line -> order.lines.any { it.product.sku == line.sku } }
        return mapOf("success" to true, "reference" to reference, "message" to "Payment received. Thank you!")
    }
}
