/*
 * Builds a main-looper AsyncHandlerContext once, when the object initializes, by reflectively
 * calling Handler.createAsync. runCatching turns any reflection failure into a null context rather
 * than an exception.
 */
package app.core

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

public object AsyncHandlerUtils {
    public const val INITIAL_VALUE: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        var runResult = kotlin.runCatching { AsyncHandlerContext(AsyncHandlerUtils.createAsyncHandler(Looper.getMainLooper())) }
        var opt: HandlerContextBase? = runResult.getOrNull()
    }

    private fun createAsyncHandler(looper: Looper): Handler {
        var cls = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // A null receiver works here because createAsync is static.
        var handler = cls.invoke(null, looper)
        return handler as Handler
    }
}
