package app.core

/**
 * Exposes the minimum operating system version stored under the "osVersionMin" property.
 */
interface OsVersionAware : AppDescriptor, PropertySource {
  /**
   * Throws NullPointerException when the property is absent.
   */
  fun osVersionMin(): String = getString("osVersionMin")!!
}
