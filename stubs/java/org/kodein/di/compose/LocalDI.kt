// Stand-in for Kodein's Compose extension (org.kodein.di:kodein-di-framework-compose, not served by the registry this
// build reaches): localDI() only, as the library does on Android when no container is attached to the tree: the
// closest DI of the composition's context (its DIAware application).
package org.kodein.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.kodein.di.DI
import org.kodein.di.android.closestDI

@Composable
fun localDI(): DI {
    val context = LocalContext.current
    return remember(context) {
        val di by closestDI(context)
        di
    }
}
