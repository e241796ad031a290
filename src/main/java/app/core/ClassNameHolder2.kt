/*
 * Exposes AuthEventTracker's simple class name as a static Java field.
 */
package app.core

abstract class ClassNameHolder2 {
    companion object {
        @JvmField
        val simpleName: String = AuthEventTracker::class.simpleName!!
    }
}
