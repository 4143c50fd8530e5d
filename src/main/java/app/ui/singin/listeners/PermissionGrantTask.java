/*
 * Grants a web page's permission request for audio and video capture when run, whatever resources
 * it asked for; a null request throws NullPointerException from the Kotlin check before grant.
 */
package app.ui.singin.listeners;

import android.webkit.PermissionRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantTask implements Runnable {
  public final PermissionRequest request;

  public final void run() {
    PermissionRequest permissionRequest = this.request;
    String[] strArr = {PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_VIDEO_CAPTURE};
    Intrinsics.checkNotNull(permissionRequest);
    permissionRequest.grant(strArr);
  }

  public PermissionGrantTask(PermissionRequest permissionRequest) {
    this.request = permissionRequest;
  }
}
