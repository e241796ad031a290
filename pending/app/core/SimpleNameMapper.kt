/*
 * Returns the descriptor's class simple name; throws when that name is null.
 */
package app.core

object SimpleNameMapper : (KotlinDescriptorFixer) -> String {

    override fun invoke(descriptor: KotlinDescriptorFixer): String {
        return descriptor.kClass.simpleName!!
    }

}
