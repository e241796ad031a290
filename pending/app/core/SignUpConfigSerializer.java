/*
 * Builds a serializer for the sign-up component configuration base type. It passes the base serial
 * name, the base KClass, the two config subclasses and a matching array of serializers to
 * kotlinx.serialization.b. Each subclass is an object singleton wrapped by
 * kotlinx.serialization.internal.d under its own nested serial name, with no annotations.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import java.lang.annotation.Annotation;

import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.SsoSignUpConfig;
import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.SsoSignUpSelectRegionConfig;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SignUpConfigSerializer {
    public static final SignUpConfigSerializer INSTANCE = new SignUpConfigSerializer();

    /**
     * Creates a new serializer object on every call, because nothing is cached.
     */
    public final KSerializer serializer() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(SignUpComponentConfig.class);
        // The order here must match the serializer array below, with SelectRegion first and then
        // SsoSignUp, so that each class pairs with its own serializer.
        KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(SsoSignUpSelectRegionConfig.class), Reflection.getOrCreateKotlinClass(SsoSignUpConfig.class)};
        SsoSignUpSelectRegionConfig ssoSignUpSelectRegionConfig = SsoSignUpSelectRegionConfig.INSTANCE;
        Annotation[] annotationArr = new Annotation[0];
        // This serializer is built ahead of the return only so that it can sit first in the array.
        kotlinx.serialization.internal.d selectRegionSerializer = new kotlinx.serialization.internal.d("com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent.Config.SelectRegion", ssoSignUpSelectRegionConfig, annotationArr);
        SsoSignUpConfig ssoSignUpConfig = SsoSignUpConfig.INSTANCE;
        Annotation[] annotationArr2 = new Annotation[0];
        // The base serial name and the nested names are plain strings, so they must stay in step
        // with each other.
        return new kotlinx.serialization.b("com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent.Config", orCreateKotlinClass, kClassArr, new KSerializer[]{selectRegionSerializer, new kotlinx.serialization.internal.d("com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent.Config.SsoSignUp", ssoSignUpConfig, annotationArr2)}, new Annotation[0]);
    }
}
