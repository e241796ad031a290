/*
 * Runs a subclass's suspending work under a nine-minute limit, logs its start, timeout, failure
 * and success, and returns Result.success() for every outcome except a Result returned in time.
 * The companion's timeoutMillis is shared with the Rx worker.
 */
package com.dorrarex.core_utils.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

abstract class CoroutineWorkerWithTimeout(
	context: Context,
	workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

	companion object {
		/**
		 * Time limit for a single run of the work, in milliseconds
		 */
		@JvmField
		val timeoutMillis = TimeUnit.MINUTES.toMillis(9)
		@JvmField
		val attemptCount = 0
	}

	/**
	 * A null return is treated like the outer timeout.
	 */
	abstract suspend fun performWork(): Result?

	/**
	 * Runs [performWork] within [timeoutMillis]; a timeout or a failure is reported as success
	 */
	override suspend fun doWork(): Result {
		val workerName = this.javaClass.simpleName
		val attemptResult = runCatching {
			// withTimeoutOrNull yields null both on its own timeout and when performWork returns
			// null.
			withTimeoutOrNull(timeoutMillis) {
				log("Utils_", "CoroutineWorker $workerName started", null)
				async {
					withTimeout(timeoutMillis) {
						performWork()
					}
				}.await()
			}
				?: CoroutineWorkerTimeoutException()
					.also {
						log("Utils_", "CoroutineWorker $workerName timeout", it)
					}
				.let {
					// This return leaves doWork itself, so the null path skips the logs below.
					return Result.success()
				}
		}

		attemptResult.exceptionOrNull()?.let {
			log("Utils_", "CoroutineWorker $workerName failed", it)
		}

		if (attemptResult.isSuccess) {
			log("Utils_", "CoroutineWorker $workerName succeeded", null)
		}

		// runCatching catches any Throwable here, and each one becomes success.
		return attemptResult.getOrElse { Result.success() }
	}

	/**
	 * Only created to be logged, never thrown.
	 */
	class CoroutineWorkerTimeoutException: RuntimeException()
}
