/*
 * Runs a subclass's Single under the nine-minute limit taken from CoroutineWorkerWithTimeout, logs
 * its start, success and failure, and turns every error into Result.success().
 */
package com.dorrarex.core_utils.work

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.core.log
import io.reactivex.Single
import java.util.concurrent.TimeUnit

abstract class RxWorkerWithTimeout(
	appContext: Context,
	workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

	abstract fun createWorkSingle(): Single<Result>

	override fun createWork(): Single<Result> {
		val workerName = this.javaClass.simpleName
		// defer builds the subclass Single only on subscription; a run longer than 540,000 ms
		// fails with a timeout error, which then ends as success like any other error.
		return Single.defer { createWorkSingle() }
			.timeout(CoroutineWorkerWithTimeout.timeoutMillis, TimeUnit.MILLISECONDS)
			.doOnSubscribe {
				log("Utils_", "RxWorker $workerName started", null)
			}
			.doOnSuccess {
				log("Utils_", "RxWorker $workerName succeeded", null)
			}
			.doOnError {
				log("Utils_", "RxWorker $workerName failed", it)
			}
			.onErrorReturn { Result.success() }
	}
}
