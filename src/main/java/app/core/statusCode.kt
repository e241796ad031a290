package app.core

/**
 * A tag's status notification starts with its status byte (BleUuids.describeStatus names them);
 * read unsigned, so 0xE0 is 224.
 */
val ByteArray.statusCode: Int
    get() = if (isEmpty()) -1 else this[0].toInt() and 0xff
