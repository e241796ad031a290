package app.core

import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Window contexts (Android R and later) for showing app windows without an activity. */
object WindowContextCompat {
    @RequiresApi(Build.VERSION_CODES.R)
    fun createWindowContext(displayContext: Context): Context =
        displayContext.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null)
}
