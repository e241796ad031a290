/*
 * Indexes reflective observer methods by lifecycle event and calls them on a target object. The
 * constructor keeps the given map from method to event and inverts it into one list of methods per
 * event. invokeHandlers then takes such a list and calls each method, choosing the arguments by
 * that method's call type.
 */
package app.core;

import androidx.lifecycle.Lifecycle$Event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverCallbackRegistry {
    /**
     * The map passed to the constructor, stored as given and not copied.
     */
    public final Map handlerEvents;
    /**
     * Inverse of handlerEvents, filled once in the constructor: each event maps to the methods
     * that handle it.
     */
    public final HashMap handlersByEvent;

    public ObserverCallbackRegistry(HashMap hashMap) {
        this.handlerEvents = hashMap;
        this.handlersByEvent = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Lifecycle$Event lifecycle$Event = (Lifecycle$Event) entry.getValue();
            // A list is created the first time an event is seen, so only events that some method
            // handles get a key.
            List list = (List) this.handlersByEvent.get(lifecycle$Event);
            if (list == null) {
                list = new ArrayList();
                this.handlersByEvent.put(lifecycle$Event, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }

    /**
     * A null list does nothing. Methods run from the last entry in the list to the first.
     */
    public static void invokeHandlers(List handlers, LifecycleSource lifecycleOwner, Lifecycle$Event lifecycle$Event, Object obj) {
        if (handlers != null) {
            for (int size = handlers.size() - 1; size >= 0; size--) {
                ObserverMethod observerMethod = (ObserverMethod) handlers.get(size);
                // Calling getClass throws a NullPointerException on a null entry before any
                // reflection happens.
                observerMethod.getClass();
                try {
                    // The call type tells how many arguments the observer method takes.
                    int i = observerMethod.callType;
                    Method method = observerMethod.method;
                    // Call type 0 passes no arguments, 1 passes the owner, and 2 passes the owner
                    // and the event; any other value invokes nothing.
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                method.invoke(obj, lifecycleOwner, lifecycle$Event);
                            }
                        } else {
                            method.invoke(obj, lifecycleOwner);
                        }
                    } else {
                        method.invoke(obj);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e2) {
                    // Rethrows with the observer's own cause rather than the reflection wrapper,
                    // so the trace shows where the observer failed.
                    throw new RuntimeException("Failed to call observer method", e2.getCause());
                }
            }
        }
    }
}
