/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, which RetrofitClient.api turns
 * into a working client over one shared OkHttp client and cookie jar. Each path is relative, so it
 * is appended to the base URL. Every method is a suspend call returning Response, so a non-2xx
 * status comes back as a value to check with isSuccessful rather than as an exception. The
 * endpoints fall into auth, catalog, checkout, cart, favourites and orders groups, and the product
 * and cart groups each have preview, create and verify calls. No method takes a token parameter,
 * so any session state travels as cookies held by the jar.
 */
package com.lorvibex.shop.data.api

import com.lorvibex.shop.data.model.CartManageBody
import com.lorvibex.shop.data.model.CartResponse
import com.lorvibex.shop.data.model.CategoriesResponse
import com.lorvibex.shop.data.model.CreateCartOrderBody
import com.lorvibex.shop.data.model.CreateCartOrderResponse
import com.lorvibex.shop.data.model.CreateOrderBody
import com.lorvibex.shop.data.model.CreateOrderResponse
import com.lorvibex.shop.data.model.GoogleLoginBody
import com.lorvibex.shop.data.model.LogoutResponse
import com.lorvibex.shop.data.model.MeResponse
import com.lorvibex.shop.data.model.OrdersResponse
import com.lorvibex.shop.data.model.PincodeCheckResponse
import com.lorvibex.shop.data.model.PreviewCartCheckoutBody
import com.lorvibex.shop.data.model.PreviewCheckoutBody
import com.lorvibex.shop.data.model.PreviewCheckoutResponse
import com.lorvibex.shop.data.model.ProductDetail
import com.lorvibex.shop.data.model.ProductsResponse
import com.lorvibex.shop.data.model.RateResponse
import com.lorvibex.shop.data.model.RequestOtpBody
import com.lorvibex.shop.data.model.RequestOtpResponse
import com.lorvibex.shop.data.model.ToggleFavouriteBody
import com.lorvibex.shop.data.model.ToggleFavouriteResponse
import com.lorvibex.shop.data.model.VerifyCartPaymentBody
import com.lorvibex.shop.data.model.VerifyOtpBody
import com.lorvibex.shop.data.model.VerifyOtpResponse
import com.lorvibex.shop.data.model.VerifyPaymentBody
import com.lorvibex.shop.data.model.VerifyPaymentResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit definition of every HTTP endpoint this app talks to on the backend.
 */
interface ApiService {

    // ---- Auth ----
    @POST("api/request-otp.php")
    suspend fun requestOtp(@Body body: RequestOtpBody): Response<RequestOtpResponse>

    /**
     * Returns the same VerifyOtpResponse type as googleLogin, so both login routes can share one
     * response handler.
     */
    @POST("api/verify-otp.php")
    suspend fun verifyOtp(@Body body: VerifyOtpBody): Response<VerifyOtpResponse>

    @POST("api/google-login.php")
    suspend fun googleLogin(@Body body: GoogleLoginBody): Response<VerifyOtpResponse>

    /**
     * The request carries no user argument, only whatever cookies the jar attaches for this host.
     */
    @GET("api/me.php")
    suspend fun me(): Response<MeResponse>

    /**
     * The json=1 query is written into the relative path itself, so it is sent on every call
     * without a parameter.
     */
    @GET("api/logout.php?json=1")
    suspend fun logout(): Response<LogoutResponse>

    // ---- Catalog ----
    @GET("api/get-products.php")
    suspend fun getProducts(@Query("category") category: String? = null): Response<ProductsResponse>

    /**
     * Returns ProductDetail directly rather than a wrapper response, and Retrofit URL-encodes the
     * sku into the query string.
     */
    @GET("api/get-product.php")
    suspend fun getProduct(@Query("sku") sku: String): Response<ProductDetail>

    @GET("api/get-categories.php")
    suspend fun getCategories(): Response<CategoriesResponse>

    @GET("api/get-rate.php")
    suspend fun getRate(): Response<RateResponse>

    /**
     * The pincode is passed as a String, so any leading zeros are sent exactly as given.
     */
    @GET("api/check-pincode.php")
    suspend fun checkPincode(@Query("pincode") pincode: String): Response<PincodeCheckResponse>

    // ---- Checkout ----
    @POST("api/preview-product-checkout.php")
    suspend fun previewCheckout(@Body body: PreviewCheckoutBody): Response<PreviewCheckoutResponse>

    @POST("api/create-product-order.php")
    suspend fun createOrder(@Body body: CreateOrderBody): Response<CreateOrderResponse>

    @POST("api/verify-product-payment.php")
    suspend fun verifyPayment(@Body body: VerifyPaymentBody): Response<VerifyPaymentResponse>

    // ---- Cart ----
    @POST("api/preview-cart-checkout.php")
    suspend fun previewCartCheckout(@Body body: PreviewCartCheckoutBody): Response<PreviewCheckoutResponse>

    /**
     * Returns its own CreateCartOrderResponse, while the cart preview and verify calls reuse the
     * single-product PreviewCheckoutResponse and VerifyPaymentResponse types.
     */
    @POST("api/create-cart-order.php")
    suspend fun createCartOrder(@Body body: CreateCartOrderBody): Response<CreateCartOrderResponse>

    @POST("api/verify-cart-payment.php")
    suspend fun verifyCartPayment(@Body body: VerifyCartPaymentBody): Response<VerifyPaymentResponse>

    @POST("api/cart-manage.php")
    suspend fun cartManage(@Body body: CartManageBody): Response<CartResponse>

    // ---- Favourites ----
    @POST("api/toggle-favourite.php")
    suspend fun toggleFavourite(@Body body: ToggleFavouriteBody): Response<ToggleFavouriteResponse>

    /**
     * Returns the same ProductsResponse shape as getProducts, so favourites can go through the
     * same product-list handling.
     */
    @GET("api/get-favourites.php")
    suspend fun getFavourites(): Response<ProductsResponse>

    // ---- Orders ----
    @GET("api/get-orders.php")
    suspend fun getOrders(): Response<OrdersResponse>
}
