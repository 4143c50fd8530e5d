/*
 * Binds four LiveData values (shield state, sound state, camera choice and title) to a group of
 * control cards. Each setter registers its LiveData in one of four observer slots, sets a dirty
 * bit and requests a rebind. Later value changes arrive through onFieldChange, which sets the same
 * bit. executeBindings takes and clears the bits under the lock, then works out labels, icons,
 * paddings and visibility only for the groups whose bits are set, and writes them to the views.
 * Bit 0x10, set by invalidateAll, makes every group refresh.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import screenrecorder.screenmirroring.R;

public class ControlsAltBindingImpl extends CardControlsBinding {
  /**
   * Maps the ids of views that have no binding expression, so mapBindings can place them in slots
   * 11 to 16 of its 17-slot array.
   */
  public static final SparseIntArray viewIdsToIndex;
  /**
   * Bits are 0x1 shield, 0x2 sound, 0x4 camera, 0x8 title and 0x10 full refresh. Every read and
   * write shown here holds synchronized(this). It starts with all bits set until invalidateAll
   * narrows it to 0x10.
   */
  public long dirtyFlags = -1L;
  public final TextView cameraLabel;
  public final ImageView shieldIcon;
  public final TextView shieldLabel;
  public final ImageView soundIcon;
  public final TextView soundLabel;
  public final ConstraintLayout root;
  public final TextView titleText;

  static {
    viewIdsToIndex=new SparseIntArray();
    viewIdsToIndex.put(R.id.linearLayout, 11);
    viewIdsToIndex.put(R.id.controls, 12);
    viewIdsToIndex.put(R.id.linear_shield, 13);
    viewIdsToIndex.put(R.id.linear_sound, 14);
    viewIdsToIndex.put(R.id.linear_camera, 15);
    viewIdsToIndex.put(R.id.linear_stop, 16);
  }

  public ControlsAltBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the slot count, and null means there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdsToIndex));
  }

  // The views are looked up once and handed to the super constructor.
  private ControlsAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of local observer slots, matching ids 0 to 3 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4, (CardView) bindings[7], (CardView) bindings[1], (CardView) bindings[4], (CardView) bindings[9], (View) bindings[12], (LinearLayout) bindings[15], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[16]);
    // Each bound view's layout tag is cleared once the view is held in a field.
    this.cameraCard.setTag(null);
    this.cameraLabel=(TextView) bindings[8];
    this.cameraLabel.setTag(null);
    this.shieldCard.setTag(null);
    this.shieldIcon=(ImageView) bindings[2];
    this.shieldIcon.setTag(null);
    this.shieldLabel=(TextView) bindings[3];
    this.shieldLabel.setTag(null);
    this.soundCard.setTag(null);
    this.soundIcon=(ImageView) bindings[5];
    this.soundIcon.setTag(null);
    this.soundLabel=(TextView) bindings[6];
    this.soundLabel.setTag(null);
    this.stopCard.setTag(null);
    this.root=(ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleText=(TextView) bindings[10];
    this.titleText.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(R.id.dataBinding, this);
    // Schedules the first full bind, which is why it comes after every view field is assigned.
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, and 0x10 alone passes every mask test in executeBindings;
        // for example, 0x10 & 0x11 is nonzero.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // The ids are the generated BR values of the variables.
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller knows the variable was not taken, and a value that is
    // not a LiveData fails the cast.
    switch(variableId) {
        case 9 :
            setShieldEnabled((LiveData<Boolean>) variable);
        break;
        case 25 :
            setTitle((LiveData<String>) variable);
        break;
        case 22 :
            setSoundEnabled((LiveData<Boolean>) variable);
        break;
        case 10 :
            setCameraEnabled((LiveData<Boolean>) variable);
        break;
        default:
            variableSet = false;
    }
        return variableSet;
    }

    /**
     * Registers slot 0, dropping any earlier LiveData's observer, then stores the field, marks
     * 0x1, notifies BR id 9 and requests a rebind. A null argument unregisters the slot and later
     * shows the off state.
     */
    @Override
    public void setShieldEnabled(LiveData<Boolean> ViewModel) {
        updateLiveDataRegistration(0, ViewModel);
        this.shieldLiveData = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * This is the same sequence on slot 3 and bit 0x8, and a null LiveData leaves the title empty.
     */
    @Override
    public void setTitle(LiveData<String> ViewModel) {
        updateLiveDataRegistration(3, ViewModel);
        this.titleLiveData = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Uses slot 1 and bit 0x2, which drive the sound icon and label.
     */
    @Override
    public void setSoundEnabled(LiveData<Boolean> ViewModel) {
        updateLiveDataRegistration(1, ViewModel);
        this.soundLiveData = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Uses slot 2 and bit 0x4, which drive the camera card's visibility and label and the padding
     * of all four cards.
     */
    @Override
    public void setCameraEnabled(LiveData<Boolean> ViewModel) {
        updateLiveDataRegistration(2, ViewModel);
        this.cameraLiveData = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0 shield, 1 sound, 2 camera, 3
     * title). Returning true asks for a rebind, and any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShieldLiveData(fieldId);
            case 1 :
                return onChangeSoundLiveData(fieldId);
            case 2 :
                return onChangeCameraLiveData(fieldId);
            case 3 :
                return onChangeTitleLiveData(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets the bit; other ids cause no
     * rebind.
     */
    public final boolean onChangeCameraLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShieldLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSoundLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost. All values are computed
        // before any view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> shieldData = shieldLiveData;
        LiveData<Boolean> soundData = soundLiveData;
        LiveData<Boolean> cameraData = cameraLiveData;
        LiveData<String> titleData = titleLiveData;
        // These defaults are never written to a view whose group is clean, because each write
        // below sits behind the same mask.
        java.lang.String shieldLabelText = null;
        Drawable shieldIconDrawable = null;
        Drawable soundIconDrawable = null;
        java.lang.String soundLabelText = null;
        java.lang.String cameraLabelText = null;
        float cameraCardPadding = 0f;
        float stopCardPadding = 0f;
        float shieldCardPadding = 0f;
        float soundCardPadding = 0f;
        int cameraCardVisibility = 0;
        java.lang.String titleValue = null;

        // Mask 0x11 passes for a shield change or a full refresh, while flags of just 0x2 skip
        // this block.
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null LiveData or a null value into false, which gives the off
            // label and icon.
            boolean shieldOn = safeUnbox(shieldData != null ? shieldData.getValue() : null);
            if((dirtyFlags & 0x11L) != 0) {
                // These branch bits go only into the local copy, so they never reach
                // this.dirtyFlags.
                if(shieldOn) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
            }

            // One boolean picks both the string and the drawable, so the label and icon always
            // agree.
            shieldLabelText = shieldLabel.getResources().getString(shieldOn ? R.string.shield_on : R.string.shield_off);
            shieldIconDrawable = AppCompatResources.getDrawable(shieldIcon.getContext(), shieldOn ? R.drawable.ic_shield_on : R.drawable.ic_shield_off);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            boolean soundOn = safeUnbox(soundData != null ? soundData.getValue() : null);
            if((dirtyFlags & 0x12L) != 0) {
                if(soundOn) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }

            // A true value selects ic_sound_ and sound_on, while false or null selects ic_sound
            // and sound_off.
            soundIconDrawable = AppCompatResources.getDrawable(soundIcon.getContext(), soundOn ? R.drawable.ic_sound_ : R.drawable.ic_sound);
            soundLabelText = soundLabel.getResources().getString(soundOn ? R.string.sound_on : R.string.sound_off);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The value is kept boxed so null can be told apart from false before unboxing.
            Boolean cameraValue = cameraData != null ? cameraData.getValue() : null;
            // Once a camera value is set the camera card is shown and all cards get the smaller padding.
            boolean hasCamera = cameraValue != null;
            // For example, a false value gives hasCamera true and frontCamera false, so the card
            // shows with rear_cam. A null value hides the card and pads every card with
            // padding_card_18.
            boolean frontCamera = safeUnbox(cameraValue);

            if((dirtyFlags & 0x14L) != 0) {
                if(hasCamera) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }

            if((dirtyFlags & 0x14L) != 0) {
                if(frontCamera) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // Every padding comes from the same hasCamera test, so all four cards switch dimension
            // together.
            cameraCardPadding = hasCamera ? cameraCard.getResources().getDimension(R.dimen.padding_card_12) : cameraCard.getResources().getDimension(R.dimen.padding_card_18);

            stopCardPadding = hasCamera ? stopCard.getResources().getDimension(R.dimen.padding_card_12) : stopCard.getResources().getDimension(R.dimen.padding_card_18);

            // GONE rather than INVISIBLE, so the hidden card takes no layout space.
            cameraCardVisibility = hasCamera ? View.VISIBLE : View.GONE;

            shieldCardPadding = hasCamera ? shieldCard.getResources().getDimension(R.dimen.padding_card_12) : shieldCard.getResources().getDimension(R.dimen.padding_card_18);

            soundCardPadding = hasCamera ? soundCard.getResources().getDimension(R.dimen.padding_card_12) : soundCard.getResources().getDimension(R.dimen.padding_card_18);

            // A null value still resolves to rear_cam here, even though the card is hidden.
            cameraLabelText = cameraLabel.getResources().getString(frontCamera ? R.string.front_cam : R.string.rear_cam);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null title LiveData leaves titleValue null, and setText then shows no text.
                if (titleData != null) {
                    titleValue = titleData.getValue();
                }
        }
        // The sides set are both sides of cameraCard, the end of shieldCard, both sides of
        // soundCard and the start of stopCard. Other sides keep their current padding.
        if ((dirtyFlags & 0x14L) != 0) {
            app.util.DisplayUtils.paddingStart(this.cameraCard, cameraCardPadding);
            app.util.DisplayUtils.paddingEnd(this.cameraCard, cameraCardPadding);
            this.cameraCard.setVisibility(cameraCardVisibility);
            app.util.DisplayUtils.paddingEnd(this.shieldCard, shieldCardPadding);
            app.util.DisplayUtils.paddingStart(this.soundCard, soundCardPadding);
            app.util.DisplayUtils.paddingEnd(this.soundCard, soundCardPadding);
            app.util.DisplayUtils.paddingStart(this.stopCard, stopCardPadding);
            TextViewBindingAdapter.setText(this.cameraLabel, cameraLabelText);
        }
        // Runs for a title change or a full refresh, which is what mask 0x18 tests.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        // Icon and label are applied together from the values computed in the 0x11 block.
        if ((dirtyFlags & 0x11L) != 0) {
            this.shieldIcon.setImageDrawable(shieldIconDrawable);
            TextViewBindingAdapter.setText(this.shieldLabel, shieldLabelText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.soundIcon.setImageDrawable(soundIconDrawable);
            TextViewBindingAdapter.setText(this.soundLabel, soundLabelText);
        }


    }

}
