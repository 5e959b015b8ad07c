// Stand-in for erkutaras' ShowcaseView library (com.erkutaras.showcaseview), which the registry
// does not serve: only the builder chain this project calls. It dims the window, rings the chosen
// view, and shows the title, the text and the buttons, once per key (every time in developer mode).
// See README, "Stand-ins".
package com.erkutaras.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShowcaseManager {

    private static final String PREFERENCES = "showcase_manager";
    private static final String CANCEL_TEXT = "\u2715";

    private final Builder builder;

    private ShowcaseManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the showcase unless its key was shown before; developer mode shows it every time.
     */
    public void show() {
        Activity activity = builder.activity;
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!builder.developerMode && preferences.getBoolean(builder.key, false)) {
            return;
        }
        preferences.edit().putBoolean(builder.key, true).apply();

        ViewGroup content = activity.findViewById(android.R.id.content);
        Overlay overlay = new Overlay(activity, builder);
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static final class Builder {
        private Activity activity;
        private String key;
        private View view;
        private boolean developerMode;
        private String title;
        private String text;
        private String buttonText;
        private boolean buttonVisible = true;
        private boolean cancelButtonVisible;
        private boolean circle;
        private int alphaBackground = 255;

        public Builder context(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder developerMode(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public Builder descriptionTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder descriptionText(String text) {
            this.text = text;
            return this;
        }

        public Builder buttonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder buttonVisibility(boolean visible) {
            this.buttonVisible = visible;
            return this;
        }

        public Builder cancelButtonVisibility(boolean visible) {
            this.cancelButtonVisible = visible;
            return this;
        }

        public Builder circle() {
            this.circle = true;
            return this;
        }

        public Builder alphaBackground(int alpha) {
            this.alphaBackground = alpha;
            return this;
        }

        /**
         * Ends the description of one showcase step.
         */
        public Builder add() {
            // This add() records no step, so each setter called after it overwrites the earlier
            // step's values and only the last description is shown. In the library, add() keeps
            // the step so that several are shown in turn.
            return this;
        }

        public ShowcaseManager build() {
            return new ShowcaseManager(this);
        }
    }

    private static final class Overlay extends FrameLayout {
        private final Builder builder;
        private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];

        Overlay(Activity activity, Builder builder) {
            super(activity);
            this.builder = builder;
            setWillNotDraw(false);
            setClickable(true);
            setBackgroundColor(Color.argb(builder.alphaBackground, 0, 0, 0));
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
            ring.setColor(Color.WHITE);

            LinearLayout panel = new LinearLayout(activity);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER_HORIZONTAL);
            panel.addView(text(activity, builder.title, 20));
            panel.addView(text(activity, builder.text, 16));
            if (builder.buttonVisible) {
                panel.addView(button(activity, builder.buttonText));
            }
            if (builder.cancelButtonVisible) {
                panel.addView(button(activity, CANCEL_TEXT));
            }
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        private TextView text(Context context, String value, int size) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(size);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        private Button button(Context context, String value) {
            Button button = new Button(context);
            button.setText(value);
            button.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
            return button;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View target = builder.view;
            if (!builder.circle || target == null) {
                return;
            }
            int[] own = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(location);
            float cx = location[0] - own[0] + target.getWidth() / 2f;
            float cy = location[1] - own[1] + target.getHeight() / 2f;
            canvas.drawCircle(cx, cy, Math.max(target.getWidth(), target.getHeight()) / 2f, ring);
        }
    }
}
