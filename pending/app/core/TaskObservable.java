/*
 * Interface extending TaskBase with no members of its own.
 */
package app.core;

public interface TaskObservable extends TaskBase {
}
