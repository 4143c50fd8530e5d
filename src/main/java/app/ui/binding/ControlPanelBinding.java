/*
 * Binds a streaming control panel to a CameraViewModel presenter: seven LiveData values (timer,
 * shield, stop layout, duration text, front camera, recording, sound) drive texts, icons and
 * visibilities, and four buttons write back into the presenter. onFieldChange and setPresenter set
 * bits in mDirtyFlags and request a rebind; executeBindings then snapshots those bits, reads and
 * re-registers only the affected LiveData, and updates only the matching views. The stop-state
 * text's visibility depends on two inputs, so that path may read the recording state a second
 * time. Clicks reach onItemClicked through ClickListener source ids.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.camera.callbacks.CameraViewModel;
import app.camera.callbacks.ShieldVisibilityUpdater;
import app.ui.listener.ClickListener;
import app.ui.sheet.OneShotEvent;

import com.pedro.rtplibrary.view.OpenGlView;

import screenrecorder.screenmirroring.R;

public class ControlPanelBinding extends StreamPreviewBaseBinding implements ClickListener.ItemClickCallback {

  /**
   * Views located by id take slots 14 to 18; slots 0 to 13 come from the layout's own tags, which
   * is why mapBindings is asked for 19 slots.
   */
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  public final ImageView mboundView3;
  public final ImageView mboundView6;
  /**
   * Each callback is a ClickListener carrying a source id that onItemClicked switches on: 168 is
   * id 1 (shield), 169 is id 2 (sound), 170 is id 3 (web cam) and 171 is id 4 (stop). All four are
   * attached during the first full bind.
   */
  public final android.view.View.OnClickListener mCallback171;
  public final android.view.View.OnClickListener mCallback170;
  public final android.view.View.OnClickListener mCallback169;
  public final android.view.View.OnClickListener mCallback168;
  /**
   * Bits 0x1 to 0x40 mark LiveData slots 0 to 6, 0x80 marks a new presenter and 0x100 a full
   * rebind. The initial -1 (all bits) is replaced as soon as the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    VIEW_INDEXES.put(R.id.gl_view, 14);
    VIEW_INDEXES.put(R.id.card_shield, 15);
    VIEW_INDEXES.put(R.id.card_sound, 16);
    VIEW_INDEXES.put(R.id.card_camera, 17);
    VIEW_INDEXES.put(R.id.card_stop, 18);
  }

  public final ConstraintLayout mboundView0;
  // views
  public final TextView mboundView11;
  public final TextView mboundView4;
  public final TextView tvSound;
  public final TextView tvWebCamStatus;

  public ControlPanelBinding(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEW_INDEXES));
  }

  private ControlPanelBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields reserve one observer slot per LiveData that executeBindings registers.
    super(bindingComponent, root, 7, (CardView) bindings[17], (CardView) bindings[15], (CardView) bindings[16],
        (CardView) bindings[18], (View) bindings[1], (OpenGlView) bindings[14], (LinearLayout) bindings[8],
        (LinearLayout) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[10],
        (TextView) bindings[13], (TextView) bindings[12]);
    this.bottomInsetView.setTag(null);
    this.btWebCam.setTag(null);
    this.btShield.setTag(null);
    this.btSound.setTag(null);
    this.btStop.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvSound = (TextView) bindings[7];
    this.tvSound.setTag(null);
    this.tvWebCamStatus = (TextView) bindings[9];
    this.tvWebCamStatus.setTag(null);
    this.tvStopState.setTag(null);
    this.tvRecordStatus.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback171 = new ClickListener(this, 4);
    mCallback170 = new ClickListener(this, 3);
    mCallback169 = new ClickListener(this, 2);
    mCallback168 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwriting rather than OR-ing is harmless, since 0x100 lies in every branch mask below
      // and so forces every value to be recomputed.
      mDirtyFlags = 256L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void setPresenter(
      @Nullable
      CameraViewModel Presenter) {
    this.mPresenter = Presenter;
    synchronized (this) {
      // Every LiveData branch mask is 0x180 plus its own bit, so a new presenter makes all seven
      // values be re-read from it and re-registered.
      mDirtyFlags |= 0x80L;
    }

    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and the handler names
    // follow it. Slots are 0 timerText, 1 shieldEnabled, 2 showStopLayout, 3 stopStateText, 4
    // frontCamera, 5 recordStatus, 6 soundEnabled.
    switch (localFieldId) {
    case 0:
      return onChangeTimerText(fieldId);
    case 1:
      return onChangeShieldEnabledState(fieldId);
    case 2:
      return onChangeShowStopLayout(fieldId);
    case 3:
      return onChangeStopState(fieldId);
    case 4:
      return onChangeFrontCamera(fieldId);
    case 5:
      return onChangeRecordStatus(fieldId);
    case 6:
      return onChangeSoundEnabledState(fieldId);
    }
    return false;
  }

  /**
   * This and the six handlers after it mark their own bit (0x1 up to 0x40) and return true only
   * for fieldId 0; any other fieldId leaves the flags alone and reports no change.
   */
  public final boolean onChangeTimerText(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeShieldEnabledState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeShowStopLayout(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeStopState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeFrontCamera(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeRecordStatus(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeSoundEnabledState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a change that arrives mid-bind sets
      // fresh bits for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CameraViewModel presenter = mPresenter;
    Drawable soundDrawable = null;
    LiveData<Boolean> recordStatus = null;
    String timerText;
    String shieldText;
    Drawable shieldDrawable;
    boolean showStopLayout;
    String stopStateText;
    String cameraText;
    Boolean recordStatusValue;
    int recordStatusVisibility;
    String soundText;
    boolean recording;

    // 0x1ff covers every input bit. For example, a sound change alone sets 0x40, so only the 0x1c0
    // branch is entered and only the sound views are updated.
    if ((dirtyFlags & 0x1ffL) != 0L) {

      if ((dirtyFlags & 0x181L) != 0L) {
        LiveData<String> timerTextData = presenter != null ? presenter.getTimerText() : null;
        // Registering in slot 0 makes later changes to this LiveData call onFieldChange with
        // localFieldId 0; with a null presenter, null is registered and the text becomes null.
        updateLiveDataRegistration(0, timerTextData);
        timerText = timerTextData != null ? timerTextData.getValue() : null;
      } else {
        timerText = null;
      }
      if ((dirtyFlags & 0x182L) != 0L) {
        LiveData<Boolean> shieldEnabled = presenter != null ? presenter.getShieldEnabled() : null;
        updateLiveDataRegistration(1, shieldEnabled);
        // safeUnbox turns a null value into false, so a missing shield state is shown as shield
        // off.
        boolean shieldOn = safeUnbox(shieldEnabled != null ? shieldEnabled.getValue() : null);
        if ((dirtyFlags & 0x182L) != 0L) {
          if (shieldOn) {
            // The high bits set here and below only note which branch was chosen; of these, only
            // 0x80000 is read later.
            dirtyFlags |= 0x1000L | 0x400000L;
          }
          else {
            dirtyFlags |= 0x800L | 0x200000L;
          }
        }
        shieldText = mboundView4.getResources()
            .getString(shieldOn ? R.string.shield_on : R.string.shield_off);
        shieldDrawable = AppCompatResources.getDrawable(mboundView3.getContext(),
            shieldOn ? R.drawable.ic_shield_on : R.drawable.ic_shield_off);
      } else {
        shieldText = null;
        shieldDrawable = null;
      }
      if ((dirtyFlags & 0x1a4L) != 0L) {
        LiveData<Boolean> showStopLayoutData = presenter != null ? presenter.getShowStopLayout() : null;
        updateLiveDataRegistration(2, showStopLayoutData);
        showStopLayout = safeUnbox(showStopLayoutData != null ? showStopLayoutData.getValue() : null);
        if ((dirtyFlags & 0x1a4L) != 0L) {
          if (showStopLayout) {
            dirtyFlags |= 0x100000L;
          }
          else {
            // A hidden stop layout sets 0x80000, which triggers the block that re-reads the
            // recording state.
            dirtyFlags |= 0x80000L;
          }
        }
      } else {
        showStopLayout = false;
      }
      if ((dirtyFlags & 0x188L) != 0L) {
        LiveData<String> stopStateData = presenter != null ? presenter.getDurationText() : null;
        updateLiveDataRegistration(3, stopStateData);
        stopStateText = stopStateData != null ? stopStateData.getValue() : null;
      } else {
        stopStateText = null;
      }
      if ((dirtyFlags & 0x190L) != 0L) {
        LiveData<Boolean> frontCamera = presenter != null ? presenter.getFrontCamera() : null;
        updateLiveDataRegistration(4, frontCamera);
        boolean front = safeUnbox(frontCamera != null ? frontCamera.getValue() : null);
        if ((dirtyFlags & 0x190L) != 0L) {
          dirtyFlags |= front ? 0x1000000L : 0x800000L;
        }
        cameraText = tvWebCamStatus.getResources()
            .getString(front ? R.string.front_cam : R.string.rear_cam);
      } else {
        cameraText = null;
      }
      if ((dirtyFlags & 0x1a0L) != 0L) {
        // recordStatus is declared outside this branch because the 0x80000 block reuses it when
        // this branch was skipped.
        recordStatus = presenter != null ? presenter.isRecording() : null;
        updateLiveDataRegistration(5, recordStatus);
        recordStatusValue = recordStatus != null ? recordStatus.getValue() : null;
        recording = safeUnbox(recordStatusValue);
        if ((dirtyFlags & 0x1a0L) != 0L) {
          if (recording) {
            dirtyFlags |= 0x4000L;
          }
          else {
            dirtyFlags |= 0x2000L;
          }
        }
        // tvRecordStatus is shown only while recording is true and is removed from layout
        // otherwise.
        recordStatusVisibility = recording ? View.VISIBLE : View.GONE;
      } else {
        recordStatus = null;
        recordStatusValue = null;
        recordStatusVisibility = 0;
        recording = false;
      }
      if ((dirtyFlags & 0x1c0L) != 0L) {
        LiveData<Boolean> soundEnabled = presenter != null ? presenter.getSoundEnabled() : null;
        updateLiveDataRegistration(6, soundEnabled);
        boolean soundOn = safeUnbox(soundEnabled != null ? soundEnabled.getValue() : null);
        if ((dirtyFlags & 0x1c0L) != 0L) {
          if (soundOn) {
            dirtyFlags |= 0x400L | 0x40000L;
          }
          else {
            dirtyFlags |= 0x200L | 0x20000L;
          }
        }
        // A true sound state picks ic_sound_ and sound_on; false or null picks ic_sound and
        // sound_off.
        soundDrawable = AppCompatResources.getDrawable(mboundView6.getContext(),
            soundOn ? R.drawable.ic_sound_ : R.drawable.ic_sound);
        soundText = tvSound.getResources()
            .getString(soundOn ? R.string.sound_on : R.string.sound_off);
      } else {
        soundText = null;
      }
    } else {
      // With no input bit set, nothing is read, and since every setter mask below lies within
      // 0x1ff, no view is touched either.
      soundDrawable = null;
      soundText = null;
      timerText = null;
      shieldText = null;
      cameraText = null;
      shieldDrawable = null;
      stopStateText = null;
      recordStatusValue = null;
      recordStatusVisibility = 0;
      showStopLayout = false;
      recording = false;
    }
    // with the stop layout hidden, the record status decides whether the stop-state text shows
    if ((dirtyFlags & 0x80000L) != 0L) {
      // Example: only 0x4 is dirty and the stop layout is hidden, so the 0x1a0 branch was skipped
      // and recording is still false by default. Here the real value is read from the presenter
      // and slot 5 is registered again, so the visibility below uses it.
      if (presenter != null) {
        recordStatus = presenter.isRecording();
      }
      updateLiveDataRegistration(5, recordStatus);
      // If the presenter is null, recordStatus stays null and the value falls back to
      // recordStatusValue, which is null or what the earlier branch read.
      recording = safeUnbox(recordStatus != null ? recordStatus.getValue() : recordStatusValue);
      if ((dirtyFlags & 0x1a0L) != 0L) {
        dirtyFlags |= !recording ? 0x2000L : 0x4000L;
      }
    }
    int stopStateVisibility;
    if ((dirtyFlags & 0x1a4L) != 0L) {
      // A shown stop layout forces the text GONE. When the layout is hidden, recording true gives
      // GONE and false gives VISIBLE, so the text shows only when the stop layout is hidden and
      // nothing is recording.
      if (showStopLayout) {
        recording = true;
      }
      if ((dirtyFlags & 0x1a4L) != 0L) {
        dirtyFlags |= recording ? 0x10000L : 0x8000L;
      }
      stopStateVisibility = recording ? View.GONE : View.VISIBLE;
    } else {
      stopStateVisibility = 0;
    }
    // first full bind: insets and click listeners
    if ((dirtyFlags & 0x100L) != 0L) {
      app.util.DisplayUtils.insetsPadding(this.bottomInsetView, false, false, false, true);
      this.btWebCam.setOnClickListener(mCallback170);
      this.btShield.setOnClickListener(mCallback168);
      this.btSound.setOnClickListener(mCallback169);
      this.btStop.setOnClickListener(mCallback171);
      app.util.DisplayUtils.insetsPadding(this.mboundView0, true, false, true, false);
    }
    // Each setter uses the same mask as the computation that fed it, so views whose inputs did not
    // change are not touched.
    if ((dirtyFlags & 0x181L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView11, timerText);
    }
    if ((dirtyFlags & 0x182L) != 0L) {
      this.mboundView3.setImageDrawable(shieldDrawable);
      TextViewBindingAdapter.setText(this.mboundView4, shieldText);
    }
    if ((dirtyFlags & 0x1c0L) != 0L) {
      this.mboundView6.setImageDrawable(soundDrawable);
      TextViewBindingAdapter.setText(this.tvSound, soundText);
    }
    if ((dirtyFlags & 0x190L) != 0L) {
      TextViewBindingAdapter.setText(this.tvWebCamStatus, cameraText);
    }
    if ((dirtyFlags & 0x188L) != 0L) {
      TextViewBindingAdapter.setText(this.tvStopState, stopStateText);
    }
    if ((dirtyFlags & 0x1a4L) != 0L) {
      this.tvStopState.setVisibility(stopStateVisibility);
    }
    if ((dirtyFlags & 0x1a0L) != 0L) {
      this.tvRecordStatus.setVisibility(recordStatusVisibility);
    }
  }

  @Override
  public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
    // sourceId is the id given to ClickListener in the constructor; with a null presenter every
    // click is ignored.
    CameraViewModel presenter = mPresenter;

    switch (sourceId) {
    case 3: {
      if (presenter != null) {
        // A null front-camera value counts as false, so the first tap selects the front camera;
        // the camera change event then carries Unit.
        MutableLiveData<Boolean> mutableFrontCamera = presenter.getMutableFrontCamera();
        Boolean value = presenter.getFrontCamera().getValue();
        mutableFrontCamera.setValue(!(value == null ? Boolean.FALSE : value));
        presenter.getCameraChangeEvent().setValue(new OneShotEvent<>(kotlin.Unit.INSTANCE));
      }
      break;
    }
    case 2: {
      if (presenter != null) {
        Boolean value = presenter.getMutableSoundEnabled().getValue();
        // A null sound value counts as true, so the first tap turns sound off, and the new state
        // goes out in the sound change event.
        boolean soundOn = value == null ? Boolean.TRUE : value;
        MutableLiveData<Boolean> mutableSoundEnabled = presenter.getMutableSoundEnabled();
        boolean enable = !soundOn;
        mutableSoundEnabled.setValue(enable);
        presenter.getSoundChangeEvent().setValue(new OneShotEvent<>(enable));
      }
      break;
    }
    case 4: {
      if (presenter != null) {
        // The stop button only forwards to backRequest.
        presenter.backRequest();
      }
      break;
    }
    case 1: {
      if (presenter != null) {
        Boolean value = presenter.getShieldEnabled().getValue();
        // A null shield value counts as false, so the first tap enables the shield.
        boolean shieldOn = value == null ? Boolean.FALSE : value;
        MutableLiveData<Boolean> mutableShieldEnabled = presenter.getMutableShieldEnabled();
        boolean enable = !shieldOn;
        mutableShieldEnabled.setValue(enable);
        // width and height swap in portrait
        int width = presenter.getPortrait() ? presenter.getPreviewSize().getHeight() : presenter.getPreviewSize().getWidth();
        int height = presenter.getPortrait() ? presenter.getPreviewSize().getWidth() : presenter.getPreviewSize().getHeight();
        // Disabling draws the overlays again without the shield. Enabling passes the oriented size to a
        // ShieldVisibilityUpdater. A 1080x2340 preview in portrait passes width 2340 and height
        // 1080.
        if (!enable) {
          presenter.prepareOverlays();
        } else {
          // The update is launched in the view model's scope on the default dispatcher, so it runs
          // off the main thread and is cancelled when that scope is cleared.
          kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(presenter);
          ShieldVisibilityUpdater updater = new ShieldVisibilityUpdater(presenter, width, height);
          kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getDefault(),
              kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                updater.update();
                return kotlin.Unit.INSTANCE;
              });
        }
      }
      break;
    }
    }
  }
}
