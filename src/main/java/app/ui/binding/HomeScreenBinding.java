/*
 * Abstract base that keeps the home screen's view references and its two included bindings as
 * final fields. A concrete subclass locates the views and passes them in once through the
 * constructor, after which they never change. It also holds the LiveViewModel that the subclass's
 * setItem stores and hands it back through getItem. Binding logic, dirty tracking and rebinds all
 * live in the subclass, so this class only defines which references exist and how constructor
 * parameters map onto them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import app.live.LiveViewModel;

/**
 * Base for the home screen binding. It holds the two included bindings, toolbarLayout and
 * premiumLayout, and leaves setItem to the subclass.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {
    public final AdView adView;
    public final View headerView;
    public final View startView;
    public final View endView;
    public final View footerView;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final ImageView logoImage;
    public final ImageView privacyImage;
    public final ImageView termsImage;
    public final ImageView saveImage;
    public final ImageView subsImage;
    public final ImageView recordImage;
    public final ImageView backImage;
    /**
     * These two are child bindings of included layouts rather than plain views; in the other
     * bindings here such children get the lifecycle owner forwarded and are flushed with
     * executeBindingsOn during the parent's pass.
     */
    public final ToolbarBaseBinding toolbarLayout;
    public final VideoBannerBinding premiumLayout;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final SwitchCompat switchFirst;
    public final SwitchCompat switchSecond;
    public final SwitchCompat switchThird;
    public final SwitchCompat switchFourth;
    public final TextView headerText;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView labelText;
    public final TextView footerText;
    /**
     * Protected so the subclass's setItem can assign it; it stays null until something is stored.
     */
    protected LiveViewModel mItem;

    public HomeScreenBinding(Object component, View view, int indexParam, AdView adContent,
                                View layoutHeader, View startLine, View endLine, View buttonStart,
                                FrameLayout leftFrame, FrameLayout rightFrame,
                                ImageView logoImage, ImageView privacyImage,
                                ImageView termsImage, ImageView saveImage, ImageView subsImage, ImageView recordImage,
                                ImageView backImage, ToolbarBaseBinding indexGroup,
                                LinearLayout firstLayout, VideoBannerBinding indexGroup4, LinearLayout secondLayout,
                                LinearLayout thirdLayout, LinearLayout fourthLayout, RadioButton radioFirst, RadioButton radioSecond,
                                RadioButton radioThird, RadioGroup radioTypes, SwitchCompat switchFirst,
                                SwitchCompat switchSecond, SwitchCompat switchThird, SwitchCompat switchFourth, TextView textHeader,
                                TextView title, TextView description, TextView labelCaption,
                                TextView buttonLabel, TextView buttonLabelCaption) {
        // indexParam is passed to ViewDataBinding as the number of local fields the subclass
        // observes.
        super(component, view, indexParam);
        // Parameter and field names differ: adContent becomes adView, buttonStart footerView,
        // textHeader headerText, title titleText, description descriptionText, buttonLabel labelText
        // and buttonLabelCaption footerText. Subclasses must pass views in parameter order, not
        // field order.
        this.adView = adContent;
        this.headerView = layoutHeader;
        this.startView = startLine;
        this.endView = endLine;
        this.footerView = buttonStart;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.logoImage = logoImage;
        this.privacyImage = privacyImage;
        this.termsImage = termsImage;
        this.saveImage = saveImage;
        this.subsImage = subsImage;
        this.recordImage = recordImage;
        this.backImage = backImage;
        this.toolbarLayout = indexGroup;
        this.premiumLayout = indexGroup4;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.headerText = textHeader;
        this.titleText = title;
        this.descriptionText = description;
        this.labelText = buttonLabel;
        this.footerText = buttonLabelCaption;
    }

    /**
     * getItem reports only what the implementation stores into mItem.
     */
    public abstract void setItem(LiveViewModel item);

    /**
     * Returns null until an implementation has stored a model.
     */
    public LiveViewModel getItem() {
        return mItem;
    }
}
