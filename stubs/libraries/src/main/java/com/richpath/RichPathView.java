// Part of the RichPath stand-in (not served): RichPathView draws the paths of the vector drawable its XML names (app:vector), each a RichPath whose fill, path data and scale can be changed and animated (RichPathAnimator).
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;

public class RichPathView extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<RichPath> paths = new ArrayList<>();
    private float viewportWidth = 1f, viewportHeight = 1f;

    public RichPathView(Context context) { this(context, null); }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("vector".equals(attrs.getAttributeName(i))) setVectorDrawable(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public void setVectorDrawable(int resId) {
        paths.clear();
        if (resId == 0) return;
        try (XmlResourceParser parser = getResources().getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 1f);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 1f);
                } else if ("path".equals(parser.getName())) {
                    // Only pathData and fillColor are read, and enclosing groups are passed over;
                    // the library's RichPathView also takes a path's stroke attributes and its
                    // groups' transforms.
                    RichPath path = new RichPath(parser.getAttributeValue(ANDROID, "pathData"), color(parser, "fillColor"));
                    path.onChange = this::invalidate;
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't read the vector drawable " + resId, e);
        }
        invalidate();
    }

    private int color(XmlResourceParser parser, String name) {
        int res = parser.getAttributeResourceValue(ANDROID, name, 0);
        if (res != 0) return ContextCompat.getColor(getContext(), res);
        String value = parser.getAttributeValue(ANDROID, name);
        return value == null ? Color.TRANSPARENT : Color.parseColor(value);
    }

    public RichPath findFirstRichPath() { return paths.isEmpty() ? null : paths.get(0); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(getWidth() / viewportWidth, getHeight() / viewportHeight);
        for (RichPath path : paths) path.draw(canvas);
        canvas.restore();
    }
}
