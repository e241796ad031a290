/*
 * A shared function value that accepts a ConfigBuilder and changes nothing.
 */
package app.core

object NoOpFunction : Function1<ConfigBuilder, Unit> {
    override fun invoke(p1: ConfigBuilder) {}
}
