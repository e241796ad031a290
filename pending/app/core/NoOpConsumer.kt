/*
 * A ConfigBuilder consumer whose invoke leaves the builder untouched.
 */
package app.core

object NoOpConsumer : (ConfigBuilder) -> Unit {
    override fun invoke(configBuilder: ConfigBuilder) = Unit
}
