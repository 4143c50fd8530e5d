package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.mobistream.model.entities.Record;

/**
 * Base for a record row. The record field is assigned by setRecord in subclasses.
 */
public abstract class RecordItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imageShare;
    @NonNull
    public final LinearLayout layoutShare;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textName;
    protected Record mRecord;

    /**
     * imageIcon is stored from imageOption, and imageShare from imageIcon2. The imageIcon and
     * imageShare parameters are not stored.
     */
    public RecordItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageIcon, ImageView imageOption, ImageView imageShare
            , ImageView imageIcon2, LinearLayout layoutShare, TextView textShare, TextView textTime
            , TextView textName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageOption;
        this.imageShare = imageIcon2;
        this.layoutShare = layoutShare;
        this.textTime = textTime;
        this.textName = textName;
    }

    public abstract void setRecord(@Nullable Record record);

    public static final int NO_ID = 0;

    public Record getRecord() {
        return mRecord;
    }

    public static RecordItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.item_record, root, attachToRoot, null);
    }
}
