package app.core;

import com.dorrarex.platform.components.myk.auth.main.signin.ui.SignInExecutor;

import kotlin.jvm.internal.Reflection;

public abstract class SignInTags {
    /**
     * Resolved once at class load from the simple name of SignInExecutor.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(SignInExecutor.class).getSimpleName();
}
