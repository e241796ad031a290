package com.dorrarex.platform.components.uikit.compose.widgets.dialogs;

import com.dorrarex.strings.R$string;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.CompositeEncoder;
import app.core.IntSerializer;
import app.core.PainterResources;
import kotlinx.serialization.Serializable;
import app.core.SerializerCompanion;

/**
 * Base dialog type, serialized as title (0), message (1), optional positive button (2) and
 * optional negative button (3).
 */
@Serializable
public abstract class AuthErrorDialogType {

    public static final Lazy serializerLazy;
    public static final SerializerCompanion Companion = new SerializerCompanion();

    public final int negativeButtonRes;

    public final Integer positiveButtonRes;

    public final int messageRes;

    public final int titleRes;

    static {
        AuthErrorDialogSerializerProvider authErrorDialogSerializerProvider = AuthErrorDialogSerializerProvider.INSTANCE;
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        serializerLazy = LazyKt.lazy(lazyThreadSafetyMode, authErrorDialogSerializerProvider);
    }

    // used on deserialization; bits of seen mark the optional fields that were present
    public AuthErrorDialogType(int seen, int titleRes, int messageRes, Integer positiveButtonRes, int negativeButtonRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        // Title and message are taken whatever seen holds. Bit 4 marks element 2 and bit 8 marks
        // element 3. A missing element falls back to null or to the shared negative string.
        if ((seen & 4) == 0) {
            this.positiveButtonRes = null;
        } else {
            this.positiveButtonRes = positiveButtonRes;
        }
        if ((seen & 8) == 0) {
            this.negativeButtonRes = R$string.uikit2_auth_dialog_negative_button;
        } else {
            this.negativeButtonRes = negativeButtonRes;
        }
    }

    public AuthErrorDialogType(int titleRes, int messageRes, Integer num, int i) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.positiveButtonRes = num;
        this.negativeButtonRes = i;
    }

    /**
     * Uses the shared default negative string. The deserializing constructor and write$Self treat
     * the same value as the default.
     */
    public AuthErrorDialogType(int titleRes, int messageRes, Integer num) {
        this(titleRes, messageRes, num, R$string.uikit2_auth_dialog_negative_button);
    }

    public static final void write$Self$KasperskyUikit_release(AuthErrorDialogType authErrorDialogType, CompositeEncoder compositeEncoder, kotlinx.serialization.internal.f descriptor) {
        int titleRes = authErrorDialogType.titleRes;
        // Throws ClassCastException unless the encoder is a PainterResources.
        PainterResources encoder = (PainterResources) compositeEncoder;
        encoder.encodeIntElement(0, titleRes, descriptor);
        encoder.encodeIntElement(1, authErrorDialogType.messageRes, descriptor);
        boolean encodePositiveDefault = encoder.shouldEncodeDefaults(descriptor);
        Integer positiveButtonRes = authErrorDialogType.positiveButtonRes;
        // Elements holding their default (null, or the shared negative string) are skipped unless
        // defaults are encoded. The deserializing constructor restores exactly those defaults.
        if (encodePositiveDefault || positiveButtonRes != null) {
            encoder.encodeNullableElement(descriptor, 2, IntSerializer.INSTANCE, positiveButtonRes);
        }
        boolean encodeNegativeDefault = encoder.shouldEncodeDefaults(descriptor);
        int negativeButtonRes = authErrorDialogType.negativeButtonRes;
        if (encodeNegativeDefault || negativeButtonRes != R$string.uikit2_auth_dialog_negative_button) {
            encoder.encodeIntElement(3, negativeButtonRes, descriptor);
        }
    }
}
