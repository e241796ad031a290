/*
 * ObjectSerializer specialised to Any, adding no members of its own.
 */
package app.core

public class AnyValueHolder4 : ObjectSerializer<Any>()
