/*
 * Base holder for the shapes animation that keeps the circle, cross, square and triangle
 * ImageViews as public fields. The constructor also receives a background image and a Lottie view.
 * It assigns the four shape views to their fields by name, so the parameter order must match what
 * the subclass passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ShapesAnimationBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final ImageView squareImage;

  @NonNull
  public final ImageView triangleImage;

    public ShapesAnimationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bgImage,
            ImageView circleImage,
            ImageView squareImage,
            ImageView triangleImage,
            ImageView crossImage,
            LottieAnimationView lottiePad) {
                super(_bindingComponent, _root, _localFieldCount);
                this.circleImage = circleImage;
                this.squareImage = squareImage;
                this.triangleImage = triangleImage;
                this.crossImage = crossImage;
            }
        }
