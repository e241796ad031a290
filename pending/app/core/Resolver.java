/*
 * One-method contract that turns a ResolverInput into a ResolverOutput.
 */
package app.core;

public interface Resolver {
    ResolverOutput resolve(ResolverInput input);
}
