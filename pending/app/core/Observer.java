/*
 * Abstract base that implements FlowCollector2 and adds no members.
 */
package app.core;

public abstract class Observer implements FlowCollector2 {
}
