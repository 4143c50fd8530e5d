/*
 * Stores thirteen views that a subclass constructor has already located, so callers reach each one
 * through a final public field without looking it up again. The constructor first hands the
 * binding component, root view and local field count to ViewDataBinding, then copies each argument
 * into the field of the same name. Several parameters share a type, so a subclass that passes them
 * in the wrong order still compiles but binds the wrong view. This class never assigns
 * mPlayerState; only code outside it can give it a value.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the YouTube sign-in steps layout (activity_singin_yt). It holds thirteen views and the player state, and leaves
 * binding to the subclass through setPlayer.
 */
public abstract class PlayerControlsBaseBinding extends ViewDataBinding   {

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView stepThumbImage;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView doneImage;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageButton closeButton;
	@NonNull
	public final androidx.appcompat.widget.AppCompatButton actionButton;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView instructionImage;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView instructionIconImage;
	@NonNull
	public final androidx.appcompat.widget.LinearLayoutCompat pointsLayout;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	@NonNull
	public final androidx.appcompat.widget.AppCompatSeekBar stepSeekBar;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView finalStepText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView noteText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView stepNumberText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView titleText;
	/**
	 * Public and not final, so it is null until something assigns it; the abstract setter below is
	 * the only declared way in.
	 */
	public app.ui.singin.listeners.SingYtViewModel mPlayerState;

	public PlayerControlsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.appcompat.widget.AppCompatImageView stepThumbImage
		, androidx.appcompat.widget.AppCompatImageView doneImage
		, androidx.appcompat.widget.AppCompatImageButton closeButton
		, androidx.appcompat.widget.AppCompatButton actionButton
		, androidx.appcompat.widget.AppCompatImageView instructionImage
		, androidx.appcompat.widget.AppCompatImageView instructionIconImage
		, androidx.appcompat.widget.LinearLayoutCompat pointsLayout
		, android.widget.ProgressBar progressBar
		, androidx.appcompat.widget.AppCompatSeekBar stepSeekBar
		, androidx.appcompat.widget.AppCompatTextView finalStepText
		, androidx.appcompat.widget.AppCompatTextView noteText
		, androidx.appcompat.widget.AppCompatTextView stepNumberText
		, androidx.appcompat.widget.AppCompatTextView titleText
	) {
		// Java requires the superclass constructor to run first; each view field is final and is
		// assigned exactly once after it.
		super( _bindingComponent,  _root,  _localFieldCount);
		this.stepThumbImage = stepThumbImage;
		this.doneImage = doneImage;
		this.closeButton = closeButton;
		this.actionButton = actionButton;
		this.instructionImage = instructionImage;
		this.instructionIconImage = instructionIconImage;
		this.pointsLayout = pointsLayout;
		this.progressBar = progressBar;
		this.stepSeekBar = stepSeekBar;
		this.finalStepText = finalStepText;
		this.noteText = noteText;
		this.stepNumberText = stepNumberText;
		this.titleText = titleText;
	}
	/**
	 * Marked nullable, so implementations must accept a null state.
	 */
	public abstract void setPlayer(@Nullable app.ui.singin.listeners.SingYtViewModel Variable);
	
}
