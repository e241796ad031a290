package app.core;

import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInExecutor;

import kotlin.jvm.internal.Reflection;

public abstract class SignInTags {
    /**
     * Resolved once at class load from the simple name of MykSignInExecutor.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(MykSignInExecutor.class).getSimpleName();
}
