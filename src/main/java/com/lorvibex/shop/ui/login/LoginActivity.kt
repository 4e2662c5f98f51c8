/*
 * Runs the shopper login screen, which has two independent paths that both end with
 * setResult(RESULT_OK) and finish() on success. The Google path registers an activity-result
 * launcher, starts the Google sign-in intent, pulls the ID token out of the returned account and
 * posts it to the login API. The code path is two steps: onSendCode normalizes the number, stores
 * phone, name and email in fields and requests a code, then onVerify sends those stored values
 * with the entered code. onSendCode must succeed before onVerify is reachable, because only it
 * switches the screen to step 2.
 */
package com.lorvibex.shop.ui.login

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lorvibex.shop.R
import com.lorvibex.shop.data.api.RetrofitClient
import com.lorvibex.shop.data.model.GoogleLoginBody
import com.lorvibex.shop.data.model.RequestOtpBody
import com.lorvibex.shop.data.model.VerifyOtpBody
import com.lorvibex.shop.databinding.ActivityLoginBinding
import com.lorvibex.shop.util.ApiResult
import com.lorvibex.shop.util.safeCall
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch

/**
 * A shopper logs in with EITHER a Google account or a one-time code requested for a
 * mobile number. A new mobile number must also provide a name and email.
 */
class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * phone, name and email are written only by onSendCode and read by onVerify, so verification
     * uses the values from the last send, not whatever the inputs hold now.
     */
    private var phone = ""
    private var name = ""
    private var email = ""

    /**
     * The launcher is registered as a property initializer, so registration happens during
     * construction, before the activity reaches STARTED, which registerForActivityResult requires.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the catch
                // below shows its status code instead.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                val idToken = account?.idToken
                // A null account or blank token is reported here and no network call is made.
                if (idToken.isNullOrBlank()) {
                    binding.googleStatusText.text = "Google sign-in didn't return a token. Please try again."
                } else onGoogleToken(idToken)
            } catch (e: ApiException) {
                binding.googleStatusText.text = "Google sign-in failed (${e.statusCode}). Please try again."
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Requesting an ID token with the web client ID is what makes account.idToken non-null;
        // without it the callback always takes the blank-token branch.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        binding.backButton.setOnClickListener { finish() }

        binding.googleSignInButton.setOnClickListener {
            binding.googleStatusText.text = ""
            googleSignInLauncher.launch(googleSignInClient.signInIntent)
        }

        binding.sendCodeButton.setOnClickListener { onSendCode() }
        binding.verifyButton.setOnClickListener { onVerify() }
        binding.changeNumberLink.setOnClickListener { showStep1() }
    }

    private fun onGoogleToken(idToken: String) {
        // The button stays disabled while the request runs, so repeated taps cannot post the same
        // token twice.
        binding.googleSignInButton.isEnabled = false
        lifecycleScope.launch {
            when (val result = safeCall { RetrofitClient.api.googleLogin(GoogleLoginBody(idToken)) }) {
                is ApiResult.Success -> { setResult(RESULT_OK); finish() }
                is ApiResult.Failure -> binding.googleStatusText.text = result.message
            }
            binding.googleSignInButton.isEnabled = true
        }
    }

    private fun onSendCode() {
        // Only digits are kept and only a minimum length is checked, so "+1 (555) 123-4567"
        // becomes "15551234567" (11 digits, accepted) while "555-1234" becomes 7 digits and is
        // rejected.
        phone = binding.phoneInput.text.toString().filter { it.isDigit() }
        if (phone.length < 10) {
            binding.statusText.text = "Please enter a valid mobile number."
            return
        }
        // Force trim, agar null aata hai toh khali string "" set karein error avoid karne ke liye
        name = binding.nameInput.text?.toString()?.trim() ?: ""
        email = binding.emailInput.text?.toString()?.trim() ?: ""

        binding.statusText.text = ""
        binding.sendCodeButton.isEnabled = false
        binding.sendCodeButton.text = "Sending…"

        lifecycleScope.launch {
            val result = safeCall { RetrofitClient.api.requestOtp(RequestOtpBody(phone, name, email)) }
            when (result) {
                is ApiResult.Success -> {
                    // A null or blank maskedEmail falls back to the generic message.
                    binding.otpHint.text = if (result.data.maskedEmail.isNullOrBlank())
                        "We've sent you a login code." else "We've sent a code to ${result.data.maskedEmail}"
                    showStep2()
                }
                is ApiResult.Failure -> {
                    // This exact error string reveals the name and email fields; they stay
                    // visible, so the next send includes whatever is typed there.
                    if (result.message == "new_account_needs_details") {
                        binding.newAccountFields.visibility = View.VISIBLE
                        binding.statusText.text = "This mobile number is new — please also enter your name and email."
                    } else {
                        binding.statusText.text = result.message
                    }
                }
            }
            // Runs after either branch, so the button is restored even when the request fails.
            binding.sendCodeButton.isEnabled = true
            binding.sendCodeButton.text = "Send Login Code"
        }
    }

    private fun onVerify() {
        // Any code of 4 or more characters is accepted here; the server decides whether it is
        // valid.
        val otp = binding.otpInput.text.toString().trim()
        if (otp.length < 4) {
            binding.statusText.text = "Please enter the code sent to your email."
            return
        }

        binding.statusText.text = ""
        binding.verifyButton.isEnabled = false
        binding.verifyButton.text = "Verifying…"

        lifecycleScope.launch {
            // Bhej rahe hain name aur email phone state variables se backend par
            val result = safeCall {
                RetrofitClient.api.verifyOtp(VerifyOtpBody(phone = phone, otp = otp, name = name, email = email))
            }

            when (result) {
                is ApiResult.Success -> {
                    // RESULT_OK tells the caller login succeeded; leaving through the back button
                    // finishes with the default cancelled result.
                    setResult(RESULT_OK)
                    finish()
                }
                is ApiResult.Failure -> binding.statusText.text = result.message
            }
            binding.verifyButton.isEnabled = true
            binding.verifyButton.text = "Verify & Log In"
        }
    }

    private fun showStep2() {
        binding.step1Container.visibility = View.GONE
        binding.step2Container.visibility = View.VISIBLE
        binding.statusText.text = ""
    }
    /**
     * Only the code input is cleared; the phone and new-account inputs keep their text, and the
     * stored fields are overwritten on the next send.
     */
    private fun showStep1() {
        binding.step1Container.visibility = View.VISIBLE
        binding.step2Container.visibility = View.GONE
        binding.otpInput.setText("")
        binding.statusText.text = ""
    }
}
