/*
 * Abstract base that implements Kotlin's CoroutineStackFrame and adds no members.
 */
package app.core

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

abstract class CoroutineFrameBase :
    CoroutineStackFrame {
}
