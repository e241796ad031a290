/*
 * Single callback that takes a FunctionWrapper and returns any result.
 */
package app.core;

public interface ActionVisitor {
    Object visit(FunctionWrapper function);
}
