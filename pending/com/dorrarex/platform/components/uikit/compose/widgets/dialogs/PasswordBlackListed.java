package com.dorrarex.platform.components.uikit.compose.widgets.dialogs;

import com.dorrarex.strings.R$string;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Singleton error type with no positive button. Because the value is null, serialization omits
 * element 2 unless the encoder encodes defaults.
 */
@Serializable
public final class PasswordBlackListed extends AuthErrorDialogType {

    public static final PasswordBlackListed INSTANCE;

    public static final Lazy serializerLazy3;

    static {
        PasswordBlackListed passwordBlackListed = new PasswordBlackListed(R$string.uikit2_auth_personal_dialog_password_blacklisted_error_title, R$string.uikit2_auth_personal_dialog_password_blacklisted_error_message, null);
        INSTANCE = passwordBlackListed;
        serializerLazy3 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PasswordBlackListedSerializerProvider.INSTANCE);
    }

    public PasswordBlackListed(int i, int i2, Integer num) {
        super(i, i2, num);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordBlackListed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1284239604;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy3.getValue();
    }

    @Override
    public final String toString() {
        return "PasswordBlackListed";
    }
}
