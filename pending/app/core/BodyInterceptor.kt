/*
 * Stores only the response handler and a key derived by yv; the function argument is never kept.
 */
package app.core

import app.core.yv

class BodyInterceptor(
    function: ((Any?) -> Any?)?,
    private val responseHandler: (Any?, Any?) -> Any?
) {
    companion object {
        private val key = yv("BodyInterceptor")
    }
}
