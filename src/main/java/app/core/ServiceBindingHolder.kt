/*
 * GenericBase subclass whose type argument is a nullable ServiceBinding, adding no members.
 */
package app.core

internal class ServiceBindingHolder : GenericBase<ServiceBinding?>()
