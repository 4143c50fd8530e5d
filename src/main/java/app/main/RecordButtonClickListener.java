package app.main;

import android.view.View;

import com.lanmetec.mobistream.ui.main.MainActivity;

import app.ui.binding.MainContentBinding;
import app.ui.dialog.OptionsDialog;

import g.u.b.j_2;

/**
 * Disables the button for a short time and shows the options dialog.
 */
public final class RecordButtonClickListener implements View.OnClickListener {

    public final MainActivity owner;

    public RecordButtonClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = owner;
        MainActivity.Companion companion = MainActivity.Companion;
        j_2.e(activity, "this$0");
        MainContentBinding binding = activity.binding;
        if (binding == null) {
            j_2.k("binding");
            throw null;
        }
        // Disabling the button and re-enabling it 300 ms later keeps a quick double tap from
        // opening two options dialogs.
        binding.imageButton.setEnabled(false);
        MainContentBinding b2 = activity.binding;
        if (b2 == null) {
            j_2.k("binding");
            throw null;
        }
        b2.imageButton.postDelayed(new EnableButtonRunnable(activity), 300L);
        // The dialog opens right away; only the button waits out the delay.
        new OptionsDialog(activity, new OptionClickListener(activity)).show();
    }
}
