/*
 * An AppCompatEditText that ignores every touch until setTouchable(true) is called. It also
 * changes the IME options it reports when an input connection is created.
 */
package com.zenvotia.app.ui.editor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class MultiLineEditText extends AppCompatEditText {

    /**
     * Starts false, so a fresh instance rejects taps and drags until a caller enables touch.
     */
    private boolean touchEnabled;

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchEnabled = false;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The superclass fills outAttrs first, so the flag is cleared afterwards and not
        // overwritten.
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        //let the IME show its enter action although the field is multi-line
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;

        return inputConnection;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is off, false is returned before the superclass runs, so taps neither place
        // the cursor nor start a text selection.
        return touchEnabled && super.onTouchEvent(event);
    }

    public void setTouchable(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
