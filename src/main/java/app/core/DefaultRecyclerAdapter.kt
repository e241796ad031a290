package app.core

import androidx.lifecycle.ViewModel as ViewModelCloseables

class DefaultRecyclerAdapter : GenericBase<ViewModelCloseables> {
    /**
     * Both constructors call the same no-argument super constructor.
     */
    constructor() : super()

    // The argument is not used.
    constructor(ignored: Int) : super()
}
