// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given; the renderer is not rebuilt.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<?>> {
    private LineData lineData;
    private BarData barData;

    public CombinedData() { super(); }

    public void setData(LineData data) { lineData = data; notifyDataChanged(); }
    public void setData(BarData data) { barData = data; notifyDataChanged(); }

    @Override
    public void notifyDataChanged() {
        dataSets.clear();
        if (lineData != null) dataSets.addAll(lineData.getDataSets());
        if (barData != null) dataSets.addAll(barData.getDataSets());
    }
}
