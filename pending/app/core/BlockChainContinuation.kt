/*
 * Runs a list of blocks in order over one shared result, passing each block this object and a
 * BlockChainScope as its continuation. restart and updateResult store the value and call
 * suspendOrContinue, which pushes the caller's continuation onto a stack and runs blocks until one
 * suspends, throws or the list ends. A chain that ends without suspending returns the result at
 * once. Otherwise resumeWithResult later pops and resumes the top continuation.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BlockChainContinuation(
    initial: Any,
    context: Any,
    private val blocks: List<(ContinuationBase, Any, Continuation<Unit>) -> Any?>,
) : ContinuationBase(context) {

    private val scope = BlockChainScope(this)

    /**
     * Index of the next block to run. It is advanced before each call, so a block that re-enters
     * continues with the one after it.
     */
    private var index = 0
    override var result: Any = initial
    private val continuations = arrayOfNulls<Continuation<Any>>(blocks.size)
    /**
     * Top slot of continuations; -1 means no caller is waiting.
     */
    private var depth = -1

    override val context: CoroutineContext
        get() = scope.context

    override suspend fun restart(data: Any): Any {
        index = 0
        // An empty chain returns data directly and leaves result unchanged.
        if (blocks.isEmpty()) return data
        result = data
        check(depth < 0) { "Already started" }
        return suspendOrContinue()
    }

    override fun skipToEnd() {
        index = blocks.size
    }

    override suspend fun suspendOrContinue(): Any = suspendCoroutineUninterceptedOrReturn { continuation ->
        if (index == blocks.size) {
            this.result
        } else {
            continuations[++depth] = continuation.intercepted()
            // true means every remaining block finished without suspending, so the caller is
            // popped and answered synchronously.
            if (runBlocks(true)) {
                check(depth >= 0) { "No more continuations to resume" }
                continuations[depth--] = null
                this.result
            } else {
                COROUTINE_SUSPENDED
            }
        }
    }

    override suspend fun updateResult(data: Any): Any {
        result = data
        return suspendOrContinue()
    }

    fun runBlocks(sync: Boolean): Boolean {
        while (true) {
            if (index != blocks.size) {
                val i = index
                index++

                val res = try {
                    blocks[i].invoke(this, result, scope)
                } catch (t: Throwable) {
                    resumeWithResult(Result.failure(t))
                    return false
                }
                // The pushed continuation stays on the stack until resumeWithResult is called.
                if (res === COROUTINE_SUSPENDED) return false
            } else {
                // With sync false, the end of the chain resumes the waiting caller here with the
                // result.
                return if (sync) {
                    true
                } else {
                    resumeWithResult(Result.success(result))
                    false
                }
            }
        }
    }

    fun resumeWithResult(result: Result<Any>) {
        check(depth >= 0) { "No more continuations to resume" }
        val continuation = continuations[depth]!!
        // The slot is cleared and depth lowered before resuming.
        continuations[depth--] = null
        if (!result.isFailure) {
            continuation.resumeWith(result)
        } else {
            var exception = result.exceptionOrNull()!!
            try {
                val cause = exception.cause
                if (cause != null && exception.cause != cause) {
                    val copy = io.ktor.utils.io.f.b(exception, cause)
                    if (copy != null) {
                        copy.stackTrace = exception.stackTrace
                        exception = copy
                    }
                }
            } catch (ignored: Throwable) {
                // Copying the exception is best-effort; the original one is used on failure.
            }
            continuation.resumeWith(Result.failure(exception))
        }
    }
}
