/*
 * Builds the account screen, wires its navigation and logout buttons, then fetches the current
 * profile in the activity's lifecycle coroutine scope. The profile result either fills the name,
 * email and phone fields or hands off to login. Logout notifies the server, wipes stored cookies
 * and restarts at home with an emptied back stack.
 */
package com.lorvibex.shop.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.databinding.ActivityAccountBinding
import com.lorvibex.shop.ui.contact.ContactActivity
import com.lorvibex.shop.ui.favourites.FavouritesActivity
import com.lorvibex.shop.ui.home.HomeActivity
import com.lorvibex.shop.ui.login.LoginActivity
import com.lorvibex.shop.ui.orders.OrdersActivity
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.safeCall
import kotlinx.coroutines.launch

/**
 * Account — shows the signed-in user's profile with links to orders, favourites and
 * contact, plus logout. Loading it while unauthenticated (or on a failed profile call)
 * sends the user to the login screen.
 */
class AccountActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any coroutine or click can run; both coroutines read it after
     * resuming.
     */
    private lateinit var binding: ActivityAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }
        binding.ordersLink.setOnClickListener { startActivity(Intent(this, OrdersActivity::class.java)) }
        binding.favouritesLink.setOnClickListener { startActivity(Intent(this, FavouritesActivity::class.java)) }
        binding.contactLink.setOnClickListener { startActivity(Intent(this, ContactActivity::class.java)) }
        binding.logoutButton.setOnClickListener { logout() }

        loadProfile()
    }

    private fun loadProfile() {
        lifecycleScope.launch {
            when (val result = safeCall { RetrofitClient.api.me() }) {
                is ApiResult.Success -> {
                    val me = result.data
                    // A successful call can still report a signed-out session, so both flags are
                    // checked, and either one sends the user to login.
                    if (!me.loggedIn || me.user == null) {
                        goToLoginAndFinish()
                        return@launch
                    }
                    val user = me.user
                    binding.profileName.setText(user.name)
                    binding.profileEmail.setText(user.email)
                    // A null or blank phone, such as "  ", shows the placeholder text instead of
                    // an empty field.
                    binding.profilePhone.setText(
                        if (user.phone.isNullOrBlank()) "No mobile number on file" else user.phone
                    )
                }
                is ApiResult.Failure -> goToLoginAndFinish()
            }
        }
    }

    private fun logout() {
        binding.statusText.text = "Logging out…"
        lifecycleScope.launch {
            // The result is ignored, so cookies are cleared and home opens even when the server
            // call fails.
            safeCall { RetrofitClient.api.logout() }
            RetrofitClient.cookieJar().clearAll()
            val intent = Intent(this@AccountActivity, HomeActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK removes every screen already in the task, so Back
                // cannot return to the account.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Finishing keeps this screen off the back stack, so Back from login does not reopen an empty
     * profile.
     */
    private fun goToLoginAndFinish() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
