/*
 * Ties the start and stop of three view-model coroutines to screen lifecycle events. Two observers
 * over the same HncComponent can share its view model's trendJob field: mode 0 cancels and clears
 * that scope on pause, and any other mode rebuilds the scope on resume and launches the coroutines
 * in it. The create, start, stop and destroy callbacks do nothing.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation;

import app.core.BorderStyle;
import app.core.CoroutineContext2;
import app.core.CoroutineLauncher;
import app.core.CoroutineScopeHelper;
import app.core.DispatcherSet;
import app.core.Dispatchers2;
import app.core.JobScope;
import app.core.LifecycleCallbacks2;
import app.core.LifecycleHost;

public final class HncLifecycleObserver implements LifecycleCallbacks2 {
    // 0: stops vibration observing on pause; otherwise: starts it on resume
    public final int mode;
    public final HncComponent component;

    public HncLifecycleObserver(LifecycleHost lifecycle, HncComponent component, int mode) {
        this.mode = mode;
        this.component = component;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
        switch (this.mode) {
            case 0:
                HncViewModel viewModel = this.component.viewModel;
                JobScope trendJob = viewModel.trendJob;
                // trendJob is null before the first resume and after a pause, so the cancel is
                // guarded.
                if (trendJob != null) {
                    CoroutineScopeHelper.cancelScope(trendJob, null);
                }
                // Clearing the field means the next resume finds nothing left to cancel.
                viewModel.trendJob = null;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.mode) {
            case 0:
                break;
            default:
                HncViewModel value = this.component.viewModel;
                JobScope trendJob = value.trendJob;
                // Cancelling any scope left from an earlier resume keeps two copies of the same
                // coroutines from running at once.
                if (trendJob != null) {
                    CoroutineScopeHelper.cancelScope(trendJob, null);
                }
                CoroutineContext2 defaultContext = Dispatchers2.defaultContext;
                // A fresh job per resume means a later cancel stops exactly the coroutines started
                // here and nothing else.
                value.trendJob = CoroutineScopeHelper.createScope(DispatcherSet.dispatcher.plus(BorderStyle.createJob()));
                CoroutineLauncher.launch(value.trendJob, null, null, new HncViewModel$startVibratingObserving$1(value, null), 3);
                // The field is read again before each further launch, and that launch is skipped
                // if the field has become null.
                JobScope trendJob2 = value.trendJob;
                if (trendJob2 != null) {
                    CoroutineLauncher.launch(trendJob2, null, null, new HncViewModel$startVibratingObserving$2(value, null), 3);
                }
                JobScope trendJob3 = value.trendJob;
                if (trendJob3 != null) {
                    CoroutineLauncher.launch(trendJob3, null, null, new HncViewModel$startVibratingObserving$3(value, null), 3);
                }
                break;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
