package com.lorvibex.shop.util

import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.ApiErrorBody
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Wraps the outcome of an API call into a sealed result so the UI layer can
 * switch cleanly between success and failure.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Failure(val message: String, val loginRequired: Boolean = false) : ApiResult<Nothing>()
}

/**
 * Safely executes an API call and converts the response — or any exception,
 * network issues included — into an [ApiResult] with a user-readable message.
 * Cancellation of the calling coroutine is passed on, not turned into a result.
 */
suspend fun <T> safeCall(block: suspend () -> Response<T>): ApiResult<T> {
    return try {
        val response = block()
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                ApiResult.Success(body)
            } else {
                ApiResult.Failure("Empty response from server.")
            }
        } else {
            // Look for a readable message in the error body when the server sent one,
            // otherwise fall back to a generic message with the HTTP status.
            val raw = response.errorBody()?.string()
            val parsed = try {
                if (raw.isNullOrBlank()) null
                else RetrofitClient.gson.fromJson(raw, ApiErrorBody::class.java)
            } catch (_: Exception) {
                null
            }
            val message = parsed?.error
                ?: parsed?.message
                ?: "Something went wrong (${response.code()}). Please try again."
            val loginRequired = (parsed?.loginRequired == true) || response.code() == 401
            ApiResult.Failure(message, loginRequired)
        }
    } catch (e: UnknownHostException) {
        ApiResult.Failure("No internet connection. Please check your network and try again.")
    } catch (e: IOException) {
        ApiResult.Failure("Couldn't reach the server. Please try again.")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: "Something went wrong. Please try again.")
    }
}
