/*
 * Concrete GenericBase over Any with no members of its own.
 */
package app.core

public class GenericObjectPool : GenericBase<Any>()
