package app.core

/**
 * Both constructors produce the same serializer for MykLicensesStore.
 */
class MykLicensesStoreHolder() : ObjectSerializer<MykLicensesStore>() {
    // the argument is not used
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()
}
