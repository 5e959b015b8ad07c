// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which the registry does
// not serve. The app only inflates it (the chart screen is a full-version prompt in this edition),
// so it is a plain View. See README, "Stand-ins".
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
