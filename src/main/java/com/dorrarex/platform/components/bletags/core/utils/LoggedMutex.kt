/*
 * Serializes suspending actions through one Mutex and logs when each call starts, fails and ends.
 * While a call waits for or holds the lock, a background job on the Default dispatcher logs its
 * state every five seconds. The state goes from waiting to running once the lock is taken, then to
 * completed. The finally block cancels that job whether the action succeeds or throws.
 */
package com.dorrarex.platform.components.bletags.core.utils

import app.core.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoggedMutex(val name: String) {
    val logEnabled = true
    val mutex = Mutex()
    /**
     * The empty handler keeps an exception thrown in a reporting job from propagating further.
     */
    val scope = CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })

    suspend fun <T> withLock(operationName: String, action: suspend () -> T): T {
        if (logEnabled) {
            Logger2.ble("[Ble]", "LoggedMutex $name $operationName started")
            var state = "waiting"
            // Periodically reports the state while the operation waits for or holds the lock
            val logJob = scope.launch {
                delay(5_000L)
                while (true) {
                    Logger2.ble("[Ble]", "LoggedMutex $name $operationName state:$state")
                    delay(5_000L)
                }
            }
            try {
                // The state is set inside the lock, so a logged running state means the lock was
                // acquired.
                val result = mutex.withLock {
                    state = "running"
                    action()
                }
                state = "completed"
                return result
            } catch (ex: Throwable) {
                Logger2.bleError("[Ble]", "LoggedMutex $name $operationName exception", ex)
                // The exception is rethrown after logging, so callers still receive it, and the
                // completed line is still logged.
                throw ex
            } finally {
                logJob.cancel()
                Logger2.ble("[Ble]", "LoggedMutex $name $operationName completed")
            }
        }

        return mutex.withLock {
            action()
        }
    }
}
