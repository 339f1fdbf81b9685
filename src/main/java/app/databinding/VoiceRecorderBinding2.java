/*
 * Binds a voice recorder screen built from two included layouts, a pager and a gift view. The
 * constructor maps five slots with their include data, registers both included bindings as
 * contained and starts a full rebind; invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings then pass each call on to both included bindings. Field changes reported by the
 * included bindings set bits 0x1 or 0x2, and executeBindings runs the children's pending passes
 * after clearing its own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syleto.recorder.ui.voice.viewmodel.VoiceRecorderViewModel;
import com.voicerecoder.syleto.R;

public final class VoiceRecorderBinding2 extends databinding.FragmentVoiceRecorderBinding  {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Five slots: the root, the two included layouts in slots 1 and 2 found by layout name,
        // and the pager and gift view by id in slots 3 and 4; setIncludes(0, ...) attaches both
        // includes to the root in slot 0.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0
            , new String[] {"toolbar_voice", "tab_layout_voice_view"}
            , new int[] {1, 2}
            , new int[] {R.layout.toolbar_voice, R.layout.tab_layout_voice_view});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.viewPagerVoice, 3);
        viewIds.put(R.id.giftView, 4);
    }

    // pending change bits: 0x1 and 0x2 included bindings, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public VoiceRecorderBinding2(@NonNull View v) {
        this(v, mapBindings(null, v, 5, includedLayouts, viewIds));
    }
    private VoiceRecorderBinding2(View v, Object[] o) {
        // Slots 1 and 2 hold the bindings made for the included layouts rather than plain views,
        // which is why they are cast to binding types.
        super(null, v, (com.syleto.recorder.ui.premium.widget.GiftView) o[4]
            , (app.databinding.TabsBinding) o[2]
            , (app.databinding.VoiceRecorderBinding) o[1]
            , (androidx.viewpager2.widget.ViewPager2) o[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) o[0]).setTag(null);
        // included bindings report to this binding as their container
        if (this.toolbarVoice != null) {
            setContainedBinding(this.toolbarVoice);
        }
        if (this.tabLayoutVoice != null) {
            setContainedBinding(this.tabLayoutVoice);
        }

        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both included bindings are called without a null check here and in the methods below, so
        // each must have been found at construction; invalidating them makes a full refresh reach
        // the included layouts too.
        tabLayoutVoice.invalidateAll();
        toolbarVoice.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen, so a caller
        // checking this binding also waits on the children.
        if (tabLayoutVoice.hasPendingBindings()) {
            return true;
        }
        if (toolbarVoice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            VoiceRecorderViewModel viewmodel = (VoiceRecorderViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any lifecycle-aware bindings inside the includes
        // follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tabLayoutVoice.setLifecycleOwner(lifecycleOwner);
        toolbarVoice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two observed slots; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarVoice((app.databinding.TabsBinding) object, fieldId);
            case 1 :
                return onChangeTabLayoutVoice((app.databinding.VoiceRecorderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarVoice(app.databinding.TabsBinding ToolbarVoice, int fieldId) {
        // fieldId 0 is the data binding id for all properties, so only a whole-binding change of
        // the included binding marks bit 0x1; returning true makes ViewDataBinding request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabLayoutVoice(app.databinding.VoiceRecorderBinding TabLayoutVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The own flags drive no view values, so this pass only runs any pending bindings of the
        // two children through executeBindingsOn.
        executeBindingsOn(tabLayoutVoice);
        executeBindingsOn(toolbarVoice);
    }
}
