package app.core;

import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpExecutor;

import kotlin.jvm.internal.Reflection;

public abstract class LoggingTags {
    public static final String TAG = Reflection.getOrCreateKotlinClass(MykSsoSignUpExecutor.class).getSimpleName();
}
