// A stand-in for the Firebase Kotlin entry point (com.google.firebase.ktx.Firebase), not the real library.
package com.google.firebase.ktx

object Firebase
