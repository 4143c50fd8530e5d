/*
 * Abstract binding for one recording row: a thumbnail, an options icon, a share area, a time label
 * and a name, with the Record they show kept in mRecord. RecordItemBinding implements setRecord to
 * store the record and format the row. getRecord returns whatever was last stored, and inflate
 * creates the binding from item_record.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.mobistream.model.entities.Record;

public abstract class RecordItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOption;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final LinearLayout layoutShare;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textName;
    /**
     * Protected so the subclass's setRecord can store it and its executeBindings can read it.
     */
    protected Record mRecord;

    /**
     * Only imageOption and imageThumbnail of the images are stored. The imageIcon and imageShare
     * parameters are not.
     */
    public RecordItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageIcon, ImageView imageOption, ImageView imageShare
            , ImageView imageThumbnail, LinearLayout layoutShare, TextView textShare, TextView textTime
            , TextView textName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOption = imageOption;
        this.imageThumbnail = imageThumbnail;
        this.layoutShare = layoutShare;
        this.textTime = textTime;
        this.textName = textName;
    }

    public abstract void setRecord(@Nullable Record record);

    public static final int NO_ID = 0;

    /**
     * Returns null until a record has been stored through setRecord.
     */
    public Record getRecord() {
        return mRecord;
    }

    public static RecordItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates item_record with no binding component; the framework supplies the matching
        // concrete binding.
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.item_record, root, attachToRoot, null);
    }
}
