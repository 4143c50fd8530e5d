/*
 * Drives a multi-step sign-in sheet from a SingYtViewModel. Its loading and step LiveData are
 * observed, and each change sets a dirty bit that requestRebind turns into an executeBindings pass
 * updating texts, visibilities and the seek bar. Two click listeners route the action and close
 * buttons into onItemClicked, which posts one-shot events on the view model to sign in, open a
 * page or dismiss. Until setPlayer supplies a model, the step reads as 0 and clicks do nothing.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.listener.ClickListener;
import app.ui.sheet.OneShotEvent;
import app.ui.singin.listeners.SingYtViewModel;

import kotlin.Unit;

import screenrecorder.screenmirroring.R;

public class SignInStepBinding extends PlayerControlsBaseBinding implements ClickListener.ItemClickCallback {
  /**
   * Bit meanings: 0x1 loading changed, 0x2 step changed, 0x4 view model replaced, 0x8 full rebind.
   * Starting at -1 sets all of them, but the constructor's invalidateAll reduces the value to 0x8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final AppCompatTextView mboundView10;

  @NonNull
  public final AppCompatTextView mboundView11;

  @NonNull
  public final AppCompatTextView mboundView12;

  /**
   * Wired to the action button in executeBindings; mCallback2 goes to the close button.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback2;

  public SignInStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots, indexes 0 to 16, and no id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
  }

  private SignInStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed fields: slot 0 is the loading LiveData and slot 1 the step
    // LiveData, matching the ids used in updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageButton) bindings[14]
        , (AppCompatButton) bindings[13]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[7]
        , (LinearLayoutCompat) bindings[9]
        , (ProgressBar) bindings[16]
        , (AppCompatSeekBar) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
    );
    this.mboundView10 = (AppCompatTextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (AppCompatTextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (AppCompatTextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.stepThumbImage.setTag(null);
    this.doneImage.setTag(null);
    this.closeButton.setTag(null);
    this.actionButton.setTag(null);
    this.instructionImage.setTag(null);
    this.instructionIconImage.setTag(null);
    this.pointsLayout.setTag(null);
    this.progressBar.setTag(null);
    this.stepSeekBar.setTag(null);
    this.finalStepText.setTag(null);
    this.noteText.setTag(null);
    this.stepNumberText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Both listeners report back to onItemClicked with their source id: 1 for the action button
    // and 2 for the close button.
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    // Runs last, so the first binding pass sees every view and both callbacks already assigned.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when a registered LiveData changes; the local field id says which one, and a true
    // result asks for a rebind.
    switch (localFieldId) {
      case 0:
        return onChangeLoading(fieldId);
      case 1:
        return onChangeStep(fieldId);
    }
    return false;
  }

  /**
   * Bit 0x4 is in both the 0xd and 0xe masks, so a new view model makes the next pass re-register
   * both LiveData fields and recompute every loading- and step-driven view.
   */
  @Override
  public void setPlayer(@Nullable SingYtViewModel Player) {
    this.mPlayerState = Player;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  public final boolean onChangeLoading(int fieldId) {
    // Only field id 0 counts; any other id returns false and schedules no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeStep(int fieldId) {
    // Follows the same rule as onChangeLoading but marks bit 0x2, which only the step mask 0xe
    // covers, so the progress bar is not recomputed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClicked(int sourceId, View view) {
    switch(sourceId) {
      // Action button: with no account it requests sign-in. On step 1 it opens the verification
      // page if the account is unverified, otherwise the live-streaming features page if streaming
      // is off, otherwise nothing. On any other step it dismisses.
      case 1: {
        // localize variables for thread safety
        SingYtViewModel PlayerState = mPlayerState;
        boolean PlayerStateJavaLangObjectNull = (PlayerState) != (null);
        if (PlayerStateJavaLangObjectNull) {
          if (PlayerState.account.getValue() == null) {
            PlayerState.signInAction.setValue(new OneShotEvent<>(Unit.INSTANCE));
          } else {
            Integer step = PlayerState.step.getValue();
            // A null step leaves the click with no effect even when an account exists.
            if (step != null) {
              if (step.intValue() == 1) {
                if (!PlayerState.youTubeAccount.isVerified()) {
                  PlayerState.openUrlAction.setValue(new OneShotEvent<>("http://youtube.com/verify"));
                  timber.log.Timber.d("onClickSignIn()=> YT_VERIFICATION_URL", new Object[0]);
                } else if (!PlayerState.youTubeAccount.isLiveStreamingEnabled()) {
                  PlayerState.openUrlAction.setValue(new OneShotEvent<>("https://www.youtube.com/features"));
                  timber.log.Timber.d("onClickSignIn()=> YT_VERIFICATION_LIVESTREAM_URL", new Object[0]);
                }
              } else {
                PlayerState.dismissAction.setValue(new OneShotEvent<>(Unit.INSTANCE));
              }
            }
          }
        }
        break;
      }
      // Close button: dismisses whenever a view model is set.
      case 2: {
        // localize variables for thread safety
        SingYtViewModel PlayerState = mPlayerState;
        boolean PlayerStateJavaLangObjectNull = (PlayerState) != (null);
        if (PlayerStateJavaLangObjectNull) {
          PlayerState.dismissAction.setValue(new OneShotEvent<>(Unit.INSTANCE));
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits for
    // the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SingYtViewModel player = mPlayerState;
    int pointsVisibility;
    int loadingVisibility;
    int step;
    int lastStepVisibility;
    int thumbVisibility;
    // 0xf covers every input bit; when none is set, the locals get fallback zeros and no view
    // below is touched.
    if ((dirtyFlags & 0xfL) != 0) {
      pointsVisibility = View.GONE;
      // 0xd means loading changed, model replaced or full rebind.
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Boolean> playerLoading = null;
        if (player != null) {
          playerLoading = player.loading;
        }
        // Registering on every pass moves the observer to the current model's LiveData, or drops
        // it when there is no model.
        updateLiveDataRegistration(0, playerLoading);
        // A missing value unboxes to false, which hides the progress bar.
        boolean loading = safeUnbox(playerLoading != null ? playerLoading.getValue() : null);
        if ((dirtyFlags & 0xdL) != 0) {
          dirtyFlags |= loading ? 0x20L : 0x10L;
        }
        loadingVisibility = loading ? View.VISIBLE : View.GONE;
      } else {
        loadingVisibility = 0;
      }
      // 0xe means step changed, model replaced or full rebind.
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Integer> playerStep = null;
        if (player != null) {
          playerStep = player.step;
        }
        updateLiveDataRegistration(1, playerStep);
        // A null value unboxes to 0, which selects the first step's texts.
        step = safeUnbox(playerStep != null ? playerStep.getValue() : null);
        // steps after the second one show the final step views instead of the points
        boolean pastSignIn = step > 1;
        if ((dirtyFlags & 0xeL) != 0) {
          if (pastSignIn) {
            dirtyFlags |= 0x80L | 0x200L | 0x800L;
          } else {
            dirtyFlags |= 0x40L | 0x100L | 0x400L;
          }
        }
        // Example: step 2 shows the done image and final text, hides the points and makes the
        // thumb INVISIBLE; steps 0 and 1 show the points and thumb.
        lastStepVisibility = pastSignIn ? View.VISIBLE : View.GONE;
        if (!pastSignIn) {
          pointsVisibility = View.VISIBLE;
        }
        // INVISIBLE rather than GONE keeps the thumb's space in the layout.
        thumbVisibility = pastSignIn ? View.INVISIBLE : View.VISIBLE;
      } else {
        step = 0;
        lastStepVisibility = 0;
        pointsVisibility = 0;
        thumbVisibility = 0;
      }
    } else {
      step = 0;
      loadingVisibility = 0;
      lastStepVisibility = 0;
      pointsVisibility = 0;
      thumbVisibility = 0;
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.stepThumbImage.setVisibility(thumbVisibility);
      // Step 0 uses the white thumb drawable; every later step uses the other one.
      if (step > 0) {
        this.stepThumbImage.setImageResource(R.drawable.seek_thumb);
      } else {
        this.stepThumbImage.setImageResource(R.drawable.seek_thumb_white);
      }
      this.doneImage.setVisibility(lastStepVisibility);
      Context buttonContext = this.actionButton.getContext();
      // Step 0 labels the button sign-in, step 1 start-now, and any other step OK.
      if (step == 0) {
        this.actionButton.setText(buttonContext.getText(R.string.text_btn_sign_in));
      } else if (step == 1) {
        this.actionButton.setText(buttonContext.getText(R.string.text_btn_start_now));
      } else {
        this.actionButton.setText(buttonContext.getText(R.string.text_btn_ok));
      }
      this.instructionImage.setVisibility(pointsVisibility);
      this.instructionIconImage.setVisibility(pointsVisibility);
      this.pointsLayout.setVisibility(pointsVisibility);
      Context firstPointContext = this.mboundView10.getContext();
      // Steps 0 and 1 each have three point texts; later steps clear them while the points layout
      // is GONE.
      if (step == 0) {
        this.mboundView10.setText(firstPointContext.getText(R.string.text_step_1_point_1));
      } else if (step == 1) {
        this.mboundView10.setText(firstPointContext.getText(R.string.text_step_2_point_1));
      } else {
        this.mboundView10.setText("");
      }
      Context secondPointContext = this.mboundView11.getContext();
      if (step == 0) {
        this.mboundView11.setText(secondPointContext.getText(R.string.text_step_1_point_2));
      } else if (step == 1) {
        this.mboundView11.setText(secondPointContext.getText(R.string.text_step_2_point_2));
      } else {
        this.mboundView11.setText("");
      }
      Context thirdPointContext = this.mboundView12.getContext();
      if (step == 0) {
        this.mboundView12.setText(thirdPointContext.getText(R.string.text_step_1_point_3));
      } else if (step == 1) {
        this.mboundView12.setText(thirdPointContext.getText(R.string.text_step_2_point_3));
      } else {
        this.mboundView12.setText("");
      }
      this.stepSeekBar.setVisibility(thumbVisibility);
      // Progress is the step times 50, so steps 0, 1 and 2 give 0, 50 and 100.
      this.stepSeekBar.setProgress(step * 50);
      this.finalStepText.setVisibility(lastStepVisibility);
      Context finalStepContext = this.finalStepText.getContext();
      if (step > 1) {
        // The app name is the format argument, and the spans start at its length. For example, a
        // 10-character name in a 40-character result covers indexes 10 to 40.
        CharSequence appName = finalStepContext.getText(R.string.app_name);
        CharSequence format = finalStepContext.getText(R.string.text_dynamically_step_3);
        String text = String.format(format.toString(), appName);
        // highlight everything after the app name
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(finalStepContext, R.color.colorAccent)),
            appName.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), appName.length(), text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.finalStepText.setText(spannable);
      } else {
        this.finalStepText.setText("");
      }
      // The link movement method makes link spans in the note text respond to taps.
      this.noteText.setMovementMethod(LinkMovementMethod.getInstance());
      Context noteContext = this.noteText.getContext();
      // Only steps 1 and 2 have a note; step 0 and any step above 2 show empty text.
      if (step == 1) {
        this.noteText.setText(noteContext.getText(R.string.text_note_step_2));
      } else if (step == 2) {
        this.noteText.setText(noteContext.getText(R.string.text_note_step_3));
      } else {
        this.noteText.setText("");
      }
      String stepFormat = this.stepNumberText.getContext().getString(R.string.text_dynamically_step);
      // Shown one-based: step 0 is formatted with 1.
      this.stepNumberText.setText(String.format(stepFormat, step + 1));
      Context titleContext = this.titleText.getContext();
      // Every step other than 0 shares the second title.
      if (step == 0) {
        this.titleText.setText(titleContext.getText(R.string.text_sign_in_title_step_1));
      } else {
        this.titleText.setText(titleContext.getText(R.string.text_sign_in_title_step_2));
      }
    }
    // 0x8 is set by invalidateAll, so the listeners are bound on a full rebind only
    if ((dirtyFlags & 0x8L) != 0) {
      this.closeButton.setOnClickListener(mCallback2);
      this.actionButton.setOnClickListener(mCallback1);
    }
    // The progress bar only changes when a loading-related bit is set, which is exactly when
    // loadingVisibility was computed.
    if ((dirtyFlags & 0xdL) != 0) {
      this.progressBar.setVisibility(loadingVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial 0x8, means a pass is still owed.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending 0x1, 0x2 and 0x4 bits are replaced. Because 0x8 is
        // inside both masks, the next pass still recomputes everything.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
