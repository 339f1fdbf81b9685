/*
 * Typed entry points for activity_web_view: inflate and bind ask DataBindingUtil, which chooses
 * the binding class for the layout, and return it as this type; the constructor passes the
 * progress bar and web view unchanged to WebViewBindingBase, which holds them.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for activity_web_view; DataBinderMapperImpl builds WebViewProgressBinding for it.
 */
public abstract class ActivityWebViewBinding extends WebViewBindingBase {

    protected ActivityWebViewBinding(Object bindingComponent, View root, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, progressBar, webView);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_web_view, parent, attachToParent);
    }

    public static ActivityWebViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
