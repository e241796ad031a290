/*
 * Adds no members to the ComposeComponent interface it extends, so implementers follow that
 * contract alone.
 */
package app.core;

public interface ExtendedListener extends com.dorrarex.platform.components.common.ui.ComposeComponent {
}
