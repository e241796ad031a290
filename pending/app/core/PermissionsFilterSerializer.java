/*
 * Builds a serializer for the permissions filter base type. It passes the base serial name, the
 * base KClass, two subclass KClasses and a matching array of serializers to
 * kotlinx.serialization.b. The All subtype is wrapped together with its singleton instance, and
 * PermissionsList reuses its existing serializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import java.lang.annotation.Annotation;

import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PermissionsFilterSerializer {
    public static final PermissionsFilterSerializer INSTANCE = new PermissionsFilterSerializer();

    /**
     * Creates a new serializer object on every call, because nothing is cached.
     */
    public final KSerializer serializer() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PermissionsProvider.class);
        // The order here must match the serializer array below, with All first and then
        // PermissionsList.
        KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(PermissionsFilterAll.class), Reflection.getOrCreateKotlinClass(PermissionsList.class)};
        PermissionsFilterAll permissionsFilterAll = PermissionsFilterAll.INSTANCE;
        Annotation[] annotationArr = new Annotation[0];
        // The All entry wraps the shared PermissionsFilterAll.INSTANCE under its own serial name,
        // with no annotations.
        return new kotlinx.serialization.b("com.dorrarex.petka.presentation.shared.permissions.PermissionsFilter", orCreateKotlinClass, kClassArr, new KSerializer[]{new kotlinx.serialization.internal.d("com.dorrarex.petka.presentation.shared.permissions.PermissionsFilter.All", permissionsFilterAll, annotationArr), PermissionsListSerializer.instance}, new Annotation[0]);
    }
}
