/*
 * A ConfigBuilder function that does nothing and returns Unit.
 */
package app.core

object UnitLambda : kotlin.jvm.functions.Function1<ConfigBuilder, Unit> {
    override fun invoke(builder: ConfigBuilder) {  }
}
