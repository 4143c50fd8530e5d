package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a web view and its progress bar, both supplied by the subclass from the
 * inflated layout.
 */
public abstract class BrowserBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;
  public final WebView browserView;
  public final ProgressBar progressBar;

  public BrowserBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      WebView browserView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserView = browserView;
    this.progressBar = progressBar;
  }

}
