/*
 * Holds a vector image's node tree and sizes, and renders it onto a Canvas. drawGroup walks groups
 * depth-first and composes each group's matrix with its parent's. It clips for ConfigOverride
 * paths and fills, then strokes, every other path, applying trim and alpha. The scratch paths, the
 * render matrix, both paints and the PathMeasure are reused across nodes and calls, so each draw
 * overwrites them.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public final class VectorState {
    public static final Matrix identityMatrix = new Matrix();
    public final VectorGroup rootGroup;
    /**
     * Scratch path rebuilt from each path node's data, before trimming and transforming.
     */
    public final Path sourcePath;
    public final Path renderPath;
    /**
     * Reused for every path node: the group matrix followed by the viewport-to-pixel scale.
     */
    public final Matrix renderMatrix;
    public final ArrayMap2 namedVectors;
    public float baseWidth;
    public float baseHeight;
    public float viewportWidth;
    public float viewportHeight;
    /**
     * Alpha on a 0-255 scale, as the division by 255 in getAlpha assumes. setRootAlpha stores any
     * value without clamping.
     */
    public int rootAlpha;
    public String name;
    /**
     * The stroke paint, the fill paint and the PathMeasure start as null, are created the first
     * time they are needed, and are then reused.
     */
    public Paint strokePaint;
    public Paint fillPaint;
    public PathMeasure pathMeasure;
    public Boolean autoMirrored;

    public VectorState() {
        this.renderMatrix = new Matrix();
        this.baseWidth = 0.0F;
        this.baseHeight = 0.0F;
        this.viewportWidth = 0.0F;
        this.viewportHeight = 0.0F;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
        this.namedVectors = new ArrayMap2();
        this.rootGroup = new VectorGroup();
        this.sourcePath = new Path();
        this.renderPath = new Path();
    }

    /**
     * Copy constructor. Paths are copied through Path(Path), and the group tree is copied into a
     * fresh name map. Sizes, alpha, name and autoMirrored are copied. Paints and the PathMeasure
     * are not copied and start as null again.
     */
    public VectorState(VectorState vectorState) {
        this.renderMatrix = new Matrix();
        this.baseWidth = 0.0F;
        this.baseHeight = 0.0F;
        this.viewportWidth = 0.0F;
        this.viewportHeight = 0.0F;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
        this.namedVectors = new ArrayMap2(0);
        this.rootGroup = new VectorGroup(vectorState.rootGroup, this.namedVectors);
        this.sourcePath = new Path(vectorState.sourcePath);
        this.renderPath = new Path(vectorState.renderPath);
        this.baseWidth = vectorState.baseWidth;
        this.baseHeight = vectorState.baseHeight;
        this.viewportWidth = vectorState.viewportWidth;
        this.viewportHeight = vectorState.viewportHeight;
        this.rootAlpha = vectorState.rootAlpha;
        this.name = vectorState.name;
        String sourceName = vectorState.name;
        if (sourceName != null) {
            // The copy registers itself under the source's name in its own name map, not in the
            // source's map.
            this.namedVectors.put(sourceName, this);
        }

        this.autoMirrored = vectorState.autoMirrored;
    }

    /**
     * Draws root and its subtree into a width-by-height area, with rootMatrix as the parent
     * transform. The save and restore around the group keep clips made by its ConfigOverride
     * children away from the group's siblings. Those clips still apply to later children inside
     * the group.
     */
    public final void drawGroup(VectorGroup root, Matrix rootMatrix, Canvas canvas, int width, int height) {
        root.localMatrix.set(rootMatrix);
        Matrix matrix2 = root.localMatrix;
        matrix2.preConcat(root.pivotMatrix);
        canvas.save();

        VectorNode vn;
        for(int i = 0; i < root.children.size(); ++i) {
            vn = (VectorNode)root.children.get(i);
            if (vn instanceof VectorGroup) {
                VectorGroup childGroup = (VectorGroup)vn;
                this.drawGroup(childGroup, matrix2, canvas, width, height);
            } else if (vn instanceof VectorPathNode) {
                VectorPathNode childPath = (VectorPathNode)vn;
                // Viewport scale per axis: for example, a width of 48 over a viewport of 24 gives
                // 2.
                float scaleX = (float)width / this.viewportWidth;
                float scaleY = (float)height / this.viewportHeight;
                float minScale = Math.min(scaleX, scaleY);
                Matrix pathMatrix = this.renderMatrix;
                pathMatrix.set(matrix2);
                pathMatrix.postScale(scaleX, scaleY);
                float[] unitVectors = new float[]{0.0F, 1.0F, 1.0F, 0.0F};
                // Maps the unit vectors (0,1) and (1,0) through the group matrix, without
                // translation, to measure how much it stretches each axis.
                matrix2.mapVectors(unitVectors);
                float scaleA = (float)Math.hypot((double)unitVectors[0], (double)unitVectors[1]);
                float scaleB = (float)Math.hypot((double)unitVectors[2], (double)unitVectors[3]);
                float crossProduct = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
                float maxScale = Math.max(scaleA, scaleB);
                float remainScaleFactor = 0.0F;
                if (maxScale > 0.0F) {
                    // The absolute cross product divided by the longer axis gives the shorter
                    // axis's scale. A 3-by-1 scale maps the vectors to lengths 1 and 3 with cross
                    // product -3, so 3/3 = 1. A uniform scale of 2 gives 4/2 = 2.
                    remainScaleFactor = Math.abs(crossProduct) / maxScale;
                }

                // A zero factor means the matrix collapses the path to a line or a point, so the
                // node is skipped entirely.
                if (remainScaleFactor != 0.0F) {
                    Path currentPath = this.sourcePath;
                    childPath.getClass();
                    currentPath.reset();
                    PathDataNode[] nodes = childPath.pathData;
                    if (nodes != null) {
                        PathDataNode.toPath(nodes, currentPath);
                    }

                    Path path = this.renderPath;
                    path.reset();
                    // A ConfigOverride node adds its transformed path to the canvas clip instead
                    // of drawing it. Fill type 0 means winding, and any other value means
                    // even-odd.
                    if (childPath instanceof ConfigOverride) {
                        path.setFillType(childPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        path.addPath(currentPath, pathMatrix);
                        canvas.clipPath(path);
                    } else {
                        // Every path node that is not a ConfigOverride is cast to FullPath.
                        FullPath fullPath = (FullPath)childPath;
                        float start;
                        float t;
                        if (fullPath.trimPathStart != 0.0F || fullPath.trimPathEnd != 1.0F) {
                            t = fullPath.trimPathStart;
                            float trimPathOffset = fullPath.trimPathOffset;
                            // Offsets wrap modulo 1. For example, start 0.5, end 1.0 and offset
                            // 0.25 give a start of 0.75 and an end of 0.25.
                            start = (t + trimPathOffset) % 1.0F;
                            float end = (fullPath.trimPathEnd + trimPathOffset) % 1.0F;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }

                            this.pathMeasure.setPath(currentPath, false);
                            float len = this.pathMeasure.getLength();
                            t = start * len;
                            float end2 = end * len;
                            currentPath.reset();
                            // A start past the end means the range wraps past the end of the path,
                            // so two pieces are taken: from start to the full length, then from 0
                            // to end. Start 0.2 and end 1.0 with no offset also land here, because
                            // 1.0 % 1 is 0; the second piece is empty, leaving 0.2 to 1.0 of the
                            // length.
                            if (t > end2) {
                                this.pathMeasure.getSegment(t, len, currentPath, true);
                                this.pathMeasure.getSegment(0.0F, end2, currentPath, true);
                            } else {
                                this.pathMeasure.getSegment(t, end2, currentPath, true);
                            }

                            currentPath.rLineTo(0.0F, 0.0F);
                        }

                        path.addPath(currentPath, pathMatrix);
                        PathBrush fillBrush = fullPath.fill;
                        // Fills only with a shader or a non-zero color. Color 0 without a shader
                        // draws no fill.
                        if ((Shader)fillBrush.shader != null || fillBrush.color != 0) {
                            if (this.fillPaint == null) {
                                this.fillPaint = new Paint(1);
                                this.fillPaint.setStyle(Paint.Style.FILL);
                            }

                            Paint p = this.fillPaint;
                            Shader bs = (Shader)fillBrush.shader;
                            if (bs != null) {
                                // The shader gets the path matrix, so it follows the path's
                                // transform. fillAlpha is scaled to 0-255 and rounded: for
                                // example, 0.5 gives 128.
                                bs.setLocalMatrix(pathMatrix);
                                p.setShader(bs);
                                p.setAlpha(Math.round(fullPath.fillAlpha * 255.0F));
                            } else {
                                p.setShader((Shader)null);
                                p.setAlpha(255);
                                int color = fillBrush.color;
                                float alpha = fullPath.fillAlpha;
                                PorterDuff.Mode blendMode = VectorDefaults.defaultBlendMode;
                                // The color's own alpha is multiplied by fillAlpha and its RGB is
                                // kept. For example, alpha 200 at 0.5 becomes 100.
                                p.setColor(color & 0xffffff | (int) (Color.alpha(color) * alpha) << 24);
                            }

                            p.setColorFilter(null);
                            path.setFillType(childPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(path, p);
                        }

                        PathBrush strokeBrush = fullPath.stroke;
                        if ((Shader)strokeBrush.shader != null || strokeBrush.color != 0) {
                            if (this.strokePaint == null) {
                                this.strokePaint = new Paint(1);
                                this.strokePaint.setStyle(Paint.Style.STROKE);
                            }

                            Paint p = this.strokePaint;
                            Paint.Join strokeLineJoin = fullPath.strokeLineJoin;
                            // Join and cap are set only when present, so a null keeps whatever the
                            // shared paint last had.
                            if (strokeLineJoin != null) {
                                p.setStrokeJoin(strokeLineJoin);
                            }

                            Paint.Cap strokeLineCap = fullPath.strokeLineCap;
                            if (strokeLineCap != null) {
                                p.setStrokeCap(strokeLineCap);
                            }

                            p.setStrokeMiter(fullPath.strokeMiterLimit);
                            Shader bs = (Shader)strokeBrush.shader;
                            if (bs != null) {
                                bs.setLocalMatrix(pathMatrix);
                                p.setShader(bs);
                                p.setAlpha(Math.round(fullPath.strokeAlpha * 255.0F));
                            } else {
                                p.setShader((Shader)null);
                                p.setAlpha(255);
                                int color = strokeBrush.color;
                                float alpha = fullPath.strokeAlpha;
                                PorterDuff.Mode blendMode = VectorDefaults.defaultBlendMode;
                                p.setColor(color & 0xffffff | (int) (Color.alpha(color) * alpha) << 24);
                            }

                            p.setColorFilter(null);
                            // Stroke width follows the transform: for example, width 2 with factor
                            // 1 and minScale 2 draws a stroke 4 pixels wide.
                            p.setStrokeWidth(fullPath.strokeWidth * (remainScaleFactor * minScale));
                            canvas.drawPath(path, p);
                        }
                    }
                }
            }
        }

        canvas.restore();
    }

    public float getAlpha() {
        return (float)this.getRootAlpha() / 255.0F;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float alpha) {
        // Truncates rather than rounds: 0.5 stores 127, which getAlpha reads back as about 0.498.
        this.setRootAlpha((int)(alpha * 255.0F));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }
}
