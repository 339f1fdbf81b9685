/*
 * Maps a web page layout made of a root RelativeLayout, a WebView and a progress bar, and passes
 * the two views to the base constructor. setVariable accepts id 23 as a BaseViewModel but sets no
 * flag and schedules nothing. executeBindings only clears the flags, so the one pass after
 * construction leaves hasPendingBindings false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syleto.core.base.viewmodel.BaseViewModel;
import com.voicerecoder.syleto.R;

public final class WebViewProgressBinding extends app.databinding2.ActivityWebViewBinding {

    /**
     * The WebView goes to slot 1 and the progress bar to slot 2, and slot 0 is the root, which is
     * why three slots are requested below.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.webview, 1);
        viewIndexMap.put(R.id.progress, 2);
    }

    public WebViewProgressBinding(View root) {
        this(root, mapBindings(null, root, 3, null, viewIndexMap));
    }

    // the layout's views are mapped once and handed to the base constructor
    private WebViewProgressBinding(View root, Object[] bindings) {
        // Slot 2 is cast to ProgressBar and slot 1 to WebView; if these indexes stop matching the
        // map above, the casts fail with ClassCastException.
        super(null, root
                , (ProgressBar) bindings[2]
                , (WebView) bindings[1]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of another type fails the cast with ClassCastException, and any id other than 23
        // returns false.
        if (23 == variableId) {
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
