/*
 * Abstract event type that adds no members to EventRecord.
 */
package app.core;

public abstract class BaseEvent extends EventRecord {
}
