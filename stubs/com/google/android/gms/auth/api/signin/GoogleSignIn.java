// A stand-in for Google Sign-In's GoogleSignIn (play-services-auth), not the real library: there
// is no Google account here, so the app stays signed out until a sign-in result names an account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Result extra holding the signed-in account's e-mail (same key as AccountManager's). */
    public static final String EXTRA_ACCOUNT_NAME = "authAccount";
    private static final String PREFS = "google_sign_in_standin";
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    /** Set by getClient and getLastSignedInAccount, so a sign-in result can be remembered. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        appContext = context.getApplicationContext();
        String email = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("email", null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_NAME);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        if (appContext != null) {
            store(appContext, email);
        }
        return Tasks.forResult(new GoogleSignInAccount(email));
    }

    /** Remembers (or with null forgets) the signed-in account. */
    static void store(Context context, String email) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("email", email).apply();
    }
}
