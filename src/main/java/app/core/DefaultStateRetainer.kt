package app.core

/**
 * Both constructors call the same no-argument superclass constructor.
 */
public class DefaultStateRetainer : GenericBase<StoreArgs> {
    public constructor() : super()

    // The int argument is accepted but not used
    public constructor(unused: Int) : super()
}
