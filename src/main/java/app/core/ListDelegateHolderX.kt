package app.core

class ListDelegateHolderX : GenericBase<DelegateState> {
    /**
     * Both constructors call the same no-argument super constructor.
     */
    constructor() : super()

    // The argument is ignored.
    constructor(marker: Int) : super()
}
