/*
 * Single getter exposing an animation spec of a Compose core type.
 */
package app.core;

public interface AnimationSpecProvider {
    androidx.compose.animation.core.g getAnimationSpec();
}
