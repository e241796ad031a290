/*
 * Holds a single shared object whose serializer method builds a serializer for the auth error
 * dialog type family. It passes the base type's qualified name, its KClass, an array of five
 * subtype KClasses and an array of five subtype serializers, plus an empty annotation array. Both
 * arrays list the subtypes in the same order, so adding or removing a subtype means changing both
 * arrays at the same position.
 */
package app.core;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AuthErrorDialogTypeSerializer {
    /**
     * Shared instance; the class has no state, so one object serves every caller.
     */
    public static final AuthErrorDialogTypeSerializer INSTANCE = new AuthErrorDialogTypeSerializer();

    public final KSerializer serializer() {
        // A new serializer object is built on each call. Four subtypes get a serializer made from
        // the subtype's qualified name and its singleton INSTANCE, while the unknown subtype uses
        // UnknownDialogTypeSerializer.
        return new kotlinx.serialization.b("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType",
                Reflection.getOrCreateKotlinClass(MykAuthErrorDialogType.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(com.dorrarex.platform.components.myk.auth.dialog.auth.model.BadCertificate.class),
                        Reflection.getOrCreateKotlinClass(com.dorrarex.platform.components.myk.auth.dialog.auth.model.EmailAlreadyExists.class),
                        Reflection.getOrCreateKotlinClass(MykAuthErrorDialogTypeUnknown.class),
                        Reflection.getOrCreateKotlinClass(com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection.class),
                        Reflection.getOrCreateKotlinClass(com.dorrarex.platform.components.myk.auth.dialog.auth.model.PasswordBlackListed.class)},
                new KSerializer[]{new kotlinx.serialization.internal.d("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.BadCertificate",
                        com.dorrarex.platform.components.myk.auth.dialog.auth.model.BadCertificate.INSTANCE, new Annotation[0]),
                        new kotlinx.serialization.internal.d("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.EmailAlreadyExists",
                                com.dorrarex.platform.components.myk.auth.dialog.auth.model.EmailAlreadyExists.INSTANCE, new Annotation[0]),
                        UnknownDialogTypeSerializer.INSTANCE,
                        new kotlinx.serialization.internal.d("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.NoConnection",
                                com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection.INSTANCE, new Annotation[0]),
                        new kotlinx.serialization.internal.d("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.PasswordBlackListed",
                                com.dorrarex.platform.components.myk.auth.dialog.auth.model.PasswordBlackListed.INSTANCE, new Annotation[0])},
                new Annotation[0]);
    }
}
