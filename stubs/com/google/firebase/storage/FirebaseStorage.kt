// A stand-in for Firebase Storage (com.google.firebase:firebase-storage), not the real library.
// It only names storage locations; nothing is fetched, so an image loader given a reference
// loads nothing and shows its placeholder.
package com.google.firebase.storage

class FirebaseStorage private constructor() {
    fun getReferenceFromUrl(fullUrl: String): StorageReference = StorageReference(fullUrl)

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

/** A named location in storage (a gs:// url). */
class StorageReference internal constructor(val url: String) {
    override fun toString(): String = url
}
