/*
 * Wraps a JVM GenericArrayType as a type token with no generic parameters and a single component
 * node. It derives the raw array type from the component's raw class.
 */
package app.core

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class JVMGenericArrayTypeToken(
    val jvmType: GenericArrayType
) : org.kodein.type.c() {

    override fun a(): Boolean = true

    override fun f(): List<TypeNode> = emptyList()

    override fun b(): Array<TypeNode> = arrayOf(typeNodeOf(jvmType.genericComponentType))

    override fun e(): Boolean {
        val jvm = jvmType
        return jvm.genericComponentType == Any::class.java || jvm.genericComponentType is WildcardType
    }

    override fun c(): TypeNode {
        val componentToken = typeNodeOf(jvmType.genericComponentType)
        // An empty array instance supplies the runtime array class; if the component's raw type is
        // not a Class, an error is raised.
        val rawComponent = jvmTypeOf(componentToken.c()) as? Class<*>
            ?: error("Could not get raw array component type.")
        return typeNodeOf(typeOfClass(java.lang.reflect.Array.newInstance(rawComponent, 0).javaClass))
    }

    override fun d(): Type = jvmType
}
