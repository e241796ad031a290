/*
 * Adds nothing to ComposeComponent; implementers take on that contract under this name.
 */
package app.core;

public interface BaseListener2 extends com.dorrarex.platform.components.common.ui.ComposeComponent {
}
