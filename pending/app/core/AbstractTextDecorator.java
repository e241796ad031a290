/*
 * Abstract type that adds nothing of its own: it extends LayoutScopeBase and declares LayoutScope.
 */
package app.core;

public abstract class AbstractTextDecorator extends LayoutScopeBase implements LayoutScope {
}
