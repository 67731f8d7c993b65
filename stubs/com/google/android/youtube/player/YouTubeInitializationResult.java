// Stand-in for the YouTube Android Player API (it needs the YouTube app on a device, and no
// registry serves it): why a player could not start.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
    SERVICE_MISSING(true), NETWORK_ERROR(false);

    private final boolean recoverable;

    YouTubeInitializationResult(boolean recoverable) {
        this.recoverable = recoverable;
    }

    public boolean isUserRecoverableError() {
        return recoverable;
    }

    /**
     * Offers to install the YouTube app; the store's answer reaches the activity's
     * onActivityResult with requestCode.
     */
    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(toString())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.google.android.youtube")), requestCode);
                    }
                }).create();
    }
}
