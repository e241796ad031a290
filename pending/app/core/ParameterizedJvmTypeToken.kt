/*
 * Wraps a JVM ParameterizedType as an org.kodein.type token. It returns the wrapped type, converts
 * its actual arguments to type nodes, and reports its raw class as a JavaClassTypeToken.
 * Supertypes are the raw class's generic superclass and interfaces, each passed through
 * ActionIcons.resolve with the wrapped type.
 */
package app.core

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ParameterizedJvmTypeToken(public val jvmType: ParameterizedType) : org.kodein.type.c() {

    override fun d(): Type = jvmType

    override fun e(): Boolean {
        // Every type argument must be Object or a wildcard whose upper bounds contain all bounds of its parameter
        return ActionIcons.rawClass(jvmType).typeParameters.fold(0) { i, tp ->
            val arg = jvmType.actualTypeArguments[i]
            // Example: for Map<?, ?>, each unbounded wildcard has upper bound Object, which
            // matches each parameter's default Object bound, so the check passes. Map<String, ?>
            // fails at once on String.
            when {
                (arg == Any::class.java) -> {}
                (arg is WildcardType) -> {
                    if (!tp.bounds.all { it in arg.upperBounds }) return false
                }
                else -> return false
            }
            // The fold accumulator is only the argument index. Any failure leaves e with return
            // false, so reaching the end means true.
            i + 1
        }.let { true }
    }

    override fun f(): List<TypeNode> {
        // An Object superclass is dropped. Interfaces have neither a generic nor a plain
        // superclass, so for them the list is empty.
        val superclass =
            ((ActionIcons.rawClass(jvmType).genericSuperclass ?: ActionIcons.rawClass(jvmType).superclass)
                ?.let { if (it == Any::class.java) null else it })
                ?.let { listOf(ActionIcons.resolve(jvmType, it, null, null).toTypeNode()) } ?: emptyList()

        val superInterfaces = ActionIcons.rawClass(jvmType).genericInterfaces.map {
            ActionIcons.resolve(jvmType, it, null, null).toTypeNode()
        }
        // The superclass comes first, followed by the interfaces in declaration order.
        return (superclass + superInterfaces)
    }

    override fun b(): Array<TypeNode> = jvmType.actualTypeArguments.map { it.toTypeNode() }.toTypedArray()
    override fun c(): TypeNode = JavaClassTypeToken(ActionIcons.rawClass(jvmType))
    override fun a(): Boolean = true
}
