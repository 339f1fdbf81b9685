// A stand-in for Firebase Storage's Kotlin extension (com.google.firebase.storage.ktx), not the real library.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage get() = FirebaseStorage.getInstance()
