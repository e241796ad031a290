/*
 * TAG holds the Kotlin simple name of SignUpExecutor, computed once when this class initializes.
 */
package app.core;

import com.dorrarex.platform.components.myk.auth.main.signup.ui.SignUpExecutor;

import kotlin.jvm.internal.Reflection;

public abstract class SimpleNames {
    public static final String TAG = Reflection.getOrCreateKotlinClass(SignUpExecutor.class).getSimpleName();
}
