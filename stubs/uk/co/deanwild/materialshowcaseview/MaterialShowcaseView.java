// A stand-in for deanwild's MaterialShowcaseView (JitPack-only), not the real library: a
// full-screen mask over the activity with a hint text next to the target; a touch dismisses it
// when dismissOnTouch is set.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private boolean dismissOnTouch;
    private Runnable onDismissed;
    private final TextView contentView;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        setBackgroundColor(0xCC000000);
        setClickable(true);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        contentView.setGravity(Gravity.CENTER);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (dismissOnTouch) hide();
        });
    }

    void show(Activity activity, Runnable onDismissed) {
        this.onDismissed = onDismissed;
        // The hint always goes just below the target here, even when the target sits low on the
        // screen, where the library places the hint above the target instead.
        if (target != null) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            ((LayoutParams) contentView.getLayoutParams()).topMargin = location[1] + target.getHeight();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (onDismissed != null) onDismissed.run();
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        /** The stand-in draws a plain mask; the circle cut-out is not drawn. */
        public Builder withCircleShape() {
            return this;
        }

        public Builder setMaskColour(int colour) {
            view.setBackgroundColor(colour);
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
