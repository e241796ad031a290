/*
 * Function object for ConfigBuilder that does nothing and returns Unit.
 */
package app.core

object UnitLambda : (ConfigBuilder) -> Unit {
    override fun invoke(builder: ConfigBuilder) {
        return
    }
}
