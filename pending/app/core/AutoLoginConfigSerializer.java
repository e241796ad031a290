/*
 * Builds a kotlinx.serialization serializer for AutoLoginComponentConfig and its two listed
 * subclasses, pairing each subclass with a serializer by array position. The agreement config uses
 * a shared serializer instance. The AutoLoginConfig singleton gets a new serializer built under
 * its serial name. Each call builds fresh objects.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import com.dorrarex.platform.components.myk.auth.main.autologin.component.AutoLoginConfig;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AutoLoginConfigSerializer {
    public static final AutoLoginConfigSerializer INSTANCE = new AutoLoginConfigSerializer();

    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(AutoLoginComponentConfig.class);
        KClass[] subclasses = new KClass[]{Reflection.getOrCreateKotlinClass(AutoLoginAgreementConfig.class), Reflection.getOrCreateKotlinClass(AutoLoginConfig.class)};
        AutoLoginConfig autoLoginConfig = AutoLoginConfig.INSTANCE;

        Annotation[] annotations = new Annotation[0];

        kotlinx.serialization.internal.d autoLoginSerializer = new kotlinx.serialization.internal.d("com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent.Config.AutoLogin", autoLoginConfig, annotations);
        // Kept in the same order as the subclasses array: index 0 is the agreement config and
        // index 1 is the auto-login object.
        KSerializer[] subclassesSerializers = new KSerializer[]{AutoLoginAgreementSerializer.instance, autoLoginSerializer};

        Annotation[] classAnnotations = new Annotation[0];
        return new kotlinx.serialization.b("com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent.Config", baseClass, subclasses, subclassesSerializers, classAnnotations);
    }
}
