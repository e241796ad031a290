/*
 * ObjectSerializer over Any with no extra members or constructors.
 */
package app.core

public class ObjectLocator : ObjectSerializer<Any>()
