/*
 * Holds one shared BiometricPrompt and starts weak-biometric authentication with it. createPrompt
 * must run before authenticate, because authenticate reads the lateinit prompt and throws if it
 * was never set. Each createPrompt call replaces the prompt and its callback.
 */
package biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.syleto.core.base.activity.BaseActivity

class BiometricPromptCompat private constructor() {

    lateinit var biometricPrompt: BiometricPrompt
    companion object {

        /**
         * Eager singleton; the private constructor makes this the only instance.
         */
        val instance = BiometricPromptCompat()
    }

    fun createPrompt(activity: FragmentActivity, onResult: (successful: Boolean) -> Unit) {
        // The main executor runs AuthCallback methods, and so onResult, on the main thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = AuthCallback(onResult, this, activity)
        biometricPrompt = BiometricPrompt(activity, executor, callback)
    }

    fun authenticate(activity: BaseActivity<*, *>) {
        // Title and negative text must be non-empty; with "Cancel" set, device credential stays
        // off, as BIOMETRIC_WEAK alone allows.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric authentication")
            .setDescription("Please verify to continue.")
            .setNegativeButtonText("Cancel")
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

}
