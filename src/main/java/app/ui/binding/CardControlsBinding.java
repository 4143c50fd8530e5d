/*
 * Abstract binding for a row of control cards for camera, shield, sound and stop, with a divider
 * view and four linear layouts kept as final fields. A concrete subclass must supply the four
 * setters, each taking a nullable LiveData input.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class CardControlsBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;
  public final CardView cameraCard;
  public final CardView shieldCard;
  public final CardView soundCard;
  public final CardView stopCard;
  public final View view;
  /**
   * Unlike the view fields, these LiveData fields are mutable and start null, and nothing in this
   * class assigns them.
   */
  public LiveData<Boolean> cameraLiveData;
  public LiveData<Boolean> soundLiveData;
  public LiveData<Boolean> shieldLiveData;
  public LiveData<String> titleLiveData;
  public final LinearLayout layoutOne;
  public final LinearLayout layoutTwo;
  public final LinearLayout layoutThree;
  public final LinearLayout layoutFour;

  /**
   * Views are stored as passed; lineOne becomes the field view, while layoutExtra is accepted but
   * not kept in any field.
   */
  public CardControlsBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      CardView cameraCard, CardView shieldCard, CardView soundCard,
      CardView stopCard, View lineOne, LinearLayout layoutOne,
      LinearLayout layoutExtra, LinearLayout layoutTwo, LinearLayout layoutThree,
      LinearLayout layoutFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCard = cameraCard;
    this.shieldCard = shieldCard;
    this.soundCard = soundCard;
    this.stopCard = stopCard;
    this.view = lineOne;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
  }

  public abstract void setCameraEnabled(@Nullable LiveData<Boolean> cameraEnabled);

  public abstract void setSoundEnabled(@Nullable LiveData<Boolean> soundEnabled);

  public abstract void setShieldEnabled(@Nullable LiveData<Boolean> shieldEnabled);

  public abstract void setTitle(@Nullable LiveData<String> title);

}
