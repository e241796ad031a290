/*
 * Abstract base adding nothing to View.OnAttachStateChangeListener, so concrete subclasses must
 * implement both callbacks.
 */
package app.core;

import android.view.View;

public abstract class AttachStateListenerBase implements View.OnAttachStateChangeListener {
}
