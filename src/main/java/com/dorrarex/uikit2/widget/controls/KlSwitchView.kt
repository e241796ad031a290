/*
 * A toggle switch View that draws a rounded track, an optional scrolling wave overlay and a round
 * thumb whose horizontal place is a 0..1 fraction in thumbPosition. Every state change goes
 * through changeState, which hands off to one setter per state; each setter fades the wave
 * overlays, starts or stops the endless wave scroll and animates thumbPosition through
 * moveAnimator. onDraw only reads the shared fields (currentState, the wave alphas and offsets,
 * thumbPosition) that those animators keep updating. Touch input either drags the thumb directly
 * or, on release or tap, asks requestToChangeCallback for the next state. The wave paints are
 * rebuilt in onSizeChanged, because the bitmaps are scaled to the view height.
 */
package com.dorrarex.uikit2.widget.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.dorrarex.uikit2.R
import kotlin.math.abs

open class KlSwitchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  /**
   * Fades progressAlpha to 0. While it runs in CHECKED, onDraw keeps drawing the progress wave so
   * the fade is visible.
   */
  private var checkedAnimator: ValueAnimator? = null
  /**
   * Endless linear scroll of progressOffset. It stays idle until setProgressCheckedState starts
   * it.
   */
  private var progressAnimator: ValueAnimator? = null
  private var regressAnimator: ValueAnimator? = null
  /**
   * Fades regressAlpha to 0. While it runs in UNCHECKED, onDraw keeps drawing the regress wave.
   */
  private var uncheckedAnimator: ValueAnimator? = null
  /**
   * The single thumb move in flight. ACTION_DOWN and taps are ignored while it runs.
   */
  private var moveAnimator: ValueAnimator? = null

  /**
   * Read once at construction, so it also fixes the end positions and the wave directions below.
   */
  private val isRtl: Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

  private val checkedPosition: Float = if (isRtl) 1f else 0f
  private val uncheckedPosition: Float = if (isRtl) 0f else 1f
  /**
   * Starts at checkedPosition, which restPosition gives for UNCHECKED, the initial currentState.
   */
  private var thumbPosition: Float = checkedPosition
  /**
   * 4 dp in pixels; at density 2 this is 8 px.
   */
  private val thumbPadding = context.resources.displayMetrics.density * 4

  /**
   * Reused for the track, the wave and the thumb in each onDraw, so drawing allocates no
   * rectangle.
   */
  private val thumbRect = RectF()

  private var progressOffset: Float = 0.toFloat()

  private var progressAlpha: Int = 0


  private var regressOffset: Float = 0.toFloat()

  private var regressAlpha: Int = 0

  /**
   * Assigned by initProgressWave and initRegressWave. onDraw uses them only in the wave branch.
   */
  private lateinit var progressPaint: Paint
  private lateinit var regressPaint: Paint


  /**
   * Open for subclasses. The lazy paints below read these only on first use, after a subclass has
   * initialised its overrides.
   */
  open val regressWaveRes = R.drawable.switcher_regress_wave
  open val progressWaveRes = R.drawable.switcher_progress_wave
  open val activeBackgroundColor = R.attr.uikitControlMain
  open val inactiveBackgroundColor = R.attr.uikitControlNeutral30
  open val switchColor = R.attr.uikitControlStaticWhite
  open val activeProgressBackgroundColor get() = activeBackgroundColor
  open val inactiveProgressBackgroundColor get() = inactiveBackgroundColor

  private val activeBackgroundPaint by lazy { context.createPaintForAttr(activeBackgroundColor) }
  private val activeProgressBackgroundPaint by lazy { context.createPaintForAttr(activeProgressBackgroundColor) }
  private val inactiveProgressBackgroundPaint by lazy { context.createPaintForAttr(inactiveProgressBackgroundColor) }
  private val inactiveBackgroundPaint by lazy { context.createPaintForAttr(inactiveBackgroundColor) }
  private val switchPaint by lazy { context.createPaintForAttr(switchColor) }

  /**
   * This is the drag distance that maps to full thumb travel, the same width - height that onDraw
   * moves the thumb by; at 104x64 px it is 40 px.
   */
  private val thumbWayLength get() = (width - height).toFloat()

  /** The end the thumb rests on in the current state. */
  private fun restPosition(): Float =
    if (currentState == SwitchState.CHECKED || currentState == SwitchState.IN_PROGRESS_CHECKED) uncheckedPosition else checkedPosition

  /**
   * moved means the finger went more than 10 px from touchDownX. dragging means the down landed on
   * the thumb. dragCancelled is set by changeState to stop a drag from following the finger.
   */
  private var moved: Boolean = false
  private var dragging: Boolean = false
  private var dragCancelled: Boolean = false
  private var touchDownX: Float = 0f

  /**
   * Assigning this directly changes only the field, and onDraw shows it on the next redraw.
   * changeState also runs the animations and the listener.
   */
  var currentState: SwitchState = SwitchState.UNCHECKED

  /**
   * Asked for the next state on a tap, and on a drag release that ends away from the start.
   */
  var requestToChangeCallback: SwitchMarker = DefaultSwitchMarker()

  /**
   * Called with true on entering CHECKED and false on entering UNCHECKED, at the start of the
   * thumb animation; the other states do not call it.
   */
  var onCheckedChangeListener: ((Boolean) -> Unit)? = null

  /**
   * When false, a down on the thumb starts no drag, and a gesture that then moves more than 10 px
   * changes nothing on release.
   */
  var draggingEnabled: Boolean = true

  enum class SwitchState {
    CHECKED, UNCHECKED, IN_PROGRESS_CHECKED, IN_PROGRESS_UNCHECKED, DISABLED
  }

  fun getState() = currentState

  /**
   * Returns at once when the state is unchanged. skipAnimation only cuts the thumb move to 0 ms;
   * the wave fades keep their 500 ms.
   */
  fun changeState(state: SwitchState, skipAnimation: Boolean = false) {
    if (currentState != state) {
      dragCancelled = true
      currentState = state
      when (currentState) {
        SwitchState.CHECKED -> setCheckedState(skipAnimation)
        SwitchState.UNCHECKED -> setUncheckedState(skipAnimation)
        SwitchState.IN_PROGRESS_CHECKED -> setProgressCheckedState(skipAnimation)
        SwitchState.IN_PROGRESS_UNCHECKED -> setProgressUncheckedState(skipAnimation)
        SwitchState.DISABLED -> setDisabledState(skipAnimation)
      }
    }
  }

  /**
   * Fades the progress wave out over 500 ms, hides the regress wave at once and sends the thumb to
   * uncheckedPosition, which is 1 in LTR.
   */
  private fun setCheckedState(skipAnimation: Boolean) {
    fadeProgressWave(false)
    fadeRegressWave(true)

    animateThumbPosition(thumbPosition, uncheckedPosition, skipAnimation)

    invalidate()

    onCheckedChangeListener?.invoke(true)
  }

  /**
   * Hides both waves at once and sends the thumb to checkedPosition; onDraw draws the view at half
   * alpha in this state.
   */
  private fun setDisabledState(skipAnimation: Boolean) {
    fadeProgressWave(true)
    fadeRegressWave(true)

    animateThumbPosition(thumbPosition, checkedPosition, skipAnimation)

    invalidate()
  }

  /**
   * Fades the progress wave from its current alpha up to 255 while its endless scroll starts. The
   * scroll lasts until fadeProgressWave cancels it.
   */
  private fun setProgressCheckedState(skipAnimation: Boolean) {
    fadeRegressWave(true)

    if (progressAnimator == null) {
      initProgressWave()
    }
    val animatorSet = AnimatorSet()

    val backgroundAnimator = ValueAnimator.ofInt(progressAlpha, 255)
    backgroundAnimator.addUpdateListener { animation ->
      progressAlpha = animation.animatedValue as Int
      invalidate()
    }
    backgroundAnimator.duration = 500

    animatorSet.playTogether(backgroundAnimator, progressAnimator)
    animatorSet.start()

    animateThumbPosition(thumbPosition, uncheckedPosition, skipAnimation)

    invalidate()
  }

  /**
   * Mirrors setProgressCheckedState with the regress wave, and sends the thumb to checkedPosition.
   */
  private fun setProgressUncheckedState(skipAnimation: Boolean) {
    fadeProgressWave(true)

    if (regressAnimator == null) {
      initRegressWave()
    }

    val animatorSet = AnimatorSet()

    val backgroundAnimator = ValueAnimator.ofInt(regressAlpha, 255)
    backgroundAnimator.addUpdateListener { animation ->
      regressAlpha = animation.animatedValue as Int
      invalidate()
    }
    backgroundAnimator.duration = 500

    animatorSet.playTogether(backgroundAnimator, regressAnimator)
    animatorSet.start()

    animateThumbPosition(thumbPosition, checkedPosition, skipAnimation)

    invalidate()
  }

  private fun setUncheckedState(skipAnimation: Boolean) {
    fadeProgressWave(true)
    fadeRegressWave(false)

    animateThumbPosition(thumbPosition, checkedPosition, skipAnimation)

    invalidate()

    onCheckedChangeListener?.invoke(false)
  }

  /**
   * Scales the drawable to the view height plus 1, keeping its aspect ratio. For a 100x50 drawable
   * and a height of 64, the width is 128 + 1 = 129 and the height is 65. Before layout the height
   * is 0, which gives a 1x1 bitmap. A missing drawable throws.
   */
  private fun loadWaveBitmap(@DrawableRes res: Int): Bitmap {
    val drawable = context.getDrawable(res)

    if (drawable != null) {
      val bitmap = drawable.toBitmap()

      val newBitmapHeight = height
      val newBitmapWidth = (newBitmapHeight.toFloat() / bitmap.height *
          bitmap.width.toFloat()).toInt() + 1

      return Bitmap.createScaledBitmap(bitmap, newBitmapWidth, newBitmapHeight + 1, false)
    } else {
      throw IllegalStateException("Wave resource for switcher not found")
    }
  }

  /**
   * Does nothing when from equals to. It cancels the previous move, so only one thumb animation is
   * ever in flight.
   */
  private fun animateThumbPosition(from: Float, to: Float, skipAnimation: Boolean) {
    if (from != to) {
      moveAnimator?.cancel()
      moveAnimator = ValueAnimator.ofFloat(from,to).apply {
        addUpdateListener { animation ->
          thumbPosition = animation.animatedValue as Float
          invalidate()
        }
        interpolator = AccelerateDecelerateInterpolator()
        duration = if (skipAnimation) 0 else 300
        start()
      }
    }
  }

  /**
   * Builds a new repeating-shader paint and scroll animator for the current height. If the old
   * scroll was running, the new one starts, so the wave keeps moving across a resize. The offset
   * runs from 0 to twice the bitmap width (reversed in RTL). The shader repeats every bitmap
   * width, so the jump back to the start is seamless.
   */
  private fun initProgressWave() {
    val bitmap = loadWaveBitmap(progressWaveRes)
    val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

    progressPaint = Paint().apply {
      isAntiAlias = true
      shader = bitmapShader
      alpha = progressAlpha
    }

    val fromX = if (isRtl) bitmap.width * 2f else 0f
    val toX = if (isRtl) 0f else bitmap.width * 2f

    val wasAnimatorStarted = progressAnimator?.isStarted ?: false

    if (wasAnimatorStarted) {
      progressAnimator?.cancel()
    }

    progressAnimator = ValueAnimator.ofFloat(fromX, toX).apply {
      duration = 2000
      repeatMode = ValueAnimator.RESTART
      repeatCount = ValueAnimator.INFINITE
      interpolator = LinearInterpolator()
      addUpdateListener { animation ->
        progressOffset = animation.animatedValue as Float
        invalidate()
      }
    }

    if (wasAnimatorStarted) {
      progressAnimator?.start()
    }
  }

  /**
   * Same as initProgressWave, but the regress wave scrolls the opposite way.
   */
  private fun initRegressWave() {
    val bitmap = loadWaveBitmap(regressWaveRes)
    val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

    regressPaint = Paint().apply {
      isAntiAlias = true
      shader = bitmapShader
      alpha = regressAlpha
    }

    val fromX = if (isRtl) 0f else bitmap.width * 2f
    val toX = if (isRtl) bitmap.width * 2f else 0f


    val wasAnimatorStarted = regressAnimator?.isStarted ?: false

    if (wasAnimatorStarted) {
      regressAnimator?.cancel()
    }

    regressAnimator = ValueAnimator.ofFloat(fromX, toX).apply {
      duration = 2000
      repeatMode = ValueAnimator.RESTART
      repeatCount = ValueAnimator.INFINITE
      interpolator = LinearInterpolator()
      addUpdateListener { animation ->
        regressOffset = animation.animatedValue as Float
        invalidate()
      }
    }

    if (wasAnimatorStarted) {
      regressAnimator?.start()
    }
  }

  /**
   * With skipAnimation, alpha drops to 0 and the scroll stops at once. Otherwise a 500 ms fade
   * runs and the scroll is cancelled when the fade ends.
   */
  private fun fadeProgressWave(skipAnimation: Boolean) {
    if (progressAnimator == null) {
      initProgressWave()
    }

    if (skipAnimation) {
      progressAlpha = 0
      progressAnimator?.cancel()
    } else {
      checkedAnimator = ValueAnimator.ofInt(progressAlpha, 0).apply {
        addUpdateListener { animation ->
          progressAlpha = animation.animatedValue as Int
          invalidate()
        }
        duration = 500
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            progressAnimator?.cancel()
          }
        })
        start()
      }
    }
  }

  /**
   * Regress counterpart of fadeProgressWave, storing its fade in uncheckedAnimator.
   */
  private fun fadeRegressWave(skipAnimation: Boolean) {
    if (regressAnimator == null) {
      initRegressWave()
    }

    if (skipAnimation) {
      regressAlpha = 0
      regressAnimator?.cancel()
    } else {
      uncheckedAnimator = ValueAnimator.ofInt(regressAlpha, 0).apply {
        addUpdateListener { animation ->
          regressAlpha = animation.animatedValue as Int
          invalidate()
        }
        duration = 500
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            regressAnimator?.cancel()
          }
        })
        start()
      }
    }
  }

  /**
   * Cancels the thumb move and both wave scrolls; the fade animators are not touched here.
   */
  override fun onDetachedFromWindow() {
    if (moveAnimator != null) {
      moveAnimator?.cancel()
    }
    if (progressAnimator != null) {
      progressAnimator?.cancel()
    }
    if (regressAnimator != null) {
      regressAnimator?.cancel()
    }
    super.onDetachedFromWindow()
  }

  /**
   * Draws three layers in order: the track in the state colour, then the scrolling wave, then the
   * thumb.
   */
  override fun onDraw(canvas: Canvas) {
    val radius = height / 2f

    thumbRect.set(0f, 0f, width.toFloat(), height.toFloat())
    val bgPaint = when (currentState) {
      SwitchState.CHECKED -> activeBackgroundPaint
      SwitchState.UNCHECKED -> inactiveBackgroundPaint
      SwitchState.DISABLED -> inactiveBackgroundPaint
      SwitchState.IN_PROGRESS_CHECKED -> activeProgressBackgroundPaint
      SwitchState.IN_PROGRESS_UNCHECKED -> inactiveProgressBackgroundPaint
    }
    canvas.drawRoundRect(thumbRect, radius, radius, bgPaint)

    // The wave shows in both progress states, and in CHECKED or UNCHECKED only while that state's
    // fade-out still runs.
    if (currentState == SwitchState.IN_PROGRESS_CHECKED
      || currentState == SwitchState.CHECKED && checkedAnimator?.isRunning == true
      || currentState == SwitchState.IN_PROGRESS_UNCHECKED
      || currentState == SwitchState.UNCHECKED && uncheckedAnimator?.isRunning == true) {

      val needToUseProgressBitMap = (currentState == SwitchState.IN_PROGRESS_CHECKED
        || currentState == SwitchState.CHECKED && checkedAnimator?.isRunning == true)

      val paint = if (needToUseProgressBitMap) progressPaint else regressPaint
      val offset = if (needToUseProgressBitMap) progressOffset else regressOffset
      val alpha =  if (needToUseProgressBitMap) progressAlpha else regressAlpha

      // Translating by offset and drawing the rect at -offset keeps the shape fixed on screen
      // while the shader pattern moves by offset.
      canvas.save()
      canvas.translate(offset, 0f)
      thumbRect.set(-offset, 0f, width - offset, height.toFloat())
      // The alpha is copied into the paint every frame, because the animators change only the int
      // fields.
      paint.alpha = alpha
      canvas.drawRoundRect(thumbRect, radius, radius, paint)
      canvas.restore()
    }

    alpha = if (currentState == SwitchState.DISABLED) 0.5f else 1f

    // The thumb is a square of side height minus twice the padding, with radius r, so it is a
    // circle. At 104x64 px with 8 px padding it spans x 8..56 at position 0 and x 48..96 at
    // position 1.
    val r = radius - thumbPadding
    val deltaX = (width - height) * thumbPosition
    thumbRect.set(thumbPadding + deltaX, thumbPadding, height - thumbPadding + deltaX, height - thumbPadding)
    canvas.drawRoundRect(thumbRect, r, r, switchPaint)
  }

  /**
   * Defaults to 52x32 dp (104x64 px at density 2). AT_MOST caps each side at the space offered,
   * EXACTLY takes the given size, and UNSPECIFIED keeps the default.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var width: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f,
      context.resources.displayMetrics).toInt()

    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)

    when (widthMode) {
      MeasureSpec.AT_MOST -> width = width.coerceAtMost(widthSize)
      MeasureSpec.EXACTLY -> width = widthSize
    }

    var height: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f,
      context.resources.displayMetrics).toInt()

    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)

    when (heightMode) {
      MeasureSpec.AT_MOST -> height = height.coerceAtMost(heightSize)
      MeasureSpec.EXACTLY -> height = heightSize
    }

    setMeasuredDimension(width, height)
  }

  /**
   * Rebuilds both waves so their bitmaps match the new height.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    initProgressWave()
    initRegressWave()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        touchDownX = event.x
        moved = false
        // A drag starts only if the view is not disabled, no thumb move is running, and the down x
        // falls inside the thumb's current horizontal span.
        if (currentState != SwitchState.DISABLED && moveAnimator?.isRunning != true
          && event.x > thumbPadding + (width - height) * thumbPosition
          && event.x < height - thumbPadding + (width - height) * thumbPosition) {
          dragging = draggingEnabled
          dragCancelled = false
        } else {
          dragging = false
        }

      }
      MotionEvent.ACTION_MOVE -> {
        // A 10 px slop in raw pixels, so a jittery tap still counts as a click.
        if (event.x > touchDownX + 10 || event.x < touchDownX - 10) {
          moved = true
        }
        if (dragging && moved && !dragCancelled) {
          val dx = event.x - touchDownX
          val rest = restPosition()
          // Dragging toward the side the thumb already sits on counts as zero. For example,
          // CHECKED in LTR sits at 1; a 20 px drag left over a 40 px way gives progress 0.5 and
          // position 0.5.
          val absoluteDx = abs(
            if (rest == 0f && dx < 0 || rest == 1f && dx > 0) 0f else dx
          )
          var dragProgress = absoluteDx / thumbWayLength
          // Clamps the value so a drag longer than the track leaves the thumb at the far end.
          if (dragProgress > 1) {
            dragProgress = 1f
          }
          // A thumb resting at 1 moves toward 0 as progress grows; a thumb resting at 0 moves
          // toward 1.
          thumbPosition = if (rest == 1f) { 1 - dragProgress } else { dragProgress }
          invalidate()
        }
      }
      MotionEvent.ACTION_UP -> {
        if (moved && dragging) {
          // If the finger ends within 0.5 px of where it went down, changeState returns early
          // because the state is the same, and the thumb animates back to rest.
          if (abs(event.x - touchDownX) < 0.5f) {
            changeState(currentState)
            animateThumbPosition(thumbPosition, restPosition(), false)
          } else {
            changeState(requestToChangeCallback.getRequestedState(currentState))
          }
        } else if (!moved && currentState != SwitchState.DISABLED) {
          // A tap during a thumb move is swallowed.
          if (moveAnimator != null && moveAnimator?.isRunning == true) {
            return true
          }
          // Runs View.performClick directly for click listeners and accessibility, then asks the
          // callback for the next state.
          super.performClick()
          val state = requestToChangeCallback.getRequestedState(currentState)
          changeState(state)
        }
      }
      // A cancelled drag returns the thumb to its rest end without changing state.
      MotionEvent.ACTION_CANCEL -> {
        if (moved && dragging) {
          animateThumbPosition(thumbPosition, restPosition(), false)
        }
        dragging = false
      }
      else -> return false
    }
    return true
  }

  /**
   * Always reports the click as handled.
   */
  override fun performClick(): Boolean {
    super.performClick()
    return true
  }

  companion object {
    const val INITIAL_OFFSET = 0

    /**
     * Resolves the theme attribute, following references, and uses its data as the colour; an
     * attribute that does not resolve leaves data at 0, which is transparent.
     */
    private fun Context.createPaintForAttr(@AttrRes colorRes: Int) : Paint {
      return Paint().apply {
        isAntiAlias = true
        val value = TypedValue()
        theme?.resolveAttribute(colorRes, value, true)
        color = value.data
      }
    }
  }
}
