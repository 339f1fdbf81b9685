// A stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth), not the real library.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    /**
     * Holds no scopes and no ID or profile request here; the real default asks for the user's ID
     * and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new ArrayList<>(), false);

    final List<Scope> scopes;
    final boolean requestEmail;

    GoogleSignInOptions(List<Scope> scopes, boolean requestEmail) {
        this.scopes = scopes;
        this.requestEmail = requestEmail;
    }

    public static final class Builder {
        private final List<Scope> scopes;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            requestEmail = options.requestEmail;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, requestEmail);
        }
    }
}
