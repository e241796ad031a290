// Stand-in for HMS Core (not served by any registry): the members this app calls, plain.
package com.huawei.hms.common

/** A failed HMS call, with its status code. */
class ApiException(val statusCode: Int) : Exception("HMS status $statusCode")
