// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given; the renderer is not rebuilt.
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseOutCubic = input -> {
        float t = input - 1f;
        return t * t * t + 1f;
    };
}
