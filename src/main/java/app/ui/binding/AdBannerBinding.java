/*
 * Abstract data-binding base for a layout with an AdView, a caption TextView and a nested toolbar
 * binding; subclasses bind an InfoViewModel through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.info.ui.InfoViewModel;

import com.google.android.gms.ads.AdView;

public abstract class AdBannerBinding extends ViewDataBinding {
  protected InfoViewModel mItem;
  public final TextView caption;
  public final AdView adView;
  public final ToolbarBaseBinding headerBinding;
  public AdBannerBinding(Object bindingComponent, View root, int localFieldCount, AdView adView, ToolbarBaseBinding headerBinding, TextView caption) {
    super(bindingComponent, root, localFieldCount);
    this.adView=adView;
    this.headerBinding=headerBinding;
    this.caption=caption;
  }

    public abstract void setItem(InfoViewModel item);

    /**
     * Returns mItem as a subclass left it, so it is null until a subclass assigns it.
     */
    public InfoViewModel getItem() {
        return mItem;
    }
}
