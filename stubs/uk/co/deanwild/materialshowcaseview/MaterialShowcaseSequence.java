// A stand-in for deanwild's MaterialShowcaseSequence (JitPack-only), not the real library: shows
// its hints one after another, each after the configured delay.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        items.add(view);
        return this;
    }

    public void start() {
        showNext(0);
    }

    private void showNext(int index) {
        if (index >= items.size() || activity.isFinishing()) return;
        handler.postDelayed(() -> {
            if (!activity.isFinishing()) items.get(index).show(activity, () -> showNext(index + 1));
        }, config.getDelay());
    }
}
