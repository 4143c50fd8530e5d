/*
 * Abstract data-binding base for a settings screen layout that keeps final references to its ad
 * banner, two text inputs, frames, images, radio buttons, switches, a few texts, a spacer and a
 * nested toolbar binding. A concrete subclass supplies setViewModel, and getViewModel returns
 * whatever sits in the protected mViewModel field. Only part of the views passed to the
 * constructor are kept as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.config.handlers.ConfigViewModel;

import com.google.android.gms.ads.AdView;

public abstract class SettingsBinding extends ViewDataBinding {

  /**
   * Stays null until a subclass assigns it, and getViewModel returns this field directly.
   */
  protected ConfigViewModel mViewModel;
  public final AdView adView;
  public final EditText editName;
  public final EditText editDescription;
  public final FrameLayout frameOne;
  public final FrameLayout frameTwo;
  public final FrameLayout frameThree;
  public final FrameLayout frameFour;
  public final FrameLayout frameFive;
  public final ImageView imageOne;
  public final ImageView imageTwo;
  public final ImageView imageThree;
  public final ImageView imageFour;
  public final ImageView imageFive;
  public final ImageView imageSix;
  /**
   * The toolbar's views are reached through this ToolbarBaseBinding, not through fields of this class.
   */
  public final ToolbarBaseBinding toolbar;
  public final LinearLayout linearLayout;
  public final RadioButton radioOne;
  public final RadioButton radioTwo;
  public final RadioButton radioThree;
  public final SwitchCompat switchOne;
  public final SwitchCompat switchTwo;
  public final TextView textOne;
  public final TextView textSix;
  public final TextView textTen;
  public final Space space;

  /**
   * Views are stored as passed except that the Space parameter, named background, becomes the
   * field space; cardPurchase, imageExtra and several of the text views are accepted without being
   * stored.
   */
  public SettingsBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, CardView cardPurchase, EditText editName,
      EditText editDescription, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour,
      FrameLayout frameFive, ImageView imageOne, ImageView imageExtra, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      ToolbarBaseBinding toolbar, LinearLayout linearLayout,
      RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree,
      SwitchCompat switchOne, SwitchCompat switchTwo,
      TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen,
      TextView textEleven, TextView textTwelve, Space background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.editName = editName;
    this.editDescription = editDescription;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.toolbar = toolbar;
    this.linearLayout = linearLayout;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.textOne = textOne;
    this.textSix = textSix;
    this.textTen = textTen;
    this.space = background;
  }

  /**
   * Abstract, so a concrete subclass decides how the view model is stored and what rebinding
   * follows; getViewModel reflects it only if that subclass writes mViewModel.
   */
  public abstract void setViewModel(@Nullable ConfigViewModel viewModel);

    public ConfigViewModel getViewModel() {
        return mViewModel;
    }
}
