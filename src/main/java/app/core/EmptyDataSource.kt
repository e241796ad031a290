/*
 * Binds GenericBase to Any and adds no members of its own.
 */
package app.core

import app.core.GenericBase as TypeHolder

class EmptyDataSource : TypeHolder<Any>()
