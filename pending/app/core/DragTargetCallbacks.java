/*
 * Implements DragTarget by forwarding drag callbacks to Kotlin functions supplied at construction.
 * The exited, ended, entered, completed and drop functions may be null and are then skipped. The
 * start and accept functions are called without a check. onDragStarted runs the start function and
 * then lets the accept function decide, from the wrapped clip data and description, whether this
 * target takes part in the drag. onDrop passes on only the drop position, not the event.
 */
package app.core;

import android.content.ClipData;
import android.view.DragEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DragTargetCallbacks implements DragTarget {
    public final Function1<? super DragEventHolder, Unit> onDragEnded;
    public final Function1<? super DragEventHolder, Unit> onDragEntered;
    public final Function1<? super DragEventHolder, Unit> onDragExited;
    public final Function2<? super DropClipData, ? super DropClipDescription, Boolean> onDragAccept;
    public final Function1<? super DragEventHolder, Unit> onDragStart;
    public final Function1<? super DragEventHolder, Unit> onDragMoved;
    public final Function1<? super SizeUtil, Unit> onDropped;
    public final Function1<? super DragEventHolder, Unit> onDragCompleted;

    /**
     * Arguments come in the order start, accept, entered, exited, dropped, ended, moved,
     * completed, which differs from the field order above. Lambdas passed by position must follow
     * this order.
     */
    public DragTargetCallbacks(Function1<? super DragEventHolder, Unit> onDragStart, Function2<? super DropClipData, ? super DropClipDescription, Boolean> onDragAccept, Function1<? super DragEventHolder, Unit> onDragEntered, Function1<? super DragEventHolder, Unit> onDragExited, Function1<? super SizeUtil, Unit> onDropped, Function1<? super DragEventHolder, Unit> onDragEnded, Function1<? super DragEventHolder, Unit> onDragMoved, Function1<? super DragEventHolder, Unit> onDragCompleted) {
        this.onDragStart = onDragStart;
        this.onDragAccept = onDragAccept;
        this.onDragEntered = onDragEntered;
        this.onDragExited = onDragExited;
        this.onDropped = onDropped;
        this.onDragEnded = onDragEnded;
        this.onDragMoved = onDragMoved;
        this.onDragCompleted = onDragCompleted;
    }

    @Override
    public final void onDragExited(DragEventHolder holder) {
        // A null function means the exit event is ignored. The ended, entered, completed and drop
        // methods follow the same rule.
        Function1<? super DragEventHolder, Unit> callback = this.onDragExited;
        if (callback != null) {
            callback.invoke(holder);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onDragEnded(DragEventHolder holder) {
        Function1<? super DragEventHolder, Unit> callback = this.onDragEnded;
        if (callback != null) {
            callback.invoke(holder);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onDragEntered(DragEventHolder holder) {
        Function1<? super DragEventHolder, Unit> callback = this.onDragEntered;
        if (callback != null) {
            callback.invoke(holder);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onDragCompleted(DragEventHolder holder) {
        Function1<? super DragEventHolder, Unit> callback = this.onDragCompleted;
        if (callback != null) {
            callback.invoke(holder);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final boolean onDragStarted(DragEventHolder holder) {
        // This runs before the accept decision and has no null check, so the start and accept
        // functions must both be supplied.
        this.onDragStart.invoke(holder);
        DragEvent dragEvent = holder.event;
        ClipData clip = dragEvent.getClipData();
        DropClipData clipData = new DropClipData(clip);
        DropClipDescription clipDescription = new DropClipDescription(dragEvent.getClipDescription());
        // The accept function sees wrapped clip data and description, not the raw event. Its
        // Boolean is unboxed as this method's result, so it must not return null.
        return this.onDragAccept.invoke(clipData, clipDescription).booleanValue();
    }

    @Override
    public final void onDrop(DragEventHolder holder) {
        Function1<? super SizeUtil, Unit> callback = this.onDropped;
        if (callback != null) {
            // Only the event's x and y are passed on, packed by EmptyCheck.pack into one value
            // inside SizeUtil. Nothing is built when no drop function was given.
            DragEvent dragEvent = holder.event;
            float x = dragEvent.getX();
            float y = dragEvent.getY();
            SizeUtil it = new SizeUtil(EmptyCheck.pack(x, y));
            callback.invoke(it);
            Unit unit = Unit.INSTANCE;
        }
    }
}
