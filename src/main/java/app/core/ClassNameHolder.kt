package app.core

/**
 * Holds the simple name of [FacebookLoginFlow].
 */
object ClassNameHolder {
    /**
     * The !! throws during object initialization if the class has no simple name.
     */
    val className: String = FacebookLoginFlow::class.simpleName!!
}
