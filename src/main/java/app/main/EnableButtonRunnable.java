/*
 * Turns the main activity's image button back on; the record button listener posts it with a delay
 * after disabling the button.
 */
package app.main;

import com.lanmetec.mobistream.ui.main.MainActivity;

import app.ui.binding.MainContentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-enables the main image button.
 */
public final class EnableButtonRunnable implements Runnable {
    public final MainActivity owner;
    public EnableButtonRunnable(MainActivity owner) { this.owner = owner; }
    @Override
    public void run() {
        MainContentBinding binding = owner.binding;
        // A binding that is not yet set raises Kotlin's uninitialized-property exception; the
        // throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.imageButton.setEnabled(true);
    }
}
