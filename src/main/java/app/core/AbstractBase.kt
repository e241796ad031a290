/*
 * Declares an empty internal abstract base class with no members.
 */
package app.core

internal abstract class AbstractBase
