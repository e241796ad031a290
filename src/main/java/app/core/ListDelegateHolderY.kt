package app.core

class ListDelegateHolderY : GenericBase<DelegateValue> {
    /**
     * Both constructors call the same no-argument super constructor.
     */
    constructor() : super()

    // The argument is ignored.
    constructor(marker: Int) : super()
}
