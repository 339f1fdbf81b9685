/*
 * Base binding holding a gift view, a pager and two nested bindings for included layouts, and
 * telling ViewDataBinding to track two local observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class GiftPagerBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.syleto.recorder.ui.premium.widget.GiftView gift;
    @NonNull
    public final app.databinding.TabsBinding toolbarVoice;
    @NonNull
    public final app.databinding.VoiceRecorderBinding tabLayoutVoice;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;


    public GiftPagerBindingBase(Object _bindingComponent, View _root,
            com.syleto.recorder.ui.premium.widget.GiftView gift,
            app.databinding.TabsBinding toolbarVoice,
            app.databinding.VoiceRecorderBinding tabLayoutVoice,
            androidx.viewpager2.widget.ViewPager2 pager
    ) {
        // The 2 is the local field count; a subclass receives changes in those slots through
        // onFieldChange with local field ids 0 and 1.
        super(_bindingComponent, _root, 2
        );
        this.gift = gift;
        this.toolbarVoice = toolbarVoice;
        this.tabLayoutVoice = tabLayoutVoice;
        this.pager = pager;
    }
}
