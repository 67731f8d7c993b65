/*
 * Plays one YouTube video with the YouTube Android Player API. The id, title and description come
 * from the starting intent; the text is shown at once and the player view is initialized with this
 * activity as its listener. On success the video is cued rather than played, and fullscreen
 * changes are tracked so that Back first leaves fullscreen. On a recoverable failure the library's
 * error dialog is shown, and its result starts another initialization; any other failure shows a
 * toast.
 */
package com.fenrono.receipes;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code that links the error dialog's result back to onActivityResult.
     */
    private static final int RECOVERY_REQUEST = 100;
    YouTubePlayerView mYouTubePlayerView;
    /**
     * Video id from the "id" extra; null if the extra is missing.
     */
    private String intent_id;
    private String title, description;

    private TextView titleTV, descTV;

    private boolean is_full = false;

    private com.facebook.ads.AdView adView;

    private YouTubePlayer mYouTubePlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        intent_id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("desc");

        titleTV = findViewById(R.id.titleTV);
        descTV = findViewById(R.id.description);

        titleTV.setText(title);
        descTV.setText(description);


        mYouTubePlayerView = findViewById(R.id.youtube_view);
        mYouTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);

    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // For a restored player, the video, player reference and fullscreen listener are not set.
        // mYouTubePlayer then stays null, which onBackPressed checks.
        if (!wasRestored) {
            // cueVideo loads the video's thumbnail and waits for the user to press play, unlike
            // loadVideo.
            youTubePlayer.cueVideo(intent_id);
            mYouTubePlayer = youTubePlayer;
            mYouTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean isFullscreen) {
                    is_full = isFullscreen;

                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String errorMessage = youTubeInitializationResult.toString();
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return from the recovery dialog retries
        // initialization.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * Exposes the player view as the provider used for the retry.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return mYouTubePlayerView;
    }


    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, Back only leaves fullscreen. The fullscreen listener then clears is_full,
        // so the next Back closes the activity.
        if (is_full) {
            if (mYouTubePlayer != null) {
                mYouTubePlayer.setFullscreen(false);
            }
        } else {
            super.onBackPressed();
        }
    }
}
