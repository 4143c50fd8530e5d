/*
 * Binds a LiveViewModel to a go-live setup screen: four platform rows with switches, three tab
 * radio buttons, an ad area and two included layouts. Each observed LiveData owns one bit in
 * mDirtyFlags. onFieldChange sets that bit, and executeBindings later snapshots and clears the
 * flags, re-reads only the dirty fields and writes the results into the views. setItem marks every
 * view-model-driven block dirty, while invalidateAll forces a full pass that also attaches the
 * listeners and sets the toolbar icon and title. Clicks and switch toggles come back through
 * onItemClicked and onItemChecked with the number given to each listener in the constructor, and
 * each call goes to whatever view model mItem holds at that moment.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.listener.CheckedChangeListener;
import app.ui.listener.ClickListener;
import app.live.LiveViewModel;
import app.ui.sheet.OneShotEvent;
import app.util.DisplayUtils;

import com.google.android.gms.ads.AdView;
import com.lanmetec.mobistream.ui.live.Platform;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import screenrecorder.screenmirroring.R;

/**
 * One object both renders view-model state into the views passed to the HomeScreenBinding
 * constructor and receives every click and checked change from the listeners it creates, routing
 * them by number.
 */
public class StreamSetupBinding extends HomeScreenBinding

  implements CheckedChangeListener.CheckedCallback, ClickListener.ItemClickCallback {



  /**
   * Include table for the 38 slots that mapBindings fills; the constructor reads slot indexes 0 to
   * 37 and nothing beyond.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(38);
  /**
   * Maps layout ids to slots for views located by id alone; it fills slots 32 to 37, which follow
   * directly after the two include slots 30 and 31.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0, the root, holds the two included layouts, placed into slots 30 and 31; the private
    // constructor casts those to ToolbarBaseBinding and VideoBannerBinding when handing them to
    // the superclass.
    sIncludes.setIncludes(0, new String[] {"layout_action_bar", "layout_premium"},
      new int[] {30,31}, new int[] {R.layout.layout_action_bar, R.layout.layout_premium});
    // Each entry pairs a layout id with the slot where mapBindings stores that view; the
    // constructor casts slot 32 to TextView, 33 to RadioGroup and 34 to 37 to LinearLayout, so an
    // entry and its cast must agree.
    sViewsWithIds.put(R.id.text_sign, 32);
    sViewsWithIds.put(R.id.radioGroup, 33);
    sViewsWithIds.put(R.id.layout_fb, 34);
    sViewsWithIds.put(R.id.layout_yt, 35);
    sViewsWithIds.put(R.id.layout_tw, 36);
    sViewsWithIds.put(R.id.layout_rtmp, 37);
  }

  // views
  public final ConstraintLayout rootLayout;
  /**
   * The three cards sit in slots 15, 21 and 9; executeBindings gives each a click listener and
   * makes it clickable only while the matching name LiveData holds null.
   */
  public final androidx.cardview.widget.CardView cardYouTube;
  public final androidx.cardview.widget.CardView cardTwitter;
  public final androidx.cardview.widget.CardView cardFacebook;
  /**
   * Each listener field carries the number it hands back to onItemClicked or onItemChecked; that
   * number, not the field name, selects the switch case, and executeBindings decides which view
   * each listener is attached to.
   */
  public final View.OnClickListener clickCallback6;
  public final View.OnClickListener clickCallback18;
  public final View.OnClickListener clickCallback9;
  /**
   * Checked-change listeners carry ids 7, 11, 15 and 19 and reach onItemChecked, which passes the
   * new checked state to togglePlatform together with a Platform constant.
   */
  public final CompoundButton.OnCheckedChangeListener checkedCallback7;
  public final CompoundButton.OnCheckedChangeListener checkedCallback11;
  public final View.OnClickListener clickCallback10;
  public final View.OnClickListener clickCallback4;
  public final View.OnClickListener clickCallback16;
  public final CompoundButton.OnCheckedChangeListener checkedCallback19;
  public final View.OnClickListener clickCallback17;
  public final View.OnClickListener clickCallback5;
  public final View.OnClickListener clickCallback20;
  public final View.OnClickListener clickCallback2;
  public final View.OnClickListener clickCallback14;
  public final CompoundButton.OnCheckedChangeListener checkedCallback15;
  public final View.OnClickListener clickCallback3;
  public final View.OnClickListener clickCallback12;
  public final View.OnClickListener clickCallback8;
  public final View.OnClickListener clickCallback13;
  public final View.OnClickListener clickCallback1;

  // dirty flag: bits 0-15 follow the observed fields, bit 16 the view model, bit 17 a full rebind
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the inflated tree once and returns the 38-slot array, using sIncludes for
   * the two included layouts and sViewsWithIds for views found only by id.
   */
  public StreamSetupBinding(DataBindingComponent bindingComponent,
    View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 38, sIncludes, sViewsWithIds));
  }

  private StreamSetupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 16 is the number of locally observed fields, matching localFieldId 0 to 15 in
    // onFieldChange; the slot views follow in the order the superclass constructor takes them.
    super(bindingComponent, view, 16
      , (AdView) bindings[27]
      , (View) bindings[4]
      , (View) bindings[22]
      , (View) bindings[16]
      , (View) bindings[10]
      , (FrameLayout) bindings[28]
      , (FrameLayout) bindings[24]
      , (ImageView) bindings[5]
      , (ImageView) bindings[17]
      , (ImageView) bindings[11]
      , (ImageView) bindings[7]
      , (ImageView) bindings[25]
      , (ImageView) bindings[19]
      , (ImageView) bindings[13]
      , (ToolbarBaseBinding) bindings[30]
      , (LinearLayout) bindings[34]
      , (VideoBannerBinding) bindings[31]
      , (LinearLayout) bindings[37]
      , (LinearLayout) bindings[36]
      , (LinearLayout) bindings[35]
      , (RadioButton) bindings[1]
      , (RadioButton) bindings[2]
      , (RadioButton) bindings[3]
      , (RadioGroup) bindings[33]
      , (SwitchCompat) bindings[8]
      , (SwitchCompat) bindings[26]
      , (SwitchCompat) bindings[20]
      , (SwitchCompat) bindings[14]
      , (TextView) bindings[6]
      , (TextView) bindings[29]
      , (TextView) bindings[23]
      , (TextView) bindings[32]
      , (TextView) bindings[18]
      , (TextView) bindings[12]
      );
    // Each bound view's tag is cleared after mapBindings has used it to locate that view, so the
    // tags carry nothing once binding starts.
    this.adView.setTag(null);
    this.headerView.setTag(null);
    this.startView.setTag(null);
    this.endView.setTag(null);
    this.footerView.setTag(null);
    this.leftFrame.setTag(null);
    this.rightFrame.setTag(null);
    this.logoImage.setTag(null);
    this.privacyImage.setTag(null);
    this.termsImage.setTag(null);
    this.saveImage.setTag(null);
    this.subsImage.setTag(null);
    this.recordImage.setTag(null);
    this.backImage.setTag(null);
    // Marks the two included bindings as contained in this one, so their rebind requests run
    // through this binding; setLifecycleOwner, hasPendingBindings and invalidateAll also forward
    // to the same two.
    setContainedBinding(this.toolbarLayout);
    setContainedBinding(this.premiumLayout);
    // rootLayout is slot 0, the view passed to mapBindings; beyond clearing its tag it receives no
    // binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The cards are not superclass fields, so they are read from their slots here; casting the
    // wrong slot would throw ClassCastException at construction.
    this.cardYouTube = (CardView) bindings[15];
    this.cardYouTube.setTag(null);
    this.cardTwitter = (CardView) bindings[21];
    this.cardTwitter.setTag(null);
    this.cardFacebook = (CardView) bindings[9];
    this.cardFacebook.setTag(null);
    this.radioFirst.setTag(null);
    this.radioSecond.setTag(null);
    this.radioThird.setTag(null);
    this.switchFirst.setTag(null);
    this.switchSecond.setTag(null);
    this.switchThird.setTag(null);
    this.switchFourth.setTag(null);
    this.headerText.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.labelText.setTag(null);
    this.footerText.setTag(null);
    // Stores this binding on its root view under R.id.dataBinding so it can be looked up again
    // from that view.
    view.setTag(R.id.dataBinding, this);
    // listeners
    clickCallback6 = new ClickListener(this, 6);
    // Like clickCallback6, each listener keeps this binding and its number; ids 7, 11, 15 and 19
    // are CheckedChangeListener instances, and every other id is a ClickListener.
    clickCallback18 = new ClickListener(this, 18);
    clickCallback9 = new ClickListener(this, 9);
    checkedCallback7 = new CheckedChangeListener(this, 7);
    checkedCallback11 = new CheckedChangeListener(this, 11);
    clickCallback10 = new ClickListener(this, 10);
    clickCallback4 = new ClickListener(this, 4);
    clickCallback16 = new ClickListener(this, 16);
    checkedCallback19 = new CheckedChangeListener(this, 19);
    clickCallback17 = new ClickListener(this, 17);
    clickCallback5 = new ClickListener(this, 5);
    clickCallback20 = new ClickListener(this, 20);
    clickCallback2 = new ClickListener(this, 2);
    clickCallback14 = new ClickListener(this, 14);
    checkedCallback15 = new CheckedChangeListener(this, 15);
    clickCallback3 = new ClickListener(this, 3);
    clickCallback12 = new ClickListener(this, 12);
    clickCallback8 = new ClickListener(this, 8);
    clickCallback13 = new ClickListener(this, 13);
    clickCallback1 = new ClickListener(this, 1);
    // Replaces the initial all-ones flags with the full-rebind bit and schedules the first pass,
    // which attaches every listener; it stays last because that pass reads the listener fields
    // created just above.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwards the owner to both included bindings so their LiveData observers start and stop with
    // the same lifecycle as this binding's own.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    this.premiumLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the same lock executeBindings uses to snapshot them; the included
    // bindings are asked afterwards, outside the lock.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    if (premiumLayout.hasPendingBindings()) {
      return true;
    }
    // Reached only when this binding and both included ones have nothing left to apply.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Overwrites rather than ORs: bit 17 alone suffices because every block mask in
        // executeBindings includes it. Example: 0x20000 & 0x30200 is non-zero, so the header row
        // is rebuilt.
        mDirtyFlags = 0x20000L;
    }
    // The included bindings keep their own flags and are invalidated separately; their pending
    // work runs through executeBindingsOn at the end of executeBindings.
    toolbarLayout.invalidateAll();
    premiumLayout.invalidateAll();
    requestRebind();
  }

  // A fieldId of 0 means the whole observed object changed.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each localFieldId must arrive with the type cast here or the cast throws; ids 0 and 12 are
    // the two included bindings, and the rest are view-model LiveData fields registered in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangePremiumLayout((VideoBannerBinding) object, fieldId);
      case 1 :
        return onChangeViewModelPictureUrlLive((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelMultiSelectEnabledLive((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelYtPictureUrlLive((LiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelYtLoggedInLive((LiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelThirdPartyLoggedInLive((LiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelTabIndexLive((LiveData<Integer>) object, fieldId);
      case 7 :
        return onChangeViewModelTwPictureUrlLive((LiveData<String>) object, fieldId);
      case 8 :
        return onChangeViewModelYtChannelTitleLive((LiveData<String>) object, fieldId);
      case 9 :
        return onChangeViewModelDisplayNameLive((LiveData<String>) object, fieldId);
      case 10 :
        return onChangeViewModelFbLoggedInLive((LiveData<Boolean>) object, fieldId);
      case 11 :
        return onChangeViewModelTwDisplayNameLive((LiveData<String>) object, fieldId);
      case 12 :
        return onChangeToolbarLayout((ToolbarBaseBinding) object, fieldId);
      case 13 :
        return onChangeViewModelTwLoggedInLive((LiveData<Boolean>) object, fieldId);
      case 14 :
        return onChangeViewModelThirdPartyNameLive((LiveData<String>) object, fieldId);
      case 15 :
        return onChangeViewModelSelectedPlatformsLive((LiveData<List<Platform>>) object, fieldId);
    }
    // Unknown ids set no bit and return false, so no rebind is requested for them.
    return false;
  }
  /**
   * Each handler is named after the field it watches and sets bit 1 <<
   * localFieldId. Example: case 3 sets 0x8 and case 12 sets 0x1000.
   */
  private boolean onChangePremiumLayout(VideoBannerBinding premiumLayout, int fieldId) {
    // Only a whole-object change is recorded; any other fieldId returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 is tested through mask 0x30002, which loads logoImage.
   */
  private boolean onChangeViewModelPictureUrlLive(LiveData<String> viewModelPictureUrlLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 feeds two masks: 0x30004 for the ad, premium and radioThird styling, and 0x34004 for
   * the custom-platform row.
   */
  private boolean onChangeViewModelMultiSelectEnabledLive(LiveData<Boolean> viewModelMultiSelectEnabledLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 drives only the termsImage picture through mask 0x30008.
   */
  private boolean onChangeViewModelYtPictureUrlLive(LiveData<String> viewModelYtPictureUrlLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 sets only switchFourth's checked state.
   */
  private boolean onChangeViewModelYtLoggedInLive(LiveData<Boolean> viewModelYtLoggedInLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 sets only switchSecond's checked state.
   */
  private boolean onChangeViewModelThirdPartyLoggedInLive(LiveData<Boolean> viewModelThirdPartyLoggedInLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 drives the checked state of all three radio buttons together.
   */
  private boolean onChangeViewModelTabIndexLive(LiveData<Integer> viewModelTabIndexLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80 drives only the privacyImage picture.
   */
  private boolean onChangeViewModelTwPictureUrlLive(LiveData<String> viewModelTwPictureUrlLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100 drives the row built from ytChannelTitleLive: footerText, footerView, cardYouTube,
   * and the visibility of backImage and switchFourth.
   */
  private boolean onChangeViewModelYtChannelTitleLive(LiveData<String> viewModelYtChannelTitleLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200 drives headerText plus the visibility of saveImage and switchFirst and the
   * clickability of headerView and cardFacebook.
   */
  private boolean onChangeViewModelDisplayNameLive(LiveData<String> viewModelDisplayNameLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400 sets only switchFirst's checked state.
   */
  private boolean onChangeViewModelFbLoggedInLive(LiveData<Boolean> viewModelFbLoggedInLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x800 drives labelText, endView and cardTwitter clickability, and the visibility of
   * recordImage and switchThird.
   */
  private boolean onChangeViewModelTwDisplayNameLive(LiveData<String> viewModelTwDisplayNameLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1000 is outside every view-model mask, including 0x3effe, so a toolbar-only change skips
   * all view-model reads and is applied by executeBindingsOn.
   */
  private boolean onChangeToolbarLayout(ToolbarBaseBinding toolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2000 sets switchThird's checked state; this field is number 13, after the toolbar's 12.
   */
  private boolean onChangeViewModelTwLoggedInLive(LiveData<Boolean> viewModelTwLoggedInLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4000 drives descriptionText and the visibility of subsImage and switchSecond.
   */
  private boolean onChangeViewModelThirdPartyNameLive(LiveData<String> viewModelThirdPartyNameLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8000 drives leftFrame's alpha and whether titleText is enabled.
   */
  private boolean onChangeViewModelSelectedPlatformsLive(LiveData<List<Platform>> viewModelSelectedPlatformsLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItem(LiveViewModel viewModel) {
    // The view model itself is not observed; its LiveData fields are registered, or moved to the
    // new object, on the next pass.
    this.mItem = viewModel;
    synchronized(this) {
      // Bit 16 is in every view-model mask but not in the listener mask 0x20000, so all view-model
      // blocks rerun while the listeners stay as they are.
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under one lock: a LiveData change during the pass sets fresh bits in
      // mDirtyFlags and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once per pass; if setItem runs meanwhile, this pass finishes with the old view model
    // and bit 16 brings on the next.
    LiveViewModel viewModel = mItem;
    // The initial and default values only satisfy definite assignment; each local reaches a view
    // only when the same mask that computed it is dirty.
    float goLiveAlpha = 0.0F;
    boolean customPlaceholderShown = false;
    boolean thirdPartyNameNull;
    boolean ytLoggedIn;
    int fbLoginVisibility;
    String twPictureUrlValue;
    boolean tabIsOne;
    float radioThirdPadding;
    boolean tabIsTwo;
    boolean displayNameNull;
    boolean tabIsZero;
    boolean fbLoggedIn;
    boolean twIdNull;
    String ytPictureUrlValue;
    Drawable radioThirdDrawable;
    boolean ytChannelIdNull;
    Boolean multiSelectValue;
    boolean twLoggedIn;
    boolean thirdPartyLoggedIn;
    int adVisibility;
    int twLoginVisibility;
    LiveData<Boolean> multiSelectEnabledLive;
    String pictureUrlValue;
    boolean multiSelect;
    boolean goLiveEnabled;
    String twIdValue;
    String ytChannelIdValue;
    String displayNameValue;
    String thirdPartyNameValue;
    int ytLoginVisibility;

    // 0x3effe covers bits 1 to 11 and 13 to 17, leaving out bit 0 and bit 12 of the included
    // layouts; when only those changed, every local takes a default and no view-model block below
    // writes anything.
    if ((dirtyFlags & 0x3effeL) != 0) {
        if ((dirtyFlags & 0x30002L) != 0) {
            // Each LiveData is fetched from the current view model and registered under its own
            // localFieldId, so swapping the view model moves the observer to the new LiveData;
            // with no view model, null is passed.
            LiveData<String> viewModelPictureUrlLive = viewModel != null ? viewModel.pictureUrlLive : null;
            updateLiveDataRegistration(1, viewModelPictureUrlLive);
            pictureUrlValue = viewModelPictureUrlLive != null ? viewModelPictureUrlLive.getValue() : null;
        } else {
            pictureUrlValue = null;
        }
        // Any change in multi select reruns this block together with the ad, premium and
        // radioThird updates applied further down.
        if ((dirtyFlags & 0x30004L) != 0) {
            multiSelectEnabledLive = viewModel != null ? viewModel.multiSelectEnabledLive : null;
            updateLiveDataRegistration(2, multiSelectEnabledLive);
            multiSelectValue = multiSelectEnabledLive != null ? multiSelectEnabledLive.getValue() : null;
            // safeUnbox turns a null Boolean into false, so an unset multiSelectEnabledLive acts
            // like multi select off.
            multiSelect = safeUnbox(multiSelectValue);
            if (multiSelect) {
                // The bits set here exist only in the local dirtyFlags copy; mDirtyFlags was
                // already cleared above.
                dirtyFlags |= 0x2000000000L;
                dirtyFlags |= 0x8000000000L;
                dirtyFlags |= 0x80000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
                dirtyFlags |= 0x4000000000L;
                dirtyFlags |= 0x40000000000L;
            }
            // Multi select off gives radioThird the ic_pad_config start drawable with
            // padding_pad_; on gives no drawable and padding_pad.
            radioThirdDrawable = multiSelect ? null : AppCompatResources.getDrawable(this.radioThird.getContext(), R.drawable.ic_pad_config);
            radioThirdPadding = this.radioThird.getResources().getDimension(multiSelect ? R.dimen.padding_pad : R.dimen.padding_pad_);
            // GONE removes the ad from layout entirely while multi select is on; off shows it
            // again.
            adVisibility = multiSelect ? View.GONE : View.VISIBLE;
        } else {
            radioThirdDrawable = null;
            radioThirdPadding = 0.0F;
            multiSelectEnabledLive = null;
            adVisibility = 0;
            multiSelectValue = null;
            multiSelect = false;
        }
        // The picture URL is passed on unchanged, including null.
        if ((dirtyFlags & 0x30008L) != 0) {
            LiveData<String> viewModelYtPictureUrlLive = viewModel != null ? viewModel.ytPictureUrlLive : null;
            updateLiveDataRegistration(3, viewModelYtPictureUrlLive);
            ytPictureUrlValue = viewModelYtPictureUrlLive != null ? viewModelYtPictureUrlLive.getValue() : null;
        } else {
            ytPictureUrlValue = null;
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            LiveData<Boolean> viewModelYtLoggedInLive = viewModel != null ? viewModel.ytLoggedInLive : null;
            updateLiveDataRegistration(4, viewModelYtLoggedInLive);
            // safeUnbox maps a null value to false, so switchFourth ends up unchecked until the
            // LiveData holds true.
            ytLoggedIn = safeUnbox(viewModelYtLoggedInLive != null ? viewModelYtLoggedInLive.getValue() : null);
        } else {
            ytLoggedIn = false;
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            LiveData<Boolean> viewModelThirdPartyLoggedInLive = viewModel != null ? viewModel.thirdPartyLoggedInLive : null;
            updateLiveDataRegistration(5, viewModelThirdPartyLoggedInLive);
            thirdPartyLoggedIn = safeUnbox(viewModelThirdPartyLoggedInLive != null ? viewModelThirdPartyLoggedInLive.getValue() : null);
        } else {
            thirdPartyLoggedIn = false;
        }
        // Tab index drives three booleans at once, so exactly one radio is checked for 0, 1 or 2.
        if ((dirtyFlags & 0x30040L) != 0) {
            LiveData<Integer> viewModelTabIndexLive = viewModel != null ? viewModel.tabIndexLive : null;
            updateLiveDataRegistration(6, viewModelTabIndexLive);
            // A null index unboxes to 0, so radioFirst is checked. Example: index 3 gives three
            // false values and all radios end up unchecked.
            int tabIndex = safeUnbox(viewModelTabIndexLive != null ? viewModelTabIndexLive.getValue() : null);
            tabIsTwo = tabIndex == 2;
            tabIsZero = tabIndex == 0;
            tabIsOne = tabIndex == 1;
        } else {
            tabIsOne = false;
            tabIsTwo = false;
            tabIsZero = false;
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            LiveData<String> viewModelTwPictureUrlLive = viewModel != null ? viewModel.twPictureUrlLive : null;
            updateLiveDataRegistration(7, viewModelTwPictureUrlLive);
            twPictureUrlValue = viewModelTwPictureUrlLive != null ? viewModelTwPictureUrlLive.getValue() : null;
        } else {
            twPictureUrlValue = null;
        }
        // ytChannelTitleLive is read into ytChannelIdValue; its null check decides the row's
        // visibility and clickability below.
        if ((dirtyFlags & 0x30100L) != 0) {
            LiveData<String> viewModelYtChannelTitleLive = viewModel != null ? viewModel.ytChannelTitleLive : null;
            updateLiveDataRegistration(8, viewModelYtChannelTitleLive);
            // Null means no name: backImage and switchFourth become GONE, footerView and
            // cardYouTube clickable, and footerText later shows login_yt.
            ytChannelIdValue = viewModelYtChannelTitleLive != null ? viewModelYtChannelTitleLive.getValue() : null;
            ytChannelIdNull = ytChannelIdValue == null;
            if (ytChannelIdNull) {
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x80000000L;
            } else {
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x40000000L;
            }
            // GONE hides both views from layout; a non-null name makes them VISIBLE and the row
            // not clickable.
            ytLoginVisibility = ytChannelIdNull ? View.GONE : View.VISIBLE;
        } else {
            ytChannelIdValue = null;
            ytLoginVisibility = 0;
            ytChannelIdNull = false;
        }
        // The null check is taken on the raw value before any replacement text is substituted
        // further down.
        if ((dirtyFlags & 0x30200L) != 0) {
            LiveData<String> viewModelDisplayNameLive = viewModel != null ? viewModel.displayNameLive : null;
            updateLiveDataRegistration(9, viewModelDisplayNameLive);
            displayNameValue = viewModelDisplayNameLive != null ? viewModelDisplayNameLive.getValue() : null;
            displayNameNull = displayNameValue == null;
            if (displayNameNull) {
                dirtyFlags |= 0x2000000L;
                dirtyFlags |= 0x200000000L;
            } else {
                dirtyFlags |= 0x1000000L;
                dirtyFlags |= 0x100000000L;
            }
            // A null display name hides saveImage and switchFirst. It makes headerView and
            // cardFacebook clickable, and headerText shows login_fb.
            fbLoginVisibility = displayNameNull ? View.GONE : View.VISIBLE;
        } else {
            displayNameValue = null;
            displayNameNull = false;
            fbLoginVisibility = 0;
        }
        // A null value unboxes to false, so switchFirst starts unchecked.
        if ((dirtyFlags & 0x30400L) != 0) {
            LiveData<Boolean> viewModelFbLoggedInLive = viewModel != null ? viewModel.fbLoggedInLive : null;
            updateLiveDataRegistration(10, viewModelFbLoggedInLive);
            fbLoggedIn = safeUnbox(viewModelFbLoggedInLive != null ? viewModelFbLoggedInLive.getValue() : null);
        } else {
            fbLoggedIn = false;
        }
        // twDisplayNameLive is read into twIdValue; null means no name for the TW row.
        if ((dirtyFlags & 0x30800L) != 0) {
            LiveData<String> viewModelTwDisplayNameLive = viewModel != null ? viewModel.twDisplayNameLive : null;
            updateLiveDataRegistration(11, viewModelTwDisplayNameLive);
            twIdValue = viewModelTwDisplayNameLive != null ? viewModelTwDisplayNameLive.getValue() : null;
            twIdNull = twIdValue == null;
            if (twIdNull) {
                dirtyFlags |= 0x800000L;
                dirtyFlags |= 0x20000000000L;
            } else {
                dirtyFlags |= 0x400000L;
                dirtyFlags |= 0x10000000000L;
            }
            // Null hides recordImage and switchThird and makes endView and cardTwitter clickable;
            // labelText later shows login_tw.
            twLoginVisibility = twIdNull ? View.GONE : View.VISIBLE;
        } else {
            twIdValue = null;
            twIdNull = false;
            twLoginVisibility = 0;
        }
        // Registered as field 13, one past the toolbar's 12.
        if ((dirtyFlags & 0x32000L) != 0) {
            LiveData<Boolean> viewModelTwLoggedInLive = viewModel != null ? viewModel.twLoggedInLive : null;
            updateLiveDataRegistration(13, viewModelTwLoggedInLive);
            twLoggedIn = safeUnbox(viewModelTwLoggedInLive != null ? viewModelTwLoggedInLive.getValue() : null);
        } else {
            twLoggedIn = false;
        }
        // The mask also holds bit 2, so a multi-select change reruns this block, which the
        // placeholder choice below depends on.
        if ((dirtyFlags & 0x34004L) != 0) {
            LiveData<String> viewModelThirdPartyNameLive = viewModel != null ? viewModel.thirdPartyNameLive : null;
            updateLiveDataRegistration(14, viewModelThirdPartyNameLive);
            // A null name sets bit 0x20000000; a non-null one sets 0x10000000, which triggers the
            // multi-select re-read below.
            thirdPartyNameValue = viewModelThirdPartyNameLive != null ? viewModelThirdPartyNameLive.getValue() : null;
            thirdPartyNameNull = thirdPartyNameValue == null;
            if (thirdPartyNameNull) {
                dirtyFlags |= 0x20000000L;
            } else {
                dirtyFlags |= 0x10000000L;
            }
        } else {
            thirdPartyNameValue = null;
            thirdPartyNameNull = false;
        }
        // With no view model the list is null, which counts as some selected: leftFrame gets alpha
        // 1.0 and titleText stays enabled.
        if ((dirtyFlags & 0x38000L) != 0) {
            LiveData<List<Platform>> viewModelSelectedPlatformsLive = viewModel != null ? viewModel.selectedPlatformsLive : null;
            updateLiveDataRegistration(15, viewModelSelectedPlatformsLive);
            List<Platform> selectedPlatforms = viewModelSelectedPlatformsLive != null ? viewModelSelectedPlatformsLive.getValue() : null;
            // Only a non-null, empty list counts as none selected. A null list leaves go-live
            // enabled at alpha 1.0, and an empty list gives alpha 0.7 and disables titleText.
            boolean noneSelected = selectedPlatforms != null && selectedPlatforms.isEmpty();
            if (noneSelected) {
                dirtyFlags |= 0x800000000L;
            } else {
                dirtyFlags |= 0x400000000L;
            }
            goLiveEnabled = !noneSelected;
            goLiveAlpha = noneSelected ? 0.7F : 1.0F;
        } else {
            // goLiveAlpha keeps 0.0F here, but it is written only under mask 0x38000, and that
            // mask always runs the branch above.
            goLiveEnabled = false;
        }
    } else {
        // Every later mask is a subset of 0x3effe, so when it is clean none of these defaults
        // reaches a view.
        ytLoginVisibility = 0;
        ytChannelIdNull = false;
        goLiveAlpha = 0.0F;
        adVisibility = 0;
        goLiveEnabled = false;
        displayNameNull = false;
        radioThirdPadding = 0.0F;
        pictureUrlValue = null;
        twIdNull = false;
        twLoginVisibility = 0;
        radioThirdDrawable = null;
        fbLoginVisibility = 0;
        twIdValue = null;
        multiSelectEnabledLive = null;
        twLoggedIn = false;
        thirdPartyLoggedIn = false;
        fbLoggedIn = false;
        tabIsTwo = false;
        multiSelectValue = null;
        multiSelect = false;
        ytChannelIdValue = null;
        tabIsOne = false;
        displayNameValue = null;
        tabIsZero = false;
        ytPictureUrlValue = null;
        twPictureUrlValue = null;
        thirdPartyNameValue = null;
        thirdPartyNameNull = false;
        ytLoggedIn = false;
    }

    // the custom platform placeholder is shown without a name or without multi select
    boolean useCustomPlaceholder;
    // Bit 0x10000000 is set above only when thirdPartyNameLive holds a non-null name. Only then is
    // multiSelectEnabledLive read again to decide the placeholder. If the name is null, the
    // placeholder is forced on below whatever multi select says. Example: name "X" with
    // multiSelect false gives the placeholder, and name "X" with multiSelect true shows "X".
    if ((dirtyFlags & 0x10000000L) != 0) {
        // The name block can run alone with only bit 14 dirty, in which case
        // multiSelectEnabledLive was not fetched above, so it is fetched and registered again
        // here.
        if (viewModel != null) {
            multiSelectEnabledLive = viewModel.multiSelectEnabledLive;
        }
        updateLiveDataRegistration(2, multiSelectEnabledLive);
        // The earlier multiSelectValue is used only if the LiveData itself is null.
        multiSelect = safeUnbox(multiSelectEnabledLive != null ? multiSelectEnabledLive.getValue() : multiSelectValue);
        // The local high bits are set again only when the multi-select block also ran in this
        // pass.
        if ((dirtyFlags & 0x30004L) != 0) {
            if (multiSelect) {
                dirtyFlags |= 0x2000000000L;
                dirtyFlags |= 0x8000000000L;
                dirtyFlags |= 0x80000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
                dirtyFlags |= 0x4000000000L;
                dirtyFlags |= 0x40000000000L;
            }
        }
        // A non-null name shows as itself only with multi select on; off selects the placeholder.
        useCustomPlaceholder = !multiSelect;
    } else {
        // Reached when the name is null or the name block did not run; the null case is forced to
        // true further down.
        useCustomPlaceholder = false;
    }
    // twIdNull was taken before this replacement, so clickability and visibility still follow the
    // raw null even though labelText receives text.
    if ((dirtyFlags & 0x30800L) != 0) {
        // Only a null name is replaced; a non-null name goes to labelText as read.
        if (twIdNull) {
            twIdValue = this.labelText.getResources().getString(R.string.login_tw);
        }
    } else {
        twIdValue = null;
    }
    // Same replacement for footerText with login_yt, keyed on the null check made before it.
    if ((dirtyFlags & 0x30100L) != 0) {
        if (ytChannelIdNull) {
            ytChannelIdValue = this.footerText.getResources().getString(R.string.login_yt);
        }
    } else {
        ytChannelIdValue = null;
    }
    // Same replacement for headerText with login_fb; displayNameNull still holds the raw null
    // check for clickability.
    if ((dirtyFlags & 0x30200L) != 0) {
        if (displayNameNull) {
            displayNameValue = this.headerText.getResources().getString(R.string.login_fb);
        }
    } else {
        displayNameValue = null;
    }
    int customVisibility;
    // INVISIBLE, unlike the GONE used by the other rows, keeps the space of subsImage and
    // switchSecond in the layout while the placeholder shows.
    if ((dirtyFlags & 0x34004L) != 0) {
        if (thirdPartyNameNull) {
            useCustomPlaceholder = true;
        }
        // The local high bits record which branch was chosen; mDirtyFlags is not changed.
        if (useCustomPlaceholder) {
            dirtyFlags |= 0x80000L;
            dirtyFlags |= 0x8000000L;
        } else {
            dirtyFlags |= 0x40000L;
            dirtyFlags |= 0x4000000L;
        }
        customPlaceholderShown = useCustomPlaceholder;
        // Placeholder means INVISIBLE; a shown name means VISIBLE.
        customVisibility = useCustomPlaceholder ? View.INVISIBLE : View.VISIBLE;
    } else {
        customVisibility = 0;
    }
    // Stored once so descriptionText and the two visibilities below use the same test.
    long customTextFlags = dirtyFlags & 0x34004L;
    if (customTextFlags != 0) {
        // customPlaceholderShown stays false unless the block above chose the placeholder, so a
        // real name passes through unchanged.
        if (customPlaceholderShown) {
            thirdPartyNameValue = this.descriptionText.getResources().getString(R.string.custom_platform);
        }
    } else {
        thirdPartyNameValue = null;
    }

    // Multi select on hides the ad and rightFrame and shows premiumLayout; off does the reverse.
    if ((dirtyFlags & 0x30004L) != 0) {
        this.adView.setVisibility(adVisibility);
        this.rightFrame.setVisibility(adVisibility);
        // The value goes into the included binding and is applied when executeBindingsOn runs it
        // at the end of this pass.
        this.premiumLayout.setVisible(multiSelect);
        TextViewBindingAdapter.setDrawableStart(this.radioThird, radioThirdDrawable);
        ViewBindingAdapter.setPaddingStart(this.radioThird, radioThirdPadding);
    }
    // The mask includes bit 17, so this row's listeners are also attached on a full rebind
    // although they sit outside the listener block.
    if ((dirtyFlags & 0x30200L) != 0) {
        // setOnClickListener makes a view clickable, so setClickable must follow it; reversed,
        // headerView would stay clickable while a name is shown.
        this.headerView.setOnClickListener(clickCallback5);
        this.headerView.setClickable(displayNameNull);
        this.saveImage.setVisibility(fbLoginVisibility);
        this.cardFacebook.setOnClickListener(clickCallback8);
        this.cardFacebook.setClickable(displayNameNull);
        this.switchFirst.setVisibility(fbLoginVisibility);
        TextViewBindingAdapter.setText(this.headerText, displayNameValue);
    }
    // Listeners, the toolbar icon and the toolbar title are set only on a full rebind. Listeners
    // read mItem when they fire, so replacing the view model needs no rewiring.
    if ((dirtyFlags & 0x20000L) != 0) {
        this.startView.setOnClickListener(clickCallback17);
        this.saveImage.setOnClickListener(clickCallback6);
        this.subsImage.setOnClickListener(clickCallback18);
        this.recordImage.setOnClickListener(clickCallback14);
        this.backImage.setOnClickListener(clickCallback10);
        // The icon, left listener and title are handed to the included toolbar binding and take
        // effect when executeBindingsOn runs it.
        this.toolbarLayout.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
        this.toolbarLayout.setLeftClickListener(clickCallback1);
        this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.go_live));
        this.radioFirst.setOnClickListener(clickCallback2);
        this.radioSecond.setOnClickListener(clickCallback3);
        this.radioThird.setOnClickListener(clickCallback4);
        // No attribute-change listener is passed, so toggles reach the view model only through
        // togglePlatform in onItemChecked.
        CompoundButtonBindingAdapter.setListeners(this.switchFirst, checkedCallback7, null);
        CompoundButtonBindingAdapter.setListeners(this.switchSecond, checkedCallback19, null);
        CompoundButtonBindingAdapter.setListeners(this.switchThird, checkedCallback15, null);
        CompoundButtonBindingAdapter.setListeners(this.switchFourth, checkedCallback11, null);
        this.titleText.setOnClickListener(clickCallback20);
    }
    // Same order as the header row: the listener first, then setClickable with the null check on
    // twIdValue.
    if ((dirtyFlags & 0x30800L) != 0) {
        this.endView.setOnClickListener(clickCallback13);
        this.endView.setClickable(twIdNull);
        // recordImage and switchThird share twLoginVisibility, so both hide together when the name
        // is null.
        this.recordImage.setVisibility(twLoginVisibility);
        this.cardTwitter.setOnClickListener(clickCallback16);
        this.cardTwitter.setClickable(twIdNull);
        this.switchThird.setVisibility(twLoginVisibility);
        TextViewBindingAdapter.setText(this.labelText, twIdValue);
    }
    // footerView and cardYouTube are wired with clickCallback9 and clickCallback12, and both lead
    // to requireLogin.
    if ((dirtyFlags & 0x30100L) != 0) {
        this.footerView.setOnClickListener(clickCallback9);
        this.footerView.setClickable(ytChannelIdNull);
        this.backImage.setVisibility(ytLoginVisibility);
        this.cardYouTube.setOnClickListener(clickCallback12);
        this.cardYouTube.setClickable(ytChannelIdNull);
        this.switchFourth.setVisibility(ytLoginVisibility);
        TextViewBindingAdapter.setText(this.footerText, ytChannelIdValue);
    }
    // The go-live controls change only with the selected list, the view model or a full rebind.
    if ((dirtyFlags & 0x38000L) != 0) {
        // setAlpha exists from API 11 onward, hence the guard; below that leftFrame's alpha is
        // left unchanged.
        if (getBuildSdkInt() >= 11) {
            this.leftFrame.setAlpha(goLiveAlpha);
        }
        this.titleText.setEnabled(goLiveEnabled);
    }
    // Each picture URL is passed to DisplayUtils.loadImage as read, including null.
    if ((dirtyFlags & 0x30002L) != 0) {
        DisplayUtils.loadImage(this.logoImage, pictureUrlValue);
    }
    if ((dirtyFlags & 0x30080L) != 0) {
        DisplayUtils.loadImage(this.privacyImage, twPictureUrlValue);
    }
    if ((dirtyFlags & 0x30008L) != 0) {
        DisplayUtils.loadImage(this.termsImage, ytPictureUrlValue);
    }
    // Writes the placeholder or the name, plus the shared visibility, in one place.
    if (customTextFlags != 0) {
        this.subsImage.setVisibility(customVisibility);
        this.switchSecond.setVisibility(customVisibility);
        TextViewBindingAdapter.setText(this.descriptionText, thirdPartyNameValue);
    }
    // Each radio is set independently from the index; no radio state is read back.
    if ((dirtyFlags & 0x30040L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.radioFirst, tabIsZero);
        CompoundButtonBindingAdapter.setChecked(this.radioSecond, tabIsOne);
        CompoundButtonBindingAdapter.setChecked(this.radioThird, tabIsTwo);
    }
    if ((dirtyFlags & 0x30400L) != 0) {
        // Setting the checked state fires checkedCallback7 when the state actually changes.
        // Listeners are attached above, earlier in the same pass on a full rebind. So
        // togglePlatform also runs for checked changes driven by the view model, not only for
        // taps.
        CompoundButtonBindingAdapter.setChecked(this.switchFirst, fbLoggedIn);
    }
    if ((dirtyFlags & 0x30020L) != 0) {
        // As with switchFirst, a state change here fires checkedCallback19 and reaches
        // togglePlatform with Platform.CUSTOM.
        CompoundButtonBindingAdapter.setChecked(this.switchSecond, thirdPartyLoggedIn);
    }
    if ((dirtyFlags & 0x32000L) != 0) {
        // checkedCallback15 fires on a real change and calls togglePlatform with Platform.TW.
        CompoundButtonBindingAdapter.setChecked(this.switchThird, twLoggedIn);
    }
    if ((dirtyFlags & 0x30010L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.switchFourth, ytLoggedIn);
    }
    // The included bindings run after this pass has passed premiumLayout.setVisible and the
    // toolbar settings into them, so they apply those values in this same pass.
    executeBindingsOn(this.toolbarLayout);
    executeBindingsOn(this.premiumLayout);
  }

    @Override
    public final void  onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // Despite its name, this flag only records whether mItem is non-null; each case recomputes
        // it.
        boolean viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform;
        LiveViewModel viewModel = mItem;
        // Every case does nothing while mItem is null. Case numbers match the ids given to
        // the ClickListener instances in the constructor.
        switch(callbackArg_0) {
            // Ids 12 and 9 come from cardYouTube and footerView; both call requireLogin, which can
            // only arrive while ytChannelTitleLive is null because only then are those views
            // clickable.
            case 12:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.requireLogin();
                }
                break;
            }
            case 9:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.requireLogin();
                }
                break;


            }
            // Ids 5 (headerView) and 8 (cardFacebook) post loginEvent only while fbAccountLive
            // holds null; clickability follows displayNameLive instead.
            case 5:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                // viewModel != null && viewModel.fbAccountLive.getValue() == null
                boolean viewModelFbAccountLiveGetValueJavaLangStringnull = false;
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {


                    // fbAccountLive is read at click time and is not observed by this binding.
                    viewModelFbAccountLiveGetValueJavaLangStringnull = (viewModel.fbAccountLive.getValue()) == (null);
                }
                if (viewModelFbAccountLiveGetValueJavaLangStringnull) {


                    viewModel.loginEvent.setValue(new OneShotEvent<>(Unit.INSTANCE));
                }
                break;
            }
            case 8:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                // viewModel != null && viewModel.fbAccountLive.getValue() == null
                boolean viewModelFbAccountLiveGetValueJavaLangStringnull = false;
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {


                    viewModelFbAccountLiveGetValueJavaLangStringnull = (viewModel.fbAccountLive.getValue()) == (null);
                }
                if (viewModelFbAccountLiveGetValueJavaLangStringnull) {


                    viewModel.loginEvent.setValue(new OneShotEvent<>(Unit.INSTANCE));
                }
                break;
            }
            // Ids 4, 3 and 2 come from radioThird, radioSecond and radioFirst and select tabs 2, 1
            // and 0; executeBindings sets the radios' checked state only from tabIndexLive.
            case 4:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.selectTab(2);
                }
                break;
            }
            case 3:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.selectTab(1);
                }
                break;
            }
            case 2:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.selectTab(0);
                }
                break;
            }
            // Ids 13 (endView) and 16 (cardTwitter) post navigateEvent only while twAccountLive,
            // read at click time, holds null.
            case 13:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                // viewModel != null && viewModel.twAccountLive.getValue() == null
                boolean viewModelTwAccountLiveGetValueJavaLangStringnull = false;
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {


                    viewModelTwAccountLiveGetValueJavaLangStringnull = (viewModel.twAccountLive.getValue()) == (null);
                }
                if (viewModelTwAccountLiveGetValueJavaLangStringnull) {


                    viewModel.navigateEvent.setValue(new OneShotEvent<>(Unit.INSTANCE));
                }
                break;
            }
            case 16:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                // viewModel != null && viewModel.twAccountLive.getValue() == null
                boolean viewModelTwAccountLiveGetValueJavaLangStringnull = false;
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {


                    viewModelTwAccountLiveGetValueJavaLangStringnull = (viewModel.twAccountLive.getValue()) == (null);
                }
                if (viewModelTwAccountLiveGetValueJavaLangStringnull) {


                    viewModel.navigateEvent.setValue(new OneShotEvent<>(Unit.INSTANCE));
                }
                break;
            }
            // Ids 18, 6, 10 and 14 come from subsImage, saveImage, backImage and recordImage; each
            // passes the clicked view along with its Platform.
            case 18:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    // The clicked view is passed so onPlatformClick receives the exact view that
                    // was tapped.
                    viewModel.onPlatformClick(callbackArg_1, Platform.CUSTOM);
                }
                break;
            }
            case 6:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.onPlatformClick(callbackArg_1, Platform.FB);
                }
                break;
            }
            case 10:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.onPlatformClick(callbackArg_1, Platform.YT);
                }
                break;
            }
            case 14:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.onPlatformClick(callbackArg_1, Platform.TW);
                }
                break;
            }
            // Id 17 comes from startView. Example: multi select TRUE with customUrl null posts
            // messageEvent with an empty string; false or null posts tabChangeEvent with -1.
            case 17:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    // areEqual with Boolean.TRUE treats a null value like false, so no unboxing
                    // can throw here.
                    if (Intrinsics.areEqual(viewModel.multiSelectEnabledLive.getValue(), Boolean.TRUE)) {
                        String customUrl = viewModel.customUrlLive.getValue();
                        viewModel.messageEvent.setValue(new OneShotEvent<>(customUrl == null ? "" : customUrl));
                        // This break leaves the whole switch, so messageEvent and tabChangeEvent
                        // never fire on the same click.
                        break;
                    }
                    viewModel.tabChangeEvent.setValue(new OneShotEvent<>(-1));
                }
                break;
            }
            // Id 1 is the toolbar's left button and posts dialogEvent whenever a view model is
            // present.
            case 1:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.dialogEvent.setValue(new OneShotEvent<>(Unit.INSTANCE));
                }
                break;
            }
            // Id 20 comes from titleText, which is disabled only for a non-null empty list, so a
            // click with a null list still arrives here.
            case 20:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    // viewModel.selectedPlatformsLive.getValue()
                    List<Platform> viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform1 = viewModel.selectedPlatformsLive.getValue();
                    // the selected platforms, or an empty list when there are none
                    List viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatformNull = (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform1 != null) ? viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform1 : EmptyList.INSTANCE;


                    // The posted value is never null; consumers receive EmptyList.INSTANCE in
                    // place of a null list.
                    viewModel.selectedPlatformsEvent.setValue(new OneShotEvent<>(viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatformNull));
                }
                break;
            }
        }
    }
    /**
     * Ids 7, 19, 15 and 11 come from switchFirst, switchSecond, switchThird and switchFourth; each
     * forwards the new checked state and its Platform to togglePlatform.
     */
    @Override
    public final void  onItemChecked(int callbackArg_0, android.widget.CompoundButton callbackArg_1,
        boolean callbackArg_2) {
        boolean viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform;
        // mItem is read per event, so toggles after setItem go to the new view model; with none
        // present every case does nothing.
        LiveViewModel viewModel = mItem;
        // These calls also run for checked changes made by executeBindings, not only for taps.
        switch(callbackArg_0) {
            case 7:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.togglePlatform(callbackArg_2, Platform.FB);
                }
                break;
            }
            case 15:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.togglePlatform(callbackArg_2, Platform.TW);
                }
                break;
            }
            case 19:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.togglePlatform(callbackArg_2, Platform.CUSTOM);
                }
                break;
            }
            case 11:
            {
                // viewModel != null
                viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform = (viewModel) != (null);
                if (viewModelSelectedPlatformsLiveGetValueViewModelSelectedCountLiveGetValueJavaUtilListappUiLivePlatform) {

                    viewModel.togglePlatform(callbackArg_2, Platform.YT);
                }
                break;
            }
        }
    }
}
