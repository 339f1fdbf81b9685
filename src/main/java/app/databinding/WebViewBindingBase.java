/*
 * Holds the progress bar and WebView of a web page layout, passed in that order by a subclass,
 * with no variable and no observable slots.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class WebViewBindingBase extends androidx.databinding.ViewDataBinding {

      public final ProgressBar progressBar;
      public final WebView webView;

    public WebViewBindingBase(Object bindingComponent, View root, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
