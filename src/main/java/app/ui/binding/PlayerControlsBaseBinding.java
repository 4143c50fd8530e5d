package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the player controls layout. It holds thirteen views and the player state, and leaves
 * binding to the subclass through setPlayer.
 */
public abstract class PlayerControlsBaseBinding extends ViewDataBinding   {

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView previousImage;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView nextImage;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageButton playPauseButton;
	@NonNull
	public final androidx.appcompat.widget.AppCompatButton shuffleButton;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView repeatImage;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView favoriteImage;
	@NonNull
	public final androidx.appcompat.widget.LinearLayoutCompat controlsLayout;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	@NonNull
	public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView elapsedText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView durationText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView titleText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView subtitleText;
	/**
	 * Starts null; a subclass's setPlayer is declared to fill it.
	 */
	public app.ui.singin.listeners.SingYtViewModel mPlayerState;

	/**
	 * Each view argument is stored unchanged in the field of the same name. Subclasses must pass
	 * views in this exact order, because neighbouring parameters share types and a swap would
	 * still compile.
	 */
	public PlayerControlsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.appcompat.widget.AppCompatImageView previousImage
		, androidx.appcompat.widget.AppCompatImageView nextImage
		, androidx.appcompat.widget.AppCompatImageButton playPauseButton
		, androidx.appcompat.widget.AppCompatButton shuffleButton
		, androidx.appcompat.widget.AppCompatImageView repeatImage
		, androidx.appcompat.widget.AppCompatImageView favoriteImage
		, androidx.appcompat.widget.LinearLayoutCompat controlsLayout
		, android.widget.ProgressBar progressBar
		, androidx.appcompat.widget.AppCompatSeekBar seekBar
		, androidx.appcompat.widget.AppCompatTextView elapsedText
		, androidx.appcompat.widget.AppCompatTextView durationText
		, androidx.appcompat.widget.AppCompatTextView titleText
		, androidx.appcompat.widget.AppCompatTextView subtitleText
	) {
		super( _bindingComponent,  _root,  _localFieldCount);
		this.previousImage = previousImage;
		this.nextImage = nextImage;
		this.playPauseButton = playPauseButton;
		this.shuffleButton = shuffleButton;
		this.repeatImage = repeatImage;
		this.favoriteImage = favoriteImage;
		this.controlsLayout = controlsLayout;
		this.progressBar = progressBar;
		this.seekBar = seekBar;
		this.elapsedText = elapsedText;
		this.durationText = durationText;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
	public abstract void setPlayer(@Nullable app.ui.singin.listeners.SingYtViewModel Variable);
	
}
