/*
 * Wraps the metrics_chart layout, whose root view is itself a LineChart, so the holder needs no
 * child lookups and only checks and casts the root.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import ru.cyleno.vagcockpit.R;

public final class MetricsChartBinding implements ViewBinding {
  @NonNull
  private final LineChart rootView;

  @NonNull
  public final LineChart lineChart;

  /**
   * rootView and lineChart receive the same object, because bind passes the root twice.
   */
  private MetricsChartBinding(@NonNull LineChart rootView, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LineChart getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metrics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsChartBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null root
    // into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LineChart.
    LineChart lineChart = (LineChart) rootView;

    return new MetricsChartBinding((LineChart) rootView, lineChart);
  }
}
