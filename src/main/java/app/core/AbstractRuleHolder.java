/*
 * Abstract base that implements ComposableScreen and adds no members of its own.
 */
package app.core;

public abstract class AbstractRuleHolder implements ComposableScreen {}
