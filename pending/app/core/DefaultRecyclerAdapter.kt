package app.core

class DefaultRecyclerAdapter : RecyclerAdapter<ViewModelCloseables> {
    /**
     * Both constructors call the same no-argument super constructor.
     */
    constructor() : super()

    // The argument is not used.
    constructor(ignored: Int) : super()
}
