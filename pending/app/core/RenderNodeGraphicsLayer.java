/*
 * Backs a graphics layer with an Android RenderNode. Each property setter stores the value in a
 * field and forwards it to the node through helper APIs, so getters answer from the field without
 * reading the node back. Content enters through record, which points the shared canvas holder at
 * the node's recording canvas while the draw block runs; draw then replays the node onto a target
 * canvas. Clipping and compositing are derived state: setClip and setOutline recompute clipping,
 * while setCompositingMode, setColorFilter and setPaintParams recompute the compositing mode.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public final class RenderNodeGraphicsLayer implements GraphicsLayerBackend {

    /**
     * Null until setPaintParams first runs, so compositing calls made before that, including the
     * one in the constructor, receive a null paint.
     */
    public Paint paint;

    /**
     * Set to 3 in the constructor. In updateLayerProperties any other value would force
     * compositing mode 1.
     */
    public final int compositingStrategy;
    public final DrawParams2 drawParams;
    public final DrawScope2 drawScope;
    public final RenderNode renderNode;
    public float alpha = 1.0F;
    public ColorFilterHolder colorFilter;
    public int compositingMode;
    public float pivotX;
    public boolean clipEnabled;
    /**
     * Last clip-to-bounds value pushed to the node. updateClipping compares against it so the node
     * is only touched when the value changes.
     */
    public boolean clipApplied;
    /**
     * Despite its name, this holds the last clip-to-outline value pushed to the node.
     * updateClipping uses it the same way as clipApplied.
     */
    public boolean overlapRendering;
    public boolean hasOutline;
    public float rotationX;
    public float rotationY;
    public float scaleX;
    public float scaleY;
    public float cameraDistance;
    public float translationX;
    public float translationY;
    public float blendAlpha;
    /**
     * Packed width and height. Only setPosition writes it, and record reads it to size the draw
     * scope; it stays 0 until setPosition runs.
     */
    public long size;
    public long pivotOffset;
    public long topLeft;
    /**
     * Allocated on the first getMatrix call and reused on every later call.
     */
    public Matrix matrix;

    public PaintParams paintParams;

    public RenderNodeGraphicsLayer() {
        DrawParams2 h = new DrawParams2();
        DrawScope2 drawScope = new DrawScope2();
        this.drawParams = h;
        this.drawScope = drawScope;
        // The node is created and initialized before the first compositing mode is applied to it.
        this.renderNode = RenderNodeApi.createRenderNode();
        this.size = 0L;
        RenderNodeApi.initRenderNode(this.renderNode);
        applyCompositingMode(this.renderNode, 0);
        this.scaleX = 1.0F;
        this.compositingStrategy = 3;
        this.blendAlpha = 1.0F;
        this.scaleY = 1.0F;
        this.pivotOffset = ColorConstants.DEFAULT;
        this.topLeft = ColorConstants.DEFAULT;
        this.cameraDistance = 8.0F;
        this.compositingMode = 0;
    }

    /**
     * Mode 1 enables a compositing layer with the current paint and keeps overlapping rendering
     * on. Mode 2 turns both off. Any other mode, such as the default 0, turns the layer off and
     * overlapping rendering on.
     */
    public final void applyCompositingMode(RenderNode node, int mode) {
        if (CompositingUtil.modeEquals(mode, 1)) {
            RenderNodeApi31.enableCompositingLayer(node, paint);
            RenderNodeApi31.enableOverlappingRendering(node);
        } else if (CompositingUtil.modeEquals(mode, 2)) {
            RenderNodeApi31.disableCompositingLayer(node, paint);
            RenderNodeApi31.disableOverlappingRendering(node);
        } else {
            RenderNodeApi31.disableCompositingLayer(node, paint);
            RenderNodeApi31.enableOverlappingRendering(node);
        }
    }

    public final void updateClipping() {
        // Only one clip kind is active at a time: with clipping on and an outline present the node
        // clips to the outline, with clipping on and no outline it clips to bounds, and with
        // clipping off both are cleared.
        boolean clipToBounds = this.clipEnabled && !this.hasOutline;
        boolean clipToOutline = this.clipEnabled && this.hasOutline;
        RenderNode node = this.renderNode;

        if (clipToBounds != clipApplied) {
            clipApplied = clipToBounds;
            RenderNodeApi31.setClipToBounds(node, clipToBounds);
        }

        if (clipToOutline != overlapRendering) {
            overlapRendering = clipToOutline;
            RenderNodeApi31.setClipToOutline(node, clipToOutline);
        }
    }

    public final void updateLayerProperties() {
        // Mode 1 is forced when it is already selected, when the strategy is not 3, or when paint
        // params or a color filter are set. For example, mode 2 combined with a color filter still
        // applies mode 1. Otherwise the requested mode is applied as is.
        if (CompositingUtil.modeEquals(compositingMode, 1) || !BindSetUtils.intEquals(compositingStrategy, 3) || paintParams != null || colorFilter != null) {
            applyCompositingMode(renderNode, 1);
        } else {
            applyCompositingMode(renderNode, compositingMode);
        }
    }

    @Override
    public final void record(
            ScreenDensity density,
            LayoutDirection layoutDirection,
            androidx.compose.ui.graphics.layer.a layerBlock,
            Function1 drawBlock
    ) {
        DrawScope2 drawScope = this.drawScope;
        RenderNode renderNode = this.renderNode;
        // Every beginRecording must be matched by endRecording. The finally block closes the
        // recording even when the draw block throws.
        RecordingCanvas canvas = renderNode.beginRecording();

        try {
            DrawParams2 params = this.drawParams;
            CanvasHolder scope = params.holder;
            Canvas originalCanvas = scope.canvas;
            // The shared holder is redirected so the draw block paints into the node's display
            // list instead of the previous canvas.
            scope.canvas = canvas;

            DrawScopeImpl scopeImpl = drawScope.context;
            scopeImpl.setDensity(density);
            scopeImpl.setLayoutDirection(layoutDirection);
            scopeImpl.layer = layerBlock;
            // Uses the size last stored by setPosition, not the value passed to setSize.
            scopeImpl.setSize(size);
            scopeImpl.setCanvas(scope);

            drawBlock.invoke(drawScope);

            // Puts the holder's previous canvas back after the draw block returns, so later users
            // of drawParams draw to it again.
            params.holder.canvas = originalCanvas;
        } finally {
            renderNode.endRecording();
        }
    }

    @Override
    public final void setPaintParams(AndroidPaintParams paintParams) {
        this.paintParams = paintParams;
        Paint paint = this.paint;

        // paintParams must be non-null, since its color filter is read below. The Paint is created
        // once and then reused for every later call.
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }

        paint.setColorFilter(paintParams.nativeColorFilter);
        // A non-null paintParams always pushes the node to compositing mode 1.
        updateLayerProperties();
    }

    @Override
    public final void setTopLeft(long j) {
        this.topLeft = j;
        // The packed offset is converted by a helper before it is forwarded to the node; the raw
        // packed value is kept for getTopLeft.
        RenderNodeApi.setTopLeft(this.renderNode, androidx.compose.ui.graphics.b.D(j));
    }

    @Override
    public final void setPivotOffset(long j) {
        this.pivotOffset = j;
        RenderNodeApi.setPivotOffset(this.renderNode, androidx.compose.ui.graphics.b.D(j));
    }

    @Override
    public final void setCompositingMode(int compositingMode) {
        this.compositingMode = compositingMode;
        updateLayerProperties();
    }

    @Override
    public final void setColorFilter(ColorFilterHolder colorFilter) {
        this.colorFilter = colorFilter;
        // The filter is applied to the node only on API 31 or higher, but the field and the
        // compositing update happen on every version.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderNodeApi33.INSTANCE.apply(renderNode, colorFilter);
        }
        updateLayerProperties();
    }

    @Override
    public final void draw(DrawTarget drawTarget) {
        // Replays whatever the last record call captured onto the target's native canvas.
        CanvasUtil.nativeCanvas(drawTarget).drawRenderNode(renderNode);
    }

    @Override
    public final boolean hasDisplayList() {
        return renderNode.hasDisplayList();
    }

    @Override
    public final void setRotationX(float f) {
        // Each setter from here on stores its value before forwarding it, so the matching getter
        // returns what was set, not what the node reports.
        this.rotationX = f;
        RenderNodeApi.setRotationX(this.renderNode, f);
    }

    @Override
    public final float getRotationX() {
        return this.rotationX;
    }

    @Override
    public final void setRotationY(float f) {
        this.rotationY = f;
        RenderNodeApi31.setRotationY(this.renderNode, f);
    }

    @Override
    public final float getRotationY() {
        return this.rotationY;
    }

    @Override
    public final void setScaleX(float f) {
        this.scaleX = f;
        RenderNodeApi31.setScaleX(this.renderNode, f);
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final void setScaleY(float f) {
        this.scaleY = f;
        RenderNodeApi.setScaleY(this.renderNode, f);
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final void setCameraDistance(float f) {
        this.cameraDistance = f;
        RenderNodeApi.setCameraDistance(this.renderNode, f);
    }

    @Override
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override
    public final void setTranslationX(float f) {
        this.translationX = f;
        RenderNodeApi.setTranslationX(this.renderNode, f);
    }

    @Override
    public final float getTranslationX() {
        return this.translationX;
    }

    @Override
    public final void setTranslationY(float f) {
        this.translationY = f;
        RenderNodeApi.setTranslationY(this.renderNode, f);
    }

    @Override
    public final float getTranslationY() {
        return this.translationY;
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        RenderNodeApi31.setAlpha(this.renderNode, alpha);
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final void setBlendAlpha(float f) {
        this.blendAlpha = f;
        RenderNodeApi31.setBlendAlpha(this.renderNode, f);
    }

    @Override
    public final float getBlendAlpha() {
        return this.blendAlpha;
    }

    @Override
    public final void setClip(boolean z) {
        this.clipEnabled = z;
        updateClipping();
    }

    @Override
    public final void setOutline(
            Outline outline,
            long j
    ) {
        RenderNodeApi31.setOutline(this.renderNode, outline);
        // A null outline counts as no outline, so an enabled clip falls back to clipping to
        // bounds.
        boolean z = outline != null;
        this.hasOutline = z;
        updateClipping();
    }

    @Override
    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }

    @Override
    public final void setSize(long size) {
        // An unset size resets the node's size; otherwise width and height are sent separately.
        // The size field read by record is not changed here.
        boolean z = SizeChecks.isUnset(size);
        RenderNode renderNode = this.renderNode;
        if (z) {
            RenderNodeApi.resetSize(renderNode);
        } else {
            RenderNodeApi.setWidth(renderNode, SizeUtil.width(size));
            RenderNodeApi.setHeight(renderNode, SizeUtil.height(size));
        }
    }

    @Override
    public final void setPivotX(float f) {
        this.pivotX = f;
        RenderNodeApi31.setPivotX(this.renderNode, f);
    }

    @Override
    public final float getPivotX() {
        return this.pivotX;
    }

    @Override
    public final long getTopLeft() {
        return this.topLeft;
    }

    @Override
    public final long getPivotOffset() {
        return this.pivotOffset;
    }

    @Override
    public final int getCompositingMode() {
        return this.compositingMode;
    }

    @Override
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public final ColorFilterHolder getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public final PaintParams getPaintParams() {
        return paintParams;
    }

    @Override
    public final Matrix getMatrix() {
        // Every caller receives the same Matrix instance, and each call overwrites its contents
        // with the node's current transform.
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }

        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public final void setPosition(
            long position,
            int width,
            int height
    ) {
        // The high 32 bits hold x and the low 32 bits hold y. For example, position (10 << 32) |
        // 20 with width 100 and height 50 gives left 10, top 20, right 110 and bottom 70.
        RenderNodeApi.setPosition(this.renderNode, (int) (position >> 32), (int) (position & 0xFFFFFFFF), (int) (position >> 32) + width, (int) (position & 0xFFFFFFFF) + height);
        // size is derived from width and height, packed the same way as position.
        this.size = EmptyArrays.toSize(((long) width << 32) | (height & 0xFFFFFFFFL));
    }
}
