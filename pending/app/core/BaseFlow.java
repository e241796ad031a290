/*
 * Abstract base that implements Flow2 and adds no members.
 */
package app.core;

public abstract class BaseFlow implements Flow2 {
}
