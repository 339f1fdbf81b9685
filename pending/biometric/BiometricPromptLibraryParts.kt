package biometric

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.biometric.BiometricFragment
import androidx.biometric.i0_2
import androidx.biometric.j0_2
import androidx.biometric.n_2
import androidx.biometric.q_2
import androidx.biometric.t_2
import androidx.biometric.u
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.n0_2

import com.syleto.core.base.activity.BaseActivity
import com.voicerecoder.syleto.R

import d0.e_2

import s6.a0_2

/**
 * The body androidx.biometric's BiometricPrompt.authenticate runs, folded in under this app's
 * name: it reaches the library's package-private BiometricFragment members, so it cannot be built
 * here. BiometricPromptCompat.authenticate calls the library's public authenticate instead.
 */
class BiometricPromptLibraryParts {

    lateinit var biometricPrompt: u

    fun authenticate(activity: BaseActivity) {
        if (TextUtils.isEmpty("Biometric authentication")) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        // 255 is the BIOMETRIC_WEAK authenticator set
        if (!j6.a_2.q(255)) {
            throw IllegalArgumentException(
                "Authenticator combination is unsupported on API ${Build.VERSION.SDK_INT}: BIOMETRIC_WEAK"
            )
        }
        val deviceCredentialAllowed = j6.a_2.o(255)
        // A negative button and device credential fallback are mutually exclusive. With "Cancel"
        // set, the check below throws whenever 255 allows device credential.
        if (TextUtils.isEmpty("Cancel") && !deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        if (!TextUtils.isEmpty("Cancel") && deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
        }
        // The title and negative text here must match the literals checked above.
        val promptInfo = t_2("Biometric authentication", null, "Please verify to continue.", "Cancel", false, false, 255)
        val prompt = biometricPrompt
        val fragmentManager = prompt.b as n0_2?
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
        } else if (fragmentManager.N()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
        } else {
            // An existing fragment is found by tag and reused, so repeated calls do not stack a
            // second one.
            var fragment = (prompt.b as n0_2).C("androidx.biometric.BiometricFragment") as BiometricFragment?
            if (fragment == null) {
                // Attach a new prompt fragment and run the transaction right away
                val hostActivity = prompt.a
                fragment = BiometricFragment()
                val bundle = Bundle()
                bundle.putBoolean("host_activity", hostActivity)
                fragment.f0(bundle)
                val transaction = androidx.fragment.app.a_2(prompt.b as n0_2)
                transaction.f(0, fragment, "androidx.biometric.BiometricFragment", 1)
                transaction.d(true)
                val manager = prompt.b as n0_2
                manager.x(true)
                manager.D()
            }
            val viewModel = fragment.Y
            viewModel.f = promptInfo
            // A value of 0 means unset and falls back to 255.
            val authenticators = if (promptInfo.g != 0) promptInfo.g else 255
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt < 30 && authenticators == 15) {
                viewModel.g = a0_2.d()
            } else {
                viewModel.g = null
            }
            if (fragment.l0()) {
                fragment.Y.k = fragment.v(R.string.confirm_device_credential_password)
            } else {
                fragment.Y.k = null
            }
            val context = fragment.p()
            // On API 29 without any biometric feature, or when biometrics can't be used, show the device credential screen
            val needsCredentialScreen =
                (sdkInt == 29 &&
                    !fragment.f.getBoolean(
                        "has_fingerprint",
                        fragment.p().let { it != null && it.packageManager != null && i0_2.a(it.packageManager) }
                    ) &&
                    !fragment.f.getBoolean(
                        "has_face",
                        fragment.p().let { sdkInt >= 29 && it != null && it.packageManager != null && j0_2.a(it.packageManager) }
                    ) &&
                    !fragment.f.getBoolean(
                        "has_iris",
                        fragment.p().let { sdkInt >= 29 && it != null && it.packageManager != null && j0_2.b(it.packageManager) }
                    )) ||
                    (fragment.l0() && q_2(j.a_2(context, 1)).a() != 0)
            // When fragment.Y.p is set, the prompt is shown after a 600 ms delay rather than at
            // once.
            if (needsCredentialScreen) {
                fragment.Y.n = true
                fragment.n0()
            } else if (fragment.Y.p) {
                fragment.Z.postDelayed(n_2(fragment), 600L)
            } else {
                fragment.s0()
            }
        }
    }
}
