/*
 * Typed entry points for recorder_item_layout: inflate and bind ask DataBindingUtil, which picks
 * the binding class for the layout, and return it as this type, while NativeAdRecordBindingBase
 * holds the native ad view and the row's containers, icons and labels.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for recorder_item_layout; DataBinderMapperImpl builds RecordItemBinding for it.
 */
public abstract class RecorderItemLayoutBinding extends NativeAdRecordBindingBase {

    protected RecorderItemLayoutBinding(Object _bindingComponent, View _root, com.syleto.recorder.ads.view.NativeAdViewWithInfo adView, androidx.constraintlayout.widget.ConstraintLayout container1, androidx.constraintlayout.widget.ConstraintLayout container2, androidx.constraintlayout.widget.ConstraintLayout container3, androidx.constraintlayout.widget.ConstraintLayout container4, androidx.constraintlayout.widget.ConstraintLayout container5, androidx.constraintlayout.widget.ConstraintLayout container6, androidx.appcompat.widget.AppCompatImageView icon1, androidx.appcompat.widget.AppCompatImageView icon2, androidx.appcompat.widget.AppCompatImageView icon3, androidx.appcompat.widget.AppCompatImageView icon4, androidx.appcompat.widget.AppCompatImageView icon5, android.widget.TextView label1, android.widget.TextView label2, android.widget.TextView label3, android.widget.TextView label4, android.widget.TextView label5, android.widget.TextView label6) {
        // Forwards the views unchanged in the base's order; the six containers, five icons and six
        // labels are positional, so swapping two of one type compiles but attaches the wrong view.
        super(_bindingComponent, _root, adView, container1, container2, container3, container4, container5, container6, icon1, icon2, icon3, icon4, icon5, label1, label2, label3, label4, label5, label6);
    }

    public static RecorderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the caller adds the
        // root itself.
        return DataBindingUtil.inflate(inflater, R.layout.recorder_item_layout, parent, attachToParent);
    }

    public static RecorderItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
