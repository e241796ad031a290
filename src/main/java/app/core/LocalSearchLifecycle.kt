package app.core

import com.arkivanov.essenty.instancekeeper.InstanceKeeper

/**
 * A local search part that holds work until its screen goes away (kept by the screen's instance keeper).
 */
interface LocalSearchLifecycle : InstanceKeeper.Instance {
    override fun onDestroy()
}
