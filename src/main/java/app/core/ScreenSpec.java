/*
 * Interface that adds no members to ComposeComponent; implementing it means implementing that
 * contract.
 */
package app.core;

public interface ScreenSpec extends com.dorrarex.platform.components.common.ui.ComposeComponent {
}
