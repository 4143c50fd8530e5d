/*
 * On a click, disables the image button, schedules EnableButtonRunnable on the button to turn it
 * back on 300 ms later, and opens the options dialog with a navigation action for the activity.
 */
package app.main;

import android.view.View;

import com.lanmetec.mobistream.ui.main.MainActivity;

import app.ui.binding.MainContentBinding;
import app.ui.dialog.OptionsDialog;

import kotlin.jvm.internal.Intrinsics;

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
        MainContentBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Disabling the button before the dialog opens blocks repeat taps during the 300 ms
        // window.
        binding.imageButton.setEnabled(false);
        binding.imageButton.postDelayed(new EnableButtonRunnable(activity), 300L);
        new OptionsDialog(activity, new MainNavigationAction(activity)).show();
    }
}
