/*
 * Subclass with an empty body that fixes GenericBase's type argument to Any.
 */
package app.core

import app.core.GenericBase as TypeHolder

class EmptyAnyContainer : TypeHolder<Any>()
