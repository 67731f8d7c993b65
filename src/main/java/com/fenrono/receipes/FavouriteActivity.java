/*
 * Lists the videos saved as favourites, read from SharedPrefManager, under a toolbar with an up
 * arrow and above a banner ad. The adapter gets the is_fav flag, so un-starring a row also removes
 * that row from the shown list. An observer on the adapter then shows the noFav placeholder once
 * that list is empty. The banner is created and loaded in onCreate and destroyed in onDestroy.
 */
package com.fenrono.receipes;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity {


    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;

    private com.facebook.ads.AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);


        // Instantiate an AdView view
        adView = new com.facebook.ads.AdView(this, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        mRecyclerView = findViewById(R.id.recyclerView);
        mToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Favourites");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // Sets the placeholder's starting state. After this, only the observer below changes it,
        // and it only makes the placeholder visible.
        if (SharedPrefManager.getInstance(this).load_favs().size()==0){
            findViewById(R.id.noFav).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.noFav).setVisibility(View.GONE);
        }
        ArrayList<PlayListVideoModel> list = SharedPrefManager.getInstance(this).load_favs();
        PlayListVideoAdapter playListVideoAdapter = new PlayListVideoAdapter(list);
        // Set before the adapter is attached, so every bound row sees it. With it, a star tap that
        // removes a favourite also drops the row from list.
        playListVideoAdapter.is_fav = true;
        // Receives the notifyDataSetChanged the adapter sends after removing a favourite row. list
        // is the same object the adapter edits, so its emptiness here reflects that removal.
        playListVideoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Clearing the last star here shows the noFav view too.
                if (list.isEmpty()) findViewById(R.id.noFav).setVisibility(View.VISIBLE);
            }
        });
        mRecyclerView.setAdapter(playListVideoAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


    }

    @Override
    protected void onDestroy() {
        // adView is assigned unconditionally in onCreate, so it is released here without a null
        // check.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, returning to the screen that opened it.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
