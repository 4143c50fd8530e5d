/*
 * Checks the dialog's two inputs as a server address and a stream key, builds one address from
 * them and passes it to the dialog's callback before closing. Invalid input only marks the fields
 * with errors and keeps the dialog open.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import screenrecorder.screenmirroring.R;

public final class UrlSubmitListener implements View.OnClickListener {

    public final EditTextDialog owner;

    public UrlSubmitListener(EditTextDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        String serverUrl = String.valueOf(owner.binding.firstInput.getText());
        final String streamKey = String.valueOf(owner.binding.secondInput.getText());
        final boolean urlValid = serverUrl.length() > 0 && (StringsKt.startsWith(serverUrl, "rtmp://", false) || StringsKt.startsWith(serverUrl, "rtmps://", false));
        final boolean keyValid = streamKey.length() > 0;
        if (!urlValid) {
            owner.binding.firstInput.setError(owner.getContext().getString(R.string.enter_valid_rtmp));
        }
        if (!keyValid) {
            owner.binding.secondInput.setError(owner.getContext().getString(R.string.enter_valid_key));
        }
        // Both error marks are set before this return, so the user sees every invalid field at
        // once.
        if (!urlValid || !keyValid) {
            return;
        }
        // Strip all spaces from the server URL
        final int firstSpace = StringsKt.indexOf(serverUrl, " ", 0, false);
        String cleanUrl = serverUrl;
        if (firstSpace >= 0) {
            final int spaceLength = " ".length();
            // One less than the length, since at least one space is dropped.
            final int capacity = serverUrl.length() - 1 + 0;
            if (capacity < 0) {
                throw new OutOfMemoryError();
            }
            final StringBuilder sb = new StringBuilder(capacity);
            int start = 0;
            int spaceIndex = firstSpace;
            // Each pass appends the text up to the current space and skips it; indexOf returns -1
            // when no space remains, which ends the loop.
            do {
                sb.append(serverUrl, start, spaceIndex).append("");
                start = spaceIndex + spaceLength;
                if (spaceIndex >= serverUrl.length()) {
                    break;
                }
                spaceIndex = StringsKt.indexOf(serverUrl, " ", spaceIndex + spaceLength, false);
            } while (spaceIndex > 0);
            // Appends the text after the last space, which the loop never copies.
            sb.append(serverUrl, start, serverUrl.length());
            cleanUrl = sb.toString();
        }
        // Ensure a trailing slash, then append the stream key
        String baseUrl = cleanUrl;
        if (!cleanUrl.endsWith("/")) {
            baseUrl = Intrinsics.stringPlus(cleanUrl, "/");
        }
        final String fullUrl = Intrinsics.stringPlus(baseUrl, streamKey);
        owner.onTextConfirmed.invoke(fullUrl);
        owner.dismiss();
    }
}
