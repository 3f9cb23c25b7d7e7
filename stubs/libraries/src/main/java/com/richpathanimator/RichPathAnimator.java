// Part of the RichPath stand-in (see com/richpath): animates a RichPath's fill colour and morphs its path data
// (when the two paths have matching commands; otherwise the end shape is set when the animation ends).
package com.richpathanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import androidx.core.graphics.PathParser;
import com.richpath.RichPath;

public class RichPathAnimator {
    private final RichPath path;
    private Integer fillColor;
    private String pathData;
    private Interpolator interpolator;
    private long duration = 300;

    private RichPathAnimator(RichPath path) { this.path = path; }

    public static RichPathAnimator animate(RichPath path) { return new RichPathAnimator(path); }

    /**
     * Takes one end colour and starts from the path's current fill; the library's fillColor takes
     * a list of colours to pass through.
     */
    public RichPathAnimator fillColor(int color) { fillColor = color; return this; }
    public RichPathAnimator pathData(String pathData) { this.pathData = pathData; return this; }
    public RichPathAnimator interpolator(Interpolator interpolator) { this.interpolator = interpolator; return this; }
    public RichPathAnimator duration(long duration) { this.duration = duration; return this; }

    public RichPathAnimator start() {
        int fromColor = path.getFillColor();
        PathParser.PathDataNode[] from = path.getPathDataNodes() == null ? null : PathParser.deepCopyNodes(path.getPathDataNodes());
        PathParser.PathDataNode[] to = pathData == null ? null : PathParser.createNodesFromPathData(pathData);
        boolean morph = from != null && to != null && PathParser.canMorph(from, to);
        PathParser.PathDataNode[] frame = morph ? PathParser.deepCopyNodes(from) : null;
        ArgbEvaluator argb = new ArgbEvaluator();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            if (fillColor != null) path.setFillColor((int) argb.evaluate(fraction, fromColor, fillColor));
            if (morph) {
                PathParser.interpolatePathDataNodes(frame, fraction, from, to);
                path.setPathDataNodes(frame);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (to != null) path.setPathDataNodes(to);
            }
        });
        animator.start();
        return this;
    }
}
