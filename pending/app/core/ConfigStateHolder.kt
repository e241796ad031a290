package app.core

internal class ConfigStateHolder : StateHolder<DefaultMykSignInComponent.Config> {

    constructor() : super()

    /**
     * The flags argument is ignored; both constructors build the same holder.
     */
    constructor(flags: Int) : super()
}
