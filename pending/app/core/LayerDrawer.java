/*
 * Callback that draws a graphics layer, taking a Kotlin Continuation so the call can suspend.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface LayerDrawer {
    Object drawLayer(androidx.compose.ui.graphics.layer.a layer, Continuation continuation);
}
