/*
 * Abstract data-binding base that keeps the close image, list and label views in final public
 * fields. It leaves filling them from an OptionSet to a subclass's setViewModel;
 * ListCloseBinding's version stores the set in mViewModel and reads it back in its
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.option.OptionSet;

public abstract class RecyclerBaseBinding extends ViewDataBinding   {

	@NonNull
	public final ImageView closeImage;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView labelText;
	public OptionSet mViewModel;
	public static final int DEFAULT_INT = 0;

	public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView closeImage
		, RecyclerView recyclerView
		, TextView labelText
	) {
		super( _bindingComponent,  _root,  _localFieldCount);
		this.closeImage = closeImage;
		this.recyclerView = recyclerView;
		this.labelText = labelText;
	}
	public abstract void setViewModel(@Nullable OptionSet Variable);
	
}
