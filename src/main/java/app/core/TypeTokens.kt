package app.core

import org.kodein.type.JVMTypeToken
import java.lang.reflect.Type

/**
 * Kodein's typeToken(Type): the token of a captured type (see [GenericBase]). The decompiled bindings
 * call it under several names; they all do the same.
 */
object TypeTokens {
    fun typeToken(type: Type): JVMTypeToken<*> = org.kodein.type.typeToken(type)

    fun fromType(type: Type): JVMTypeToken<*> = typeToken(type)

    fun typeTokenOf(type: Type): JVMTypeToken<*> = typeToken(type)

    fun toTypeToken(type: Type): JVMTypeToken<*> = typeToken(type)

    fun of(type: Type): JVMTypeToken<*> = typeToken(type)

    fun standardize(type: Type): JVMTypeToken<*> = typeToken(type)
}
