/*
 * Abstract base for the settings screen's binding. It holds the four tappable frames, the save
 * switch, the included premium banner binding and the PremiumViewModel that the subclass's
 * setViewModel stores. inflate builds the fragment_settings layout through inflateInternal with no
 * binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.main.offer.PremiumViewModel;

public abstract class PremiumBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final FrameLayout privacyFrame;
    public final FrameLayout saveFrame;
    public final FrameLayout subsFrame;
    public final FrameLayout termsFrame;
    public final VideoBannerBinding premiumLayout;
    public final SwitchCompat saveToggle;
    /**
     * Public and null until setViewModel runs; the subclass reads it on each click and each
     * rebind.
     */
    public PremiumViewModel viewModel;

    public PremiumBaseBinding(Object component, View view, int indexParam, FrameLayout privacyFrame, FrameLayout saveFrame, FrameLayout subsFrame, FrameLayout termsFrame, ImageView imageLogo, ImageView privacy, ImageView imageSave, ImageView subsImage, ImageView imageTerms, VideoBannerBinding indexGroup, SwitchCompat saveToggle) {
        // indexParam is passed to ViewDataBinding as the number of local fields the subclass
        // observes.
        super(component, view, indexParam);
        this.privacyFrame = privacyFrame;
        this.saveFrame = saveFrame;
        this.subsFrame = subsFrame;
        this.termsFrame = termsFrame;
        this.premiumLayout = indexGroup;
        this.saveToggle = saveToggle;
    }

    public abstract void setViewModel(PremiumViewModel viewModel);

    public static PremiumBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.fragment_settings, root, attachToRoot, null);
    }
}
