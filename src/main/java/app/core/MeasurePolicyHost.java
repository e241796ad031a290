/*
 * Interface adding no members to the ComposeComponent type it extends.
 */
package app.core;

public interface MeasurePolicyHost extends com.dorrarex.platform.components.common.ui.ComposeComponent
{
}
