/*
 * Turns the outcome of a biometric prompt into one boolean for onResult: errors and rejected
 * biometrics report false, and a recognised biometric reports true, each with a log message under
 * the "Biometric" tag. BiometricPromptCompat builds one of these for each prompt and passes it to
 * BiometricPrompt, which calls these methods on the executor it was given.
 */
package biometric

import android.util.Log

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity


class AuthCallback(
    val onResult: (successful: Boolean) -> Unit,
    val compat: BiometricPromptCompat,
    activity: FragmentActivity
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Error codes are matched as raw integers, and any code without a branch here logs
        // "Unknown error."
        val message: String = when (errorCode) {
            1 -> "The hardware is unavailable. Try again later."
            2 -> "The sensor was unable to process the current image."
            3 -> "The current operation has been running too long and has timed out."
            4 -> "The operation can't be completed because there is not enough device storage remaining."
            5 -> "The operation was canceled by the user or because the biometric sensor is unavailable."
            7 -> "The operation was canceled because the biometrics is locked out due to too many attempts. This occurs after 5 failed attempts, and lasts for 30 seconds."
            8 -> "The operation failed due to a vendor-specific error."
            9 -> "Wrong biometrics too many times. Use device credential to unlock."
            10 -> "The user canceled the operation."
            11 -> "The Device does not have any biometrics enrolled."
            12 -> "The device does not have the required authentication hardware."
            13 -> "Denied for Biometrics"
            14 -> "The device does not have pin, pattern, or password set up."
            15 -> "A security vulnerability has been discovered with one or more hardware sensors. The affected sensor(s) are unavailable until a security update has addressed the issue."
            else -> "Unknown error."
        }
        Log.d("Biometric", message)
        // An error ends the prompt, so false here is the final result for this attempt.
        onResult(false)
    }

    /**
     * The prompt stays open after a rejected biometric, so onResult may get false here and later
     * true from a success.
     */
    override fun onAuthenticationFailed() {
        Log.d("Biometric", "Unknown error")
        onResult(false)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Log.d("Biometric", "Success")
        onResult(true)
    }
}
