/*
 * Wraps a raw java.lang.Class as a Kodein type node and answers questions about its generics,
 * supertypes and assignability from JVM reflection.
 */
package app.core

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

class JavaClassTypeToken(
    @JvmField val jvmType: Class<*>
) : org.kodein.type.c() {

    override fun a(): Boolean = false

    override fun d(): Type = jvmType

    /**
     * True for any non-array class and for Object arrays. Any other array class gives false.
     */
    override fun e(): Boolean = !jvmType.isArray || jvmType.componentType == Any::class.java

    /**
     * Gives one node per declared type parameter, built from its first bound, so class Box<T :
     * Number> yields a node for Number.
     */
    override fun b(): Array<TypeNode> = jvmType.typeParameters.map {
        typeNodeOf(it.bounds[0])
    }.toTypedArray()

    override fun c(): TypeNode = this

    override fun f(): List<TypeNode> {
        val jsid = jvmType.genericSuperclass ?: jvmType.superclass
        val supType: List<TypeNode> = when (jsid) {
            // A class with no superclass, or whose superclass is Any, contributes no superclass
            // entry. For parameterized superclasses, type variable arguments are resolved before
            // normalization.
            null, Any::class.java -> listOf()
            is ParameterizedType -> {

                val superClass = jsid.rawClassOf()
                val superTypeParameters =
                    jsid.actualTypeArguments.map {
                        (it as? TypeVariable<*>)?.resolvedTypeOf() ?: it
                    }.toTypedArray()

                val superOwner = jsid.ownerType

                val normalizedType = org.kodein.type.d(superClass, superTypeParameters, superOwner)

                listOf(typeNodeOf(normalizedType.normalizedTypeOf()))
            }
            else -> listOf(typeNodeOf(jsid.normalizedTypeOf()))
        }
        val superInterfaces = jvmType.genericInterfaces.map {
            typeNodeOf(it.normalizedTypeOf())
        }
        return supType + superInterfaces
    }

    /**
     * Two JavaClassTypeToken values are compared by Class.isAssignableFrom, so a token for Number
     * accepts one for Integer. Other nodes go to the superclass implementation.
     */
    override fun i(typeToken: TypeNode): Boolean {
        return if (typeToken is JavaClassTypeToken)
            jvmType.isAssignableFrom(typeToken.jvmType)
        else
            super.i(typeToken)
    }
}
