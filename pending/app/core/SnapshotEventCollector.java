/*
 * Collects interaction events from a flow and keeps the target in step with them. For kinds 0 to 4
 * the target is cast to d: start events are passed to add, and end or cancel events pass the start
 * event they refer to, their origin, to remove. The kinds differ only in which event types they
 * handle. Any other kind casts the target to p0, reads it with j() and writes back one more or one
 * less with l(). Each event is handled at once and Unit is returned.
 */
package app.core;

import androidx.compose.runtime.p0;
import androidx.compose.runtime.snapshots.d;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SnapshotEventCollector implements EventCollector {
   public final int kind;
   public final Object target;

   /**
    * kind decides how target is cast, so the two must match: d for kinds 0 to 4, p0 for any other;
    * a mismatch throws ClassCastException on the first event that reaches a cast.
    */
   public SnapshotEventCollector(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object handleEvent(InteractionEvent event) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         // Kind 0 handles hover, focus and press events only; DelegateTarget, Wrapper and
         // DragCancel events pass through with no effect.
         if (event instanceof HoverEnter) {
            ((d)target).add(event);
         } else if (event instanceof HoverExit) {
            ((d)target).remove(((HoverExit)event).origin);
         } else if (event instanceof FocusGained) {
            ((d)target).add(event);
         } else if (event instanceof FocusLost) {
            ((d)target).remove(((FocusLost)event).origin);
         } else if (event instanceof PressStart) {
            ((d)target).add(event);
         } else if (event instanceof PressRelease) {
            ((d)target).remove(((PressRelease)event).origin);
         } else if (event instanceof PressCancel) {
            ((d)target).remove(((PressCancel)event).origin);
         }
         break;
      case 1:
         // Kind 1 handles the same events as kind 0 and also adds DelegateTarget events and
         // removes the origins of Wrapper and DragCancel events.
         if (event instanceof HoverEnter) {
            ((d)target).add(event);
         } else if (event instanceof HoverExit) {
            ((d)target).remove(((HoverExit)event).origin);
         } else if (event instanceof FocusGained) {
            ((d)target).add(event);
         } else if (event instanceof FocusLost) {
            ((d)target).remove(((FocusLost)event).origin);
         } else if (event instanceof PressStart) {
            ((d)target).add(event);
         } else if (event instanceof PressRelease) {
            ((d)target).remove(((PressRelease)event).origin);
         } else if (event instanceof PressCancel) {
            ((d)target).remove(((PressCancel)event).origin);
         } else if (event instanceof DelegateTarget) {
            ((d)target).add(event);
         } else if (event instanceof Wrapper) {
            ((d)target).remove(((Wrapper)event).origin);
         } else if (event instanceof DragCancel) {
            ((d)target).remove(((DragCancel)event).origin);
         }
         break;
      case 2:
         // Kind 2 handles all nine event types exactly as kind 1 does.
         if (event instanceof HoverEnter) {
            ((d)target).add(event);
         } else if (event instanceof HoverExit) {
            ((d)target).remove(((HoverExit)event).origin);
         } else if (event instanceof FocusGained) {
            ((d)target).add(event);
         } else if (event instanceof FocusLost) {
            ((d)target).remove(((FocusLost)event).origin);
         } else if (event instanceof PressStart) {
            ((d)target).add(event);
         } else if (event instanceof PressRelease) {
            ((d)target).remove(((PressRelease)event).origin);
         } else if (event instanceof PressCancel) {
            ((d)target).remove(((PressCancel)event).origin);
         } else if (event instanceof DelegateTarget) {
            ((d)target).add(event);
         } else if (event instanceof Wrapper) {
            ((d)target).remove(((Wrapper)event).origin);
         } else if (event instanceof DragCancel) {
            ((d)target).remove(((DragCancel)event).origin);
         }
         break;
      case 3:
         // Kind 3 also matches kind 1 in every branch.
         if (event instanceof HoverEnter) {
            ((d)target).add(event);
         } else if (event instanceof HoverExit) {
            ((d)target).remove(((HoverExit)event).origin);
         } else if (event instanceof FocusGained) {
            ((d)target).add(event);
         } else if (event instanceof FocusLost) {
            ((d)target).remove(((FocusLost)event).origin);
         } else if (event instanceof PressStart) {
            ((d)target).add(event);
         } else if (event instanceof PressRelease) {
            ((d)target).remove(((PressRelease)event).origin);
         } else if (event instanceof PressCancel) {
            ((d)target).remove(((PressCancel)event).origin);
         } else if (event instanceof DelegateTarget) {
            ((d)target).add(event);
         } else if (event instanceof Wrapper) {
            ((d)target).remove(((Wrapper)event).origin);
         } else if (event instanceof DragCancel) {
            ((d)target).remove(((DragCancel)event).origin);
         }
         break;
      case 4:
         // Kind 4 ignores hover and focus events and handles only press events plus the
         // DelegateTarget, Wrapper and DragCancel group.
         if (event instanceof PressStart) {
            ((d)target).add(event);
         } else if (event instanceof PressRelease) {
            ((d)target).remove(((PressRelease)event).origin);
         } else if (event instanceof PressCancel) {
            ((d)target).remove(((PressCancel)event).origin);
         } else if (event instanceof DelegateTarget) {
            ((d)target).add(event);
         } else if (event instanceof Wrapper) {
            ((d)target).remove(((Wrapper)event).origin);
         } else if (event instanceof DragCancel) {
            ((d)target).remove(((DragCancel)event).origin);
         }
         break;
      default:
         // Keeps a running count of the currently active interactions.
         if (!(event instanceof PressStart) && !(event instanceof FocusGained)) {
            // Hover events change nothing here; one PressStart then one PressCancel moves a value
            // n to n+1 and back to n.
            if (event instanceof PressRelease || event instanceof FocusLost || event instanceof PressCancel) {
               p0 counter = (p0)target;
               counter.l(counter.j() - 1);
            }
         } else {
            p0 counter = (p0)target;
            counter.l(counter.j() + 1);
         }
      }

      // The result is always Unit, never a suspension marker, so emit completes without
      // suspending.
      return Unit.INSTANCE;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Every case calls handleEvent in the same way; the kind only matters inside it.
      switch(this.kind) {
      case 0:
         return this.handleEvent((InteractionEvent)value);
      case 1:
         return this.handleEvent((InteractionEvent)value);
      case 2:
         return this.handleEvent((InteractionEvent)value);
      case 3:
         return this.handleEvent((InteractionEvent)value);
      case 4:
         return this.handleEvent((InteractionEvent)value);
      default:
         return this.handleEvent((InteractionEvent)value);
      }
   }
}
