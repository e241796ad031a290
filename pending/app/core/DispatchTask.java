/*
 * Runnable whose opcode picks one of many small jobs, with receiver and argument as two operands
 * whose types depend on the opcode. Most jobs handle task chaining: running continuations and
 * pushing their outcome into a result task, or notifying success, failure and completion listeners
 * under a lock. Others format agreement text and apply it on the main executor through a weak
 * reference, resume continuations, drain a bounded dispatcher's queue, or complete a select
 * clause.
 */
package app.core;

import android.text.Spanned;
import android.widget.TextView;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.dorrarex.uikit2.utils.agreements.AgreementsUiUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatchTask implements Runnable {
    public final int opcode;
    public final Object receiver;
    /**
     * Not final because opcode 15 replaces it with each next queued task.
     */
    public Object argument;

    public DispatchTask(int opcode, Object receiver, Object argument) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Same fields as the other constructor, with the arguments in a different order; opcode 12
     * tasks are built through this one.
     */
    public DispatchTask(Object argument, Object receiver, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
        this.receiver = receiver;
    }

    /**
     * Holding the presenter weakly lets it be collected while the text is formatted; opcode 12
     * then skips the update if it is gone.
     */
    public DispatchTask(String receiver, AgreementTextPresenter presenter) {
        opcode = 11;
        argument = new WeakReference<>(presenter);
        this.receiver = receiver;
    }

    /**
     * Reads and calls the listener while holding the target's lock; a null listener means nothing
     * is notified.
     */
    private final void dispatchComplete() {
        synchronized (((TaskListenerBridge) receiver).target) {
            Object listener = ((TaskListenerBridge) receiver).listener;
            if ((Listener3) listener != null) {
                ((Listener3) listener).onTaskComplete((TaskHandle) argument);
            }
        }
    }

    private final void dispatchFailure() {
        synchronized (((TaskListenerBridge) receiver).target) {
            Object listener = ((TaskListenerBridge) receiver).listener;
            if ((FailureListener) listener != null) {
                FailureListener failureListener = (FailureListener) listener;
                Exception e = ((TaskHandle) argument).getError();
                Checks.checkNotNull(e);
                failureListener.onFailure(e);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            // A canceled source task cancels the result task without running the continuation.
            case 0:
                if (((TaskImpl) (TaskHandle) this.argument).canceled) {
                    ((ContinuationBridge) this.receiver).resultTask.setCanceled();
                    return;
                }
                Object continuation;
                try {
                    continuation = ((ContinuationBridge) this.receiver).continuation.then((TaskHandle) this.argument);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception, so
                    // the result task records the original failure; a non-Exception cause leaves
                    // the wrapper itself as the error.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationBridge) this.receiver).resultTask.setException((Exception) e.getCause());
                    } else {
                        ((ContinuationBridge) this.receiver).resultTask.setException(e);
                    }
                    return;
                } catch (Exception e2) {
                    ((ContinuationBridge) this.receiver).resultTask.setException(e2);
                    return;
                }
                ((ContinuationBridge) this.receiver).resultTask.setResult(continuation);
                return;
            // Like opcode 0, but the continuation returns another task, whose outcome reaches the
            // bridge through listeners instead of being set here.
            case 1: {
                Object receiver = this.receiver;
                TaskHandle next;
                try {
                    next = (TaskHandle) ((ContinuationBridge) receiver).continuation.then((TaskHandle) this.argument);
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        ((ContinuationBridge) receiver).resultTask.setException((Exception) e3.getCause());
                        return;
                    }
                    ((ContinuationBridge) receiver).resultTask.setException(e3);
                    return;
                } catch (Exception e4) {
                    ((ContinuationBridge) receiver).resultTask.setException(e4);
                    return;
                }
                // A null task cannot be followed, so the bridge is failed with a
                // NullPointerException instead.
                if (next == null) {
                    ((ContinuationBridge) receiver).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                ContinuationBridge bridge = (ContinuationBridge) receiver;
                // All three listeners are registered so the bridge hears about success, failure
                // and cancellation of next, each through DefaultExecutors.immediate.
                CallbackExecutor executor = DefaultExecutors.immediate;
                next.addSuccessListener(executor, bridge);
                next.addFailureListener(executor, bridge);
                next.addCancelListener(executor, bridge);
                return;
            }
            case 2:
                dispatchComplete();
                return;
            case 3:
                dispatchFailure();
                return;
            case 4:
                synchronized (((TaskListenerBridge) this.receiver).target) {
                    Object listener = ((TaskListenerBridge) this.receiver).listener;
                    if ((SuccessListener) listener != null) {
                        ((SuccessListener) listener).onSuccess(((TaskHandle) this.argument).getValue());
                    }
                }
                return;
            // Maps the source value with the bridge's target as a SuccessMapper; exceptions go to
            // onFailure with the same unwrapping as opcode 0, while CancellationException goes to
            // onCanceled.
            case 5: {
                Object receiver = this.receiver;
                TaskImpl mapped;
                try {
                    mapped = ((SuccessMapper) ((TaskListenerBridge) receiver).target).map(((TaskHandle) this.argument).getValue());
                } catch (RuntimeExecutionException e5) {
                    if (e5.getCause() instanceof Exception) {
                        ((TaskListenerBridge) receiver).onFailure((Exception) e5.getCause());
                        return;
                    }
                    ((TaskListenerBridge) receiver).onFailure(e5);
                    return;
                } catch (CancellationException unused) {
                    ((TaskListenerBridge) receiver).onCanceled();
                    return;
                } catch (Exception e6) {
                    ((TaskListenerBridge) receiver).onFailure(e6);
                    return;
                }
                if (mapped == null) {
                    ((TaskListenerBridge) receiver).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                TaskListenerBridge bridge = (TaskListenerBridge) receiver;
                CallbackExecutor executor = DefaultExecutors.immediate;
                mapped.addSuccessListener(executor, bridge);
                mapped.addFailureListener(executor, bridge);
                mapped.addCancelListener(executor, bridge);
                return;
            }
            // Runs the Callable and stores its value; an Exception is stored as is, and any other
            // Throwable, such as an Error, is wrapped in RuntimeException, so setException always
            // gets an Exception.
            case 6:
                try {
                    ((TaskImpl) this.argument).setResult(((Callable) this.receiver).call());
                    return;
                } catch (Exception e7) {
                    ((TaskImpl) this.argument).setException(e7);
                    return;
                } catch (Throwable th) {
                    ((TaskImpl) this.argument).setException(new RuntimeException(th));
                    return;
                }
            case 7:
                SettingsUpdater.apply((SettingsUpdater) this.receiver, (com.google.firebase.crashlytics.internal.settings.a) this.argument);
                return;
            // Opcodes 8, 9 and 10 call the completion, failure or success listener of a
            // ListenerRecord while holding its lock, and do nothing when the listener is null.
            case 8: {
                Object receiver = this.receiver;
                synchronized (((ListenerRecord) receiver).lock) {
                    if ((TaskCompleteListener) ((ListenerRecord) receiver).listener != null) {
                        ((TaskCompleteListener) ((ListenerRecord) receiver).listener).onComplete((ResultTask) this.argument);
                    }
                }
                return;
            }
            case 9: {
                Object receiver = this.receiver;
                synchronized (((ListenerRecord) receiver).lock) {
                    if ((ErrorListener) ((ListenerRecord) receiver).listener != null) {
                        ((ErrorListener) ((ListenerRecord) receiver).listener).onFailure(((ResultTask) this.argument).getError());
                    }
                }
                return;
            }
            case 10: {
                Object receiver = this.receiver;
                synchronized (((ListenerRecord) receiver).lock) {
                    if ((ResultListener) ((ListenerRecord) receiver).listener != null) {
                        ((ResultListener) ((ListenerRecord) receiver).listener).onSuccess(((ResultTask) this.argument).getValue());
                    }
                }
                return;
            }
            // Formats the text on the current thread, then posts an opcode 12 task to the main
            // executor with the weak presenter reference as argument and the formatted text as
            // receiver.
            case 11: {
                Spanned agreements = AgreementsUiUtils.getFormattedAgreementText((String) this.receiver);
                DispatchTask update = new DispatchTask((WeakReference) this.argument, agreements, 12);
                ((UiExecutor) ExecutorHolder.mainExecutor()).execute(update);
                return;
            }
            case 12: {
                AgreementTextPresenter presenter = (AgreementTextPresenter) ((WeakReference) this.argument).get();
                if (presenter != null) {
                    CharSequence text = (CharSequence) this.receiver;
                    // A detached presenter keeps the text in pendingText instead of touching the
                    // view.
                    if (presenter.attached) {
                        ((TextView) presenter.view).setText(text);
                        return;
                    }
                    presenter.pendingText = text;
                    return;
                }
                return;
            }
            // Opcodes 13 and 14 both resume a continuation with Unit, but swap which field holds
            // the continuation and which holds the dispatcher.
            case 13:
                ((ResumableContinuation) this.receiver).resumeUndispatched((TaskDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 14:
                ((ResumableContinuation) this.argument).resumeUndispatched((ExecutorTaskDispatcher) this.receiver, Unit.INSTANCE);
                return;
            case 15: {
                // Runs queued tasks in a row; after 16 of them, yields back to the delegate if it asks for a dispatch.
                int i = 0;
                BoundedDispatcher dispatcher;
                do {
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable th2) {
                        // A failing task is reported to the coroutine exception handler, and the
                        // loop goes on to the next task.
                        CoroutineExceptions.handle(th2, EmptyCoroutineContext.INSTANCE);
                    }
                    dispatcher = (BoundedDispatcher) this.receiver;
                    AtomicIntegerFieldUpdater runningWorkers = BoundedDispatcher.RUNNING_WORKERS;
                    // No next task ends the loop, and this worker returns.
                    Runnable next = dispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.argument = next;
                } while (++i < 16 || !dispatcher.delegate.isDispatchNeeded(dispatcher));
                // The waiting task already sits in argument, so it runs first when the delegate
                // runs this object again. Example: at i = 16 with isDispatchNeeded true, the loop
                // exits here; with it false, tasks keep running until the queue empties or the
                // delegate asks.
                dispatcher.delegate.dispatch(dispatcher, this);
                return;
            }
            // Any other opcode completes a select clause with Unit.
            default:
                ((SelectHandle) this.argument).trySelect((kotlinx.coroutines.selects.a) this.receiver, Unit.INSTANCE);
                return;
        }
    }
}
