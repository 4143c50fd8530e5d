/*
 * Abstract data-binding base that exposes a layout's WebView and ProgressBar as final fields and
 * offers static inflate helpers; subclasses hand both views up through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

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

    /**
     * Both overloads inflate R.layout.dialog_auth through ViewDataBinding.inflateInternal with a
     * null binding component; this one lets the caller pick a parent and whether to attach to it.
     */
    public static BrowserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.dialog_auth, root, attachToRoot, null);
    }

    public static BrowserBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.dialog_auth, null, false, null);
    }
}
