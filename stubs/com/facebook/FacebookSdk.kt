// A stand-in for the Facebook SDK (com.facebook.android:facebook-core), not the real library.
// Nothing is initialised and nothing is sent.
package com.facebook

object FacebookSdk {
    private const val DEFAULT_CALLBACK_REQUEST_CODE_OFFSET = 0xface

    @JvmStatic
    fun getCallbackRequestCodeOffset(): Int = DEFAULT_CALLBACK_REQUEST_CODE_OFFSET

    @JvmStatic
    fun isInitialized(): Boolean = false
}
