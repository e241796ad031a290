/*
 * Adds nothing to ObjectSerializer and fixes its type parameter to Any.
 */
package app.core

class EmptyObjectStateA : ObjectSerializer<Any>()
