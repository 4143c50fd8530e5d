/*
 * Abstract data-binding base for a row showing one Option. A background view and a title text are
 * held in final fields, while mItem and mSelected hold the values that SectionBinding's setters
 * store and its executeBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.settings.option.Option;

public abstract class SectionBaseBinding extends ViewDataBinding   {

	@NonNull
	public final View backgroundView;
	@NonNull
	public final TextView titleText;
	public Option mItem;
	public Boolean mSelected;
	public static final int DEFAULT_INT = 0;

	public SectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, View backgroundView
		, TextView titleText
	) {
		super( _bindingComponent,  _root,  _localFieldCount);
		this.backgroundView = backgroundView;
		this.titleText = titleText;
	}
	public abstract void setSelected(@Nullable Boolean Variable);
	public abstract void setItem(@Nullable Option Variable);
	
}
