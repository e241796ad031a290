/*
 * Serializer for UcpOwnerIdStore; both constructors only call the base one, and the Int argument
 * is ignored.
 */
package app.core

class UcpOwnerIdStoreTypeAdapter : ObjectSerializer<UcpOwnerIdStore> {
    constructor() : super()

    constructor(ignored: Int) : super()
}
