// Stand-in for TransitionX's ArgbEvaluator (not served): blends two ARGB colours, handing the work on to Android's ArgbEvaluator.
package `in`.arunkumarsampath.transitionx.evaluator

import android.animation.TypeEvaluator

object ArgbEvaluator : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any =
        android.animation.ArgbEvaluator.getInstance().evaluate(fraction, startValue, endValue)
}
