/*
 * Single shared function that receives a config builder and leaves it unchanged.
 */
package app.core

public object UnitFunction : Function1<ConfigBuilder<ClientState>, Unit> {
    override fun invoke(builder: ConfigBuilder<ClientState>) {
        // no-op
    }
}
