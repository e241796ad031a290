/*
 * Routes each ValueAnimator frame to one of three targets chosen by kind: 0 drives a
 * LottieDrawable, 1 fades a ScrimController's scrim, and any other value sets the alpha of a
 * FadingViewHolder's view. The target is cast in each case, so kind and target must match or the
 * update throws ClassCastException.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieDrawable;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LottieDrawable drawable = (LottieDrawable) obj;
                AsyncUpdates asyncUpdates = drawable.asyncUpdates;
                // The drawable's own async setting wins, and the global default is used only when
                // it is null. ENABLED just requests a redraw; otherwise the root layer's progress
                // is set from the animator, and nothing happens when no layer exists.
                if ((asyncUpdates != null ? asyncUpdates : LottieConfig.defaultAsyncUpdates) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf();
                    return;
                }
                RootLayer layer = drawable.compositionLayer;
                if (layer != null) {
                    layer.setProgress(drawable.animator.getAbsoluteValue());
                    return;
                }
                return;
            case 1:
                ScrimController scrimController = (ScrimController) obj;
                ColorDrawable colorDrawable = ScrimController.SCRIM_DRAWABLE;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Scales the 0..1 fraction to the 0..255 alpha range, e.g. 0.5 gives 127.5,
                // truncated to 127.
                scrimController.scrim.setAlpha((int) (255.0f * floatValue));
                scrimController.scrimAlpha = floatValue;
                return;
            default:
                FadingViewHolder holder = (FadingViewHolder) obj;
                holder.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
