/*
 * Builds a Drive API client for a signed-in Google account and wraps it in GoogleDriveFileService.
 * The credential asks only for the DRIVE_FILE scope. create returns null when the sign-in result
 * carries no Android account.
 */
package com.syleto.recorder.model.service

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.voicerecoder.syleto.R

object DriveServiceFactory {
    fun create(context: Context, googleAccount: GoogleSignInAccount): GoogleDriveFileService? {
        val scopes = listOf(
            DriveScopes.DRIVE_FILE
        )
        val credential = GoogleAccountCredential.usingOAuth2(context, scopes).apply {
            // apply is inline, so this return leaves create itself, not just the lambda, and no
            // service is built.
            if(googleAccount.account == null)
                return null
            selectedAccount = googleAccount.account
        }
        // The builder picks the default proxy when "com.google.api.client.should_use_proxy" is set
        val transport = NetHttpTransport.Builder().build()
        val jsonFactory: JsonFactory = GsonFactory.getDefaultInstance()
        // The application name comes from the app_name string resource.
        val driveService = Drive.Builder(transport, jsonFactory, credential)
            .setApplicationName(context.getString(R.string.app_name))
            .build()
        return GoogleDriveFileService(driveService)
    }
}
