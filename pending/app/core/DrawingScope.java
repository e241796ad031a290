/*
 * Draw primitives that take positions, sizes and colors as packed long values, plus a default size
 * and center read from the draw context. The static *Defaults helpers take a partial argument set
 * and swap masked arguments for defaults. They also pin some values, such as alpha 1 or a null
 * color filter, and then make one call to the matching primitive. Helpers that default an extent
 * read getSize through getDrawContext.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

public interface DrawingScope extends ScreenDensity {
    /**
     * Helpers call Defaults.getClass() before reading the static DrawDefaults fields; the call
     * only throws if Defaults is null.
     */
    public static final DrawDefaults Defaults = DrawDefaults.INSTANCE;

    void drawOutline(PathShape path, PaintSource image, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode);

    void drawImageBitmap(BitmapImage bitmap, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode, int filterQuality);

    void drawImageRect(PaintSource image, long srcOffset, long srcSize, long dstOffset, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode);

    void drawPainter(PathShape path, long color, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode);

    void drawCircle(long color, float radius, long center, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode);

    void drawImageWithFilter(PaintSource image, long srcOffset, long srcSize, float strokeWidth, int cap, StrokeEffect pathEffect, float alpha, TintFilter colorFilter, int blendMode);

    void drawBitmapRect(PaintSource image, long srcOffset, long srcSize, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode);

    void drawRoundRect(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode);

    void drawPoints(long offset, long size, long color, float strokeWidth, int pointMode, StrokeEffect pathEffect, float alpha, TintFilter colorFilter, int blendMode);

    LayoutDirection getLayoutDirection();

    /**
     * Reads the context size anew on each call; drawCircleDefaults uses it as the default center.
     */
    default long getCenter() {
        return Geometry.center(getDrawContext().size());
    }

    DrawScopeImpl getDrawContext();

    void drawRect(long color, long offset, long size, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode);

    void drawLine(long color, long start, long end, long strokeWidth, DrawBrush brush, float alpha, TintFilter colorFilter, int blendMode);

    void drawBitmap(BitmapImage bitmap, long topLeftOffset, float alpha, DrawBrush brush, TintFilter colorFilter, int blendMode);
    void drawPointsList(ArrayList points, long color, float strokeWidth, int pointMode, StrokeEffect pathEffect, float alpha, TintFilter colorFilter, int blendMode);

    default long getSize() {
        return getDrawContext().size();
    }

    // In the *Defaults helpers each bit of mask makes the matching argument take its default value.
    public static void drawRectDefaults(DrawingScope drawScope, long color, long topLeft, long size, float alpha, StrokeStyle style, TintFilter colorFilter, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }

        long sizeOrDefault = size;
        // Runs after topLeft is settled, so mask 6 yields the whole canvas, while a topLeft of
        // (10, 20) on a 100 by 80 canvas yields 90 by 60.
        if ((mask & 4) != 0) {
            sizeOrDefault = centerOffset(drawScope.getSize(), topLeft);
        }

        float alphaOrDefault = alpha;
        if ((mask & 8) != 0) {
            alphaOrDefault = 1.0F;
        }

        DrawBrush brush = style;
        if ((mask & 16) != 0) {
            brush = FillStyle.INSTANCE;
        }

        TintFilter filter = colorFilter;
        if ((mask & 32) != 0) {
            filter = null;
        }

        int blendMode;
        if ((mask & 64) != 0) {
            DrawingScope.Defaults.getClass();
            blendMode = DrawDefaults.defaultBlendMode;
        } else {
            blendMode = 0;
        }

        drawScope.drawRect(color, topLeft, sizeOrDefault, alphaOrDefault, brush, filter, blendMode);
    }

    /**
     * Subtracts contentSize's x and y from size's width and height and packs the differences with
     * Geometry.offset: size 100 by 80 and contentSize (10, 20) give 90 and 60.
     */
    static long centerOffset(long size, long contentSize) {
        return Geometry.offset(Sizes.width(size) - SizeUtil.x(contentSize), Sizes.height(size) - SizeUtil.y(contentSize));
    }

    /**
     * Bits: 8 sets stroke to 0, 16 sets cap to 0, 32 sets the effect to null, 256 sets the default
     * blend mode. Alpha is always 1 and the filter null, and cap fills drawPoints' pointMode slot.
     */
    public static void drawPointsDefaults(DrawingScope drawScope, long offset, long size, long color, float strokeWidth, int cap, PlatformStrokeEffect pathEffect, int blendMode, int mask) {
        float stroke = strokeWidth;
        if ((mask & 8) != 0) {
            stroke = 0.0F;
        }

        int capOrDefault = cap;
        if ((mask & 16) != 0) {
            capOrDefault = 0;
        }

        PlatformStrokeEffect effect = pathEffect;
        if ((mask & 32) != 0) {
            effect = null;
        }

        int mode = blendMode;
        if ((mask & 256) != 0) {
            DrawingScope.Defaults.getClass();
            mode = DrawDefaults.defaultBlendMode;
        }

        drawScope.drawPoints(offset, size, color, stroke, capOrDefault, effect, 1.0F, null, mode);
    }

    /**
     * Bits: 2 sets start to 0, 4 sets end to the extent from start, 16 sets brush to
     * FillStyle.INSTANCE. Alpha, filter and blend mode are fixed at 1, null and the default.
     */
    public static void drawLineDefaults(DrawingScope drawScope, long color, long start, long end, long strokeWidth, DrawBrush brush, int mask) {
        if ((mask & 2) != 0) {
            start = 0L;
        }

        long endOrDefault = end;
        if ((mask & 4) != 0) {
            endOrDefault = centerOffset(drawScope.getSize(), start);
        }

        DrawBrush style = brush;
        if ((mask & 16) != 0) {
            style = FillStyle.INSTANCE;
        }

        DrawingScope.Defaults.getClass();
        drawScope.drawLine(color, start, endOrDefault, strokeWidth, style, 1.0F, null, DrawDefaults.defaultBlendMode);
    }

    /**
     * Bits: 2 sets srcOffset to 0, 4 sets srcSize to the extent after srcOffset, 8 sets alpha to
     * 1, 16 sets brush to FillStyle.INSTANCE, 64 sets the default blend mode; the filter is always
     * null.
     */
    public static void drawBitmapRectDefaults(DrawingScope drawScope, PaintSource image, long srcOffset, long srcSize, float alpha, DrawBrush brush, int blendMode, int mask) {
        if ((mask & 2) != 0) {
            srcOffset = 0L;
        }

        long sizeOrDefault = srcSize;
        if ((mask & 4) != 0) {
            sizeOrDefault = centerOffset(drawScope.getSize(), srcOffset);
        }

        float alphaOrDefault = alpha;
        if ((mask & 8) != 0) {
            alphaOrDefault = 1.0F;
        }

        DrawBrush style = brush;
        if ((mask & 16) != 0) {
            style = FillStyle.INSTANCE;
        }

        int mode = blendMode;
        if ((mask & 64) != 0) {
            DrawingScope.Defaults.getClass();
            mode = DrawDefaults.defaultBlendMode;
        }

        drawScope.drawBitmapRect(image, srcOffset, sizeOrDefault, alphaOrDefault, style, null, mode);
    }

    /**
     * Bits: 2 sets srcOffset to 0, 4 sets srcSize to the extent after srcOffset, 32 sets brush to
     * FillStyle.INSTANCE. Alpha, filter and blend mode are fixed at 1, null and the default.
     */
    public static void drawImageRectDefaults(DrawingScope drawScope, PaintSource image, long srcOffset, long srcSize, long dstOffset, StrokeStyle style, int mask) {
        if ((mask & 2) != 0) {
            srcOffset = 0L;
        }

        long sizeOrDefault = srcSize;
        if ((mask & 4) != 0) {
            sizeOrDefault = centerOffset(drawScope.getSize(), srcOffset);
        }

        DrawBrush brush = style;
        if ((mask & 32) != 0) {
            brush = FillStyle.INSTANCE;
        }

        DrawingScope.Defaults.getClass();
        drawScope.drawImageRect(image, srcOffset, sizeOrDefault, dstOffset, 1.0F, brush, null, DrawDefaults.defaultBlendMode);
    }

    /**
     * Bits: 4 sets alpha to 1, 8 sets brush to FillStyle.INSTANCE, 32 sets the default blend mode,
     * otherwise 0; the filter is always null.
     */
    public static void drawOutlineDefaults(DrawingScope drawScope, PathShape outline, PaintSource image, float alpha, StrokeStyle style, int mask) {
        float alphaOrDefault = alpha;
        if ((mask & 4) != 0) {
            alphaOrDefault = 1.0F;
        }

        DrawBrush brush = style;
        if ((mask & 8) != 0) {
            brush = FillStyle.INSTANCE;
        }

        int mode;
        if ((mask & 32) != 0) {
            DrawingScope.Defaults.getClass();
            mode = DrawDefaults.defaultBlendMode;
        } else {
            mode = 0;
        }

        drawScope.drawOutline(outline, image, alphaOrDefault, brush, null, mode);
    }

    /**
     * Only bit 64 is read, for alpha. Cap is 0, effect and filter are null, and the blend mode is
     * the default.
     */
    public static void drawImageDefaults(DrawingScope drawScope, PaintSource image, long srcOffset, long srcSize, float strokeWidth, float alpha, int mask) {
        float alphaOrDefault = alpha;
        if ((mask & 64) != 0) {
            alphaOrDefault = 1.0F;
        }

        DrawingScope.Defaults.getClass();
        drawScope.drawImageWithFilter(image, srcOffset, srcSize, strokeWidth, 0, null, alphaOrDefault, null, DrawDefaults.defaultBlendMode);
    }

    /**
     * Bits: 2 and 8 zero the source and destination offsets, 4 sets source size to the bitmap's
     * pixels, 16 copies source size to destination, 32 sets alpha to 1, 128 nulls the filter, 256
     * and 512 default the blend mode and quality.
     */
    public static void drawBitmapDefaults(DrawingScope drawScope, BitmapImage bitmap, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, TintFilter colorFilter, int blendMode, int filterQuality, int mask) {
        long src = srcOffset;
        if ((mask & 2) != 0) {
            src = 0L;
        }

        if ((mask & 4) != 0) {
            // Bit 4 needs a PlatformBitmap; any other BitmapImage fails the cast with
            // ClassCastException.
            PlatformBitmap img = (PlatformBitmap) bitmap;
            srcSize = IntPairs.pack(img.bitmap.getWidth(), img.bitmap.getHeight());
        }

        long dstOff = dstOffset;
        if ((mask & 8) != 0) {
            dstOff = 0L;
        }

        long dstSizeOrDefault = dstSize;
        // Checked after bit 4, so with mask 20 a 200 by 100 bitmap goes from a full 200 by 100
        // source into a 200 by 100 destination.
        if ((mask & 16) != 0) {
            dstSizeOrDefault = srcSize;
        }

        float alphaOrDefault = alpha;
        if ((mask & 32) != 0) {
            alphaOrDefault = 1.0F;
        }

        DrawBrush brush = FillStyle.INSTANCE;
        TintFilter filter = colorFilter;
        if ((mask & 128) != 0) {
            filter = null;
        }

        int mode = blendMode;
        if ((mask & 256) != 0) {
            DrawingScope.Defaults.getClass();
            mode = DrawDefaults.defaultBlendMode;
        }

        int quality = filterQuality;
        if ((mask & 512) != 0) {
            DrawingScope.Defaults.getClass();
            quality = DrawDefaults.defaultFilterQuality;
        }

        drawScope.drawImageBitmap(bitmap, src, srcSize, dstOff, dstSizeOrDefault, alphaOrDefault, brush, filter, mode, quality);
    }

    /**
     * Bits: 4 sets the center from getCenter, 16 sets brush to FillStyle.INSTANCE, 64 sets the
     * default blend mode; alpha and filter are fixed at 1 and null.
     */
    public static void drawCircleDefaults(DrawingScope drawScope, long color, float radius, long center, DrawBrush brush, int blendMode, int mask) {
        long off = center;
        if ((mask & 4) != 0) {
            off = drawScope.getCenter();
        }

        DrawBrush style = brush;
        if ((mask & 16) != 0) {
            style = FillStyle.INSTANCE;
        }

        int mode = blendMode;
        if ((mask & 64) != 0) {
            DrawingScope.Defaults.getClass();
            mode = DrawDefaults.defaultBlendMode;
        }

        drawScope.drawCircle(color, radius, off, 1.0F, style, null, mode);
    }

    /**
     * Bits: 4 sets alpha to 1, 8 sets brush to FillStyle.INSTANCE, 32 sets the default blend mode;
     * the filter is always null.
     */
    public static void drawPainterDefaults(DrawingScope drawScope, PathShape path, long color, float alpha, DrawBrush brush, int blendMode, int mask) {
        float alphaOrDefault = alpha;
        if ((mask & 4) != 0) {
            alphaOrDefault = 1.0F;
        }

        DrawBrush style = brush;
        if ((mask & 8) != 0) {
            style = FillStyle.INSTANCE;
        }

        int mode = blendMode;
        if ((mask & 32) != 0) {
            DrawingScope.Defaults.getClass();
            mode = DrawDefaults.defaultBlendMode;
        }

        drawScope.drawPainter(path, color, alphaOrDefault, style, null, mode);
    }

    /**
     * Only bit 64 is read, for alpha; the filter is null and the blend mode is the default.
     */
    public static void drawRoundRectDefaults(DrawingScope drawScope, long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, DrawBrush brush, int mask) {
        float alphaOrDefault = alpha;
        if ((mask & 64) != 0) {
            alphaOrDefault = 1.0F;
        }

        DrawingScope.Defaults.getClass();
        drawScope.drawRoundRect(color, startAngle, sweepAngle, topLeft, size, alphaOrDefault, brush, null, DrawDefaults.defaultBlendMode);
    }

    /**
     * Bits: 2 sets offset to 0, 16 sets the filter to null. Brush, alpha and blend mode are fixed
     * at FillStyle.INSTANCE, 1 and the default.
     */
    public static void drawBitmapSimpleDefaults(DrawingScope drawScope, BitmapImage bitmap, long offset, TintFilter colorFilter, int mask) {
        long off = offset;
        if ((mask & 2) != 0) {
            off = 0L;
        }

        DrawBrush brush = FillStyle.INSTANCE;
        TintFilter filter = colorFilter;
        if ((mask & 16) != 0) {
            filter = null;
        }

        DrawingScope.Defaults.getClass();
        drawScope.drawBitmap(bitmap, off, 1.0F, brush, filter, DrawDefaults.defaultBlendMode);
    }
}
