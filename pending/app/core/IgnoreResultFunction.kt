/*
 * A ConfigBuilder callback that does nothing with the builder.
 */
package app.core

object IgnoreResultFunction: (ConfigBuilder) -> Unit {
    override fun invoke(builder: ConfigBuilder) {}
}
