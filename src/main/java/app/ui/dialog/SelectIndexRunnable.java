/*
 * Runnable that sends its stored index to the OptionsDialog's option callback when it runs.
 */
package app.ui.dialog;

public final class SelectIndexRunnable implements Runnable {

    public final OptionsDialog owner;

    public final int index;

    public SelectIndexRunnable(OptionsDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        owner.onOptionClick.invoke(index);
    }
}
