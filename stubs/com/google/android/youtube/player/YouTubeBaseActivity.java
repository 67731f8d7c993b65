// Stand-in for the YouTube Android Player API (it needs the YouTube app on a device, and no
// registry serves it): the base activity of its players, here a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
