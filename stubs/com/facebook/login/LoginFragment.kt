// A stand-in for the Facebook SDK's login screen (com.facebook.android:facebook-login), not the real library.
// There is no Facebook login here: results are never accepted.
package com.facebook.login

import android.content.Intent
import androidx.fragment.app.Fragment

class LoginClient {
    /** Returns whether the result belonged to a login in progress; there never is one. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}

class LoginFragment : Fragment() {
    val loginClient: LoginClient = LoginClient()
}
