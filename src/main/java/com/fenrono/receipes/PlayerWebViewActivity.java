/*
 * Plays one YouTube video with the android-youtube-player library and lets the user star or
 * un-star it. The id, title, description and a serialized PlayListVideoModel arrive as intent
 * extras from PlayListVideoAdapter. A non-cancelable loading dialog covers the screen until the
 * player reports ready; the video is then loaded from the start and the dialog dismissed. The star
 * shows and edits the favourites list held by SharedPrefManager, matching this video by the "id"
 * extra.
 */
package com.fenrono.receipes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;

public class PlayerWebViewActivity extends AppCompatActivity {


    private String intent_id;
    private String title, desc;

    private TextView titleTV, descTV;

    private YouTubePlayerView youTubePlayerView;

    private CatLoadingView mView;
    private ImageView starBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_web_view);

        intent_id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");

        //cat loader
        mView = new CatLoadingView();
        mView.setBackgroundColor(Color.parseColor("#56ab2f"));
        mView.setCancelable(false);
        // Shown before the player listener is added, so it is already on screen when onReady
        // dismisses it. Back cannot cancel it.
        mView.show(getSupportFragmentManager(), " ");


        titleTV = findViewById(R.id.titleTV);
        descTV = findViewById(R.id.description);
        starBtn = findViewById(R.id.starBtn);
        titleTV.setText(title);
        descTV.setText(desc);


        // The Player Views
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Registering the view as a lifecycle observer lets the library follow the activity's
        // lifecycle, including releasing the player when the activity is destroyed.
        getLifecycle().addObserver(youTubePlayerView);

        // Used only when starring: this is the model added to the stored favourites.
        final PlayListVideoModel current = (PlayListVideoModel) getIntent().getSerializableExtra("model");

        // The star's starting state comes from storage, by exact id match.
        if (searchOnFav(intent_id)){
            starBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_24dp));
        }else {
            starBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_border_24dp));
        }

        starBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<PlayListVideoModel> list = SharedPrefManager.getInstance(getApplicationContext()).load_favs();
                // Storage is checked again on each tap, so the action follows the stored state
                // even if another screen changed it.
                if (searchOnFav(intent_id)){
                    for (int i = 0 ; i< list.size();i++){
                        // Removal compares ids ignoring case, while searchOnFav compares them
                        // exactly.
                        if (list.get(i).getId().equalsIgnoreCase(intent_id)){
                            list.remove(i);
                        }
                    }
                    SharedPrefManager.getInstance(getApplicationContext()).saveFavs(list);
                    starBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_border_24dp));
                }else {
                    current.setIs_fav(true);
                    list.add(current);
                    SharedPrefManager.getInstance(getApplicationContext()).saveFavs(list);
                    starBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_24dp));
                }
            }
        });


        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Starts playback at 0 seconds once the library's player is ready, which is also
                // when the loading dialog can go.
                youTubePlayer.loadVideo(intent_id, 0);
                mView.dismiss();
            }
        });

        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                is_full = true;
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                is_full = false;
            }
        });
    }

    private boolean is_full = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads the stored favourites and returns true on the first exact id match. An empty list
     * gives false.
     */
    private boolean searchOnFav(String id) {
        ArrayList<PlayListVideoModel> list = SharedPrefManager.getInstance(this).load_favs();
        for (PlayListVideoModel i : list){
            if (i.getId().equals(id)){
                return true;
            }
        }
        return false;
    }
}
