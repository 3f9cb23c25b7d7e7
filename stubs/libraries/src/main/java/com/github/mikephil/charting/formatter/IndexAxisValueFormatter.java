// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given; the renderer is not rebuilt.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
}
