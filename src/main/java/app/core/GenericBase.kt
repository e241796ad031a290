package app.core

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures the type argument given by a subclass, as Kodein's TypeReference does (kaverit keeps that
 * class internal): `object : GenericBase<List<String>>() {}.superType` is `List<String>`. The
 * bindings turn it into a key with [TypeTokens] and [ClassTypeKey].
 */
abstract class GenericBase<T> {
    val superType: Type = (javaClass.genericSuperclass as? ParameterizedType
        ?: throw RuntimeException("Invalid TypeToken; must specify type parameters")).actualTypeArguments[0]

    val type: Type
        get() = superType

    val capturedType: Type
        get() = superType
}
