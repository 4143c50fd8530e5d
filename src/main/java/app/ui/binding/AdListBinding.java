/*
 * Abstract data binding for a screen with a banner AdView, a RecyclerView and an included toolbar
 * binding, driven by a SettingsViewModel. A subclass stores that model through setViewModel, and
 * getViewModel returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.listeners.SettingsViewModel;

import com.google.android.gms.ads.AdView;

public abstract class AdListBinding extends ViewDataBinding {
    public final AdView adView;
    public final RecyclerView recyclerView;
    public final ToolbarBaseBinding toolbarBinding;
    protected SettingsViewModel mViewModel;

    /**
     * Arguments come in the order ad view, toolbar binding, list; the fields are assigned in the
     * same order.
     */
    public AdListBinding(Object obj, View view, int i2, AdView adView2, ToolbarBaseBinding toolbarBinding2, RecyclerView recyclerView2) {
        super(obj, view, i2);
        this.adView = adView2;
        this.toolbarBinding = toolbarBinding2;
        this.recyclerView = recyclerView2;
    }

    public abstract void setViewModel(SettingsViewModel settingsViewModel);

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
