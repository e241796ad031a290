/*
 * Wraps a no-argument lambda as an ActionListener that runs it on every event and ignores the
 * event itself.
 */
package app.core

class ActionListenerAdapter(private val action: () -> Unit) : ActionListener
{
    override fun onEvent(it: ActionEvent)
    {
        action.invoke()
    }
}
