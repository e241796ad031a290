/*
 * Builds a kotlinx.serialization sealed-class serializer for MykRootConfig, creating a new one on
 * each call, and pairs four subclasses with their serializers; INSTANCE gives a shared entry
 * point.
 */
package app.core;

import java.lang.annotation.Annotation;

import com.dorrarex.platform.components.myk.auth.main.root.component.Activation;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DefaultMykRootConfigSerializer {

    public static final DefaultMykRootConfigSerializer INSTANCE = new DefaultMykRootConfigSerializer();

    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(MykRootConfig.class);
        // Order matters: subclasses[i] is handled by serializers[i], so both arrays must list
        // Activation, AutoLogin, MykSignInConfig and MykSsoSignIn in the same order.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(Activation.class),
                Reflection.getOrCreateKotlinClass(AutoLogin.class), Reflection.getOrCreateKotlinClass(MykSignInConfig.class),
                Reflection.getOrCreateKotlinClass(MykSsoSignIn.class)};
        Activation activation = Activation.INSTANCE;
        Annotation[] annotations = new Annotation[0];
        // Activation is a singleton object, so ObjectSerializer gets its serial name and INSTANCE,
        // and decoding yields that same instance.
        KSerializer[] serializers = {new kotlinx.serialization.internal.ObjectSerializer("com.dorrarex.platform.components.myk.auth.main.root.component.DefaultMykRootComponent.Config.Activation",
                activation, annotations), AutoLoginSerializer.INSTANCE, MykSignInConfigSerializer.INSTANCE, MykSsoSignInSerializer.INSTANCE};
        Annotation[] classAnnotations = new Annotation[0];
        return new kotlinx.serialization.SealedClassSerializer("com.dorrarex.platform.components.myk.auth.main.root.component.DefaultMykRootComponent.Config",
                baseClass, subclasses, serializers, classAnnotations);
    }
}
