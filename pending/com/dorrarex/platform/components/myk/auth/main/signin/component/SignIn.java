/*
 * Defines a stateless SignIn singleton implementing SecretCodeParams, with equality by type alone,
 * a fixed hash and string, and a serializer built lazily on the first serializer() call.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.SecretCodeParams;
import kotlinx.serialization.Serializable;

@Serializable
public final class SignIn implements SecretCodeParams {
    public static final SignIn INSTANCE;
    public static final Lazy serializer$delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignIn)) {
            return false;
        }
        // Any SignIn equals any other, even one made by the implicit public constructor, which
        // keeps equals consistent with the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 258375413;
    }

    public final KSerializer serializer() {
        // The first call runs the lazy initializer, and later calls return the stored serializer.
        return (KSerializer) serializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "SignIn";
    }

    static {
        INSTANCE = new SignIn();
        // PUBLICATION lets racing callers each run the initializer, and all of them get the first
        // stored result.
        serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultMykSignInComponent$Config$SignIn$1.INSTANCE);
    }
}
