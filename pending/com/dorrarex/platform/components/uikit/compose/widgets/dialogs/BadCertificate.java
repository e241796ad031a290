package com.dorrarex.platform.components.uikit.compose.widgets.dialogs;

import com.dorrarex.strings.R$string;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Singleton error type. Title, message and positive button come from string resources, and the
 * negative button keeps the shared default.
 */
@Serializable
public final class BadCertificate extends AuthErrorDialogType {

    public static final BadCertificate INSTANCE;

    public static final Lazy serializerLazy2;

    static {
        BadCertificate badCertificate = new BadCertificate(R$string.uikit2_custom_auth_personal_dialog_connection_error_title, R$string.uikit2_auth_personal_dialog_bad_certificate_message, R$string.uikit2_auth_personal_dialog_positive_button);
        INSTANCE = badCertificate;
        // With PUBLICATION, concurrent first calls may each build a serializer, but only one
        // result is kept.
        serializerLazy2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BadCertificateSerializerProvider.INSTANCE);
    }

    public BadCertificate(int i, int i2, Integer num) {
        super(i, i2, num);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadCertificate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1970640769;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy2.getValue();
    }

    @Override
    public final String toString() {
        return "BadCertificate";
    }
}
