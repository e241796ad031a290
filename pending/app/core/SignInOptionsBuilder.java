/*
 * Collects Google sign-in settings and builds a GoogleSignInOptions from them. build adjusts the
 * scope set according to the builder's flags before passing everything to the options constructor
 * with the fixed value 3.
 */
package app.core;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SignInOptionsBuilder {
    public Account account;
    public String hostedDomain;
    public HashMap extensions;
    public boolean forceCode;
    public boolean idTokenRequested;
    public String logSessionId;
    public boolean offlineAccess;
    public HashSet scopes;
    public String serverClientId;

    public SignInOptionsBuilder() {
        this.scopes = new HashSet();
        this.extensions = new HashMap();
    }

    public final GoogleSignInOptions build() {
        Scope scope = GoogleSignInOptions.o;
        HashSet hashSet = this.scopes;
        // When the set holds GoogleSignInOptions.o, GoogleSignInOptions.n is dropped. This changes
        // the builder's own set, so later builds see the change.
        if (hashSet.contains(scope)) {
            Scope scope2 = GoogleSignInOptions.n;
            if (hashSet.contains(scope2)) {
                hashSet.remove(scope2);
            }
        }
        // GoogleSignInOptions.m is added only when an ID token is requested and either no account
        // is set or the set already holds scopes.
        if (this.idTokenRequested && (this.account == null || !hashSet.isEmpty())) {
            hashSet.add(GoogleSignInOptions.m);
        }
        // The scopes are copied into a new list, so later changes to the builder do not reach the
        // built options.
        return new GoogleSignInOptions(3, new ArrayList(hashSet), this.account, this.idTokenRequested, this.forceCode, this.offlineAccess, this.serverClientId, this.hostedDomain, this.extensions, this.logSessionId);
    }

    /**
     * This constructor leaves scopes and extensions null, so both must be assigned before build
     * runs.
     */
    public SignInOptionsBuilder(int i) {}
}
