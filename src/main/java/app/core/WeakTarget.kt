/*
 * WeakReference to a referent of type T, adding no members.
 */
package app.core

import java.lang.ref.WeakReference

class WeakTarget<T>(referent: T) : WeakReference<T>(referent)
