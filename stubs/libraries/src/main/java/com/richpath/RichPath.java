// Part of the RichPath stand-in (not served): RichPathView draws the paths of the vector drawable its XML names (app:vector), each a RichPath whose fill, path data and scale can be changed and animated (RichPathAnimator).
package com.richpath;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.core.graphics.PathParser;

public class RichPath {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PathParser.PathDataNode[] nodes;
    private final Path path = new Path();
    private boolean pivotToCenter;
    private float scaleX = 1f, scaleY = 1f;
    Runnable onChange;

    RichPath(String pathData, int fillColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        setPathData(pathData);
    }

    public int getFillColor() { return paint.getColor(); }
    public void setFillColor(int color) { paint.setColor(color); changed(); }
    public PathParser.PathDataNode[] getPathDataNodes() { return nodes; }

    public void setPathData(String pathData) {
        setPathDataNodes(PathParser.createNodesFromPathData(pathData));
    }

    public void setPathDataNodes(PathParser.PathDataNode[] nodes) {
        this.nodes = nodes;
        path.reset();
        if (nodes != null) PathParser.PathDataNode.nodesToPath(nodes, path);
        changed();
    }

    public void setPivotToCenter(boolean pivotToCenter) { this.pivotToCenter = pivotToCenter; changed(); }
    public float getScaleX() { return scaleX; }
    public void setScaleX(float scaleX) { this.scaleX = scaleX; changed(); }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float scaleY) { this.scaleY = scaleY; changed(); }

    /**
     * Draws the fill only, scaled about the path's centre or the origin; the library's RichPath
     * also strokes the path and applies its rotation and translation, which this stub lacks.
     */
    void draw(Canvas canvas) {
        canvas.save();
        float px = 0f, py = 0f;
        if (pivotToCenter) {
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            px = bounds.centerX();
            py = bounds.centerY();
        }
        canvas.scale(scaleX, scaleY, px, py);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    private void changed() { if (onChange != null) onChange.run(); }
}
