/*
 * Abstract base that leaves content, taking a Modifier2 scope, a composer and an int named
 * changed, to subclasses.
 */
package app.core;

public abstract class ComposableSlot2 implements BaseListener3, ContentOwner {

    @Override
    public abstract void content(Modifier2 scope, androidx.compose.runtime.d composer, int changed);
}
