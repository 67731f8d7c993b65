// Stand-in for the YouTube Android Player API (it needs the YouTube app on a device, and no
// registry serves it): a view that plays nothing. It hands its listener a player that shows the
// cued video's id, and a tap on it toggles fullscreen, as the real player's button does.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight((int) (200 * getResources().getDisplayMetrics().density));
        addView(screen);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private class Player implements YouTubePlayer, View.OnClickListener {

        private boolean fullscreen;
        private OnFullscreenListener fullscreenListener;

        Player() {
            setOnClickListener(this);
        }

        @Override
        public void cueVideo(String videoId) {
            screen.setText(videoId);
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void onClick(View v) {
            setFullscreen(!fullscreen);
        }
    }
}
