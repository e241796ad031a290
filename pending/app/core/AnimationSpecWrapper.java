/*
 * Forwards every animation-spec request to the wrapped provider, so one object can be passed where
 * either a transition-spec holder or a spec provider is expected.
 */
package app.core;

import androidx.compose.animation.core.g;

public final class AnimationSpecWrapper implements TransitionSpecHolder, AnimationSpecProvider {
   public final AnimationSpecProvider delegate;

   public AnimationSpecWrapper(AnimationSpecProvider delegate) {
      this.delegate = delegate;
   }

   @Override
   public final g getAnimationSpec() {
      return this.delegate.getAnimationSpec();
   }
}
