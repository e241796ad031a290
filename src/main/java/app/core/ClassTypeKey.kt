package app.core

import org.kodein.type.JVMTypeToken

/**
 * The key that Kodein's generic<T>() makes: the captured type's token, with the raw class of T beside
 * it (kaverit's own GenericJVMTypeTokenDelegate is internal). Equal to the token it wraps, so a
 * binding made with it is found by instance<T>() and the other way round.
 */
@Suppress("UNCHECKED_CAST")
class ClassTypeKey<T>(
    private val typeToken: JVMTypeToken<*>,
    val clazz: Class<T>,
) : JVMTypeToken<T> by (typeToken as JVMTypeToken<T>) {
    override fun equals(other: Any?): Boolean = typeToken == other

    override fun hashCode(): Int = typeToken.hashCode()

    override fun toString(): String = typeToken.toString()
}
