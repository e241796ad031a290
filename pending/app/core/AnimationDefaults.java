/*
 * Shared animation constants: size 16 and a tween spec built once.
 */
package app.core;

public abstract class AnimationDefaults {
    public static final float defaultSize = 16;
    public static final TimedAnimationSpec defaultSpec = AnimationSpecs.tween(300, 0, Easings.DEFAULT, 2);
}
