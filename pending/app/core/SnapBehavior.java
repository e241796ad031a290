/*
 * A single-method contract: settle takes a scroll scope, a velocity and a continuation, and
 * returns an Object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SnapBehavior {
    Object settle(FlingScrollScope scope, float velocity, Continuation continuation);
}
