/*
 * Click listener forwarding every click on its view to the host's onAction.
 */
package app.core

import android.view.View

class ActionClickListener(private val host: ActionHost) : View.OnClickListener {

    override fun onClick(v: View) {
        host.onAction()
    }
}
