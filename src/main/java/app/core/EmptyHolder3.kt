/*
 * Singleton object with no members and no state.
 */
package app.core

public object EmptyHolder3
