/*
 * Binds recipe videos to rows showing a thumbnail, a title and a star for whether the video's id
 * is among the favourites stored by SharedPrefManager. Tapping the star adds the video to that
 * stored list or removes it, and writes the whole list back with saveFavs. When is_fav is set, the
 * row is also removed from this adapter's list. Tapping the row opens PlayerWebViewActivity with
 * the video's id, title, description and model, then shows an interstitial ad if one has loaded.
 * The ad is created on the first onCreateViewHolder and shared by all rows.
 */
package com.fenrono.receipes;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PlayListVideoAdapter extends RecyclerView.Adapter<PlayListVideoAdapter.viewHolder> {

    /**
     * The same list object the owner passed in, so removals under is_fav change the caller's list
     * too. FavouriteActivity's observer depends on this.
     */
    private ArrayList<PlayListVideoModel> list;
    /**
     * Set from the parent in onCreateViewHolder; binding, favourite lookups and row clicks all use
     * it.
     */
    private Context mContext;
    private InterstitialAd interstitialAd;
    /**
     * Public flag the owner sets before binding. When true, un-starring removes the row from list
     * and refreshes the whole adapter.
     */
    public boolean is_fav = false;

    public PlayListVideoAdapter(ArrayList<PlayListVideoModel> list) {
        this.list = list;

    }

    @NonNull
    @Override
    public PlayListVideoAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first view holder creates and loads the adapter's one interstitial. A row click
        // shows it once loaded.
        mContext = parent.getContext();

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(mContext,  "YOUR_PLACEMENT_ID");
            // Set listeners for the Interstitial Ad
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");


                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
                }
            });

            // Loading is asynchronous. Until onAdLoaded runs, isAdLoaded() is false and row clicks
            // skip the ad.
            interstitialAd.loadAd();
        }
        return new PlayListVideoAdapter.viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PlayListVideoAdapter.viewHolder holder, final int position) {
        // position and current are captured by the listeners below; the star handler removes the
        // row at this captured position.
        final PlayListVideoModel current = list.get(position);
        Picasso.get().load(current.getThumbnail()).into(holder.mImageView);
        // searchOnFav reloads the stored favourites on every bind, so the star follows storage
        // rather than the model's is_fav flag.
        if (searchOnFav(current.getId())){
            holder.starImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_24dp));
        }else {
            holder.starImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_border_24dp));
        }

        holder.starImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh copy of the stored list is edited and written back whole. This local
                // name hides the adapter's list field, which is reached as
                // PlayListVideoAdapter.this.list.
                ArrayList<PlayListVideoModel> list = SharedPrefManager.getInstance(mContext).load_favs();
                if (searchOnFav(current.getId())){
                    for (int i = 0 ; i< list.size();i++){
                        // Removal compares ids ignoring case, while searchOnFav compares them
                        // exactly.
                        if (list.get(i).getId().equalsIgnoreCase(current.getId())){
                            list.remove(i);
                            if (is_fav){
                                PlayListVideoAdapter.this.list.remove(position);
                                PlayListVideoAdapter.this.notifyDataSetChanged();
                            }
                        }
                    }
                    SharedPrefManager.getInstance(mContext).saveFavs(list);
                    holder.starImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_border_24dp));
                }else {
                    // Marks the row's own model object, which also sits in the adapter list,
                    // before adding it to the stored favourites.
                    current.setIs_fav(true);
                    list.add(current);
                    SharedPrefManager.getInstance(mContext).saveFavs(list);
                    holder.starImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_24dp));
                }

            }
        });

        holder.mTitle.setText(current.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player screen is started before the ad checks, so a missing, unloaded or
                // invalidated ad never stops navigation.
                mContext.startActivity(new Intent(mContext, PlayerWebViewActivity.class)
                        .putExtra("id", current.getId())
                        .putExtra("title", current.getTitle()).putExtra("desc", current.getDescription()).putExtra("model",current));


                // Check if interstitialAd has been loaded successfully
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    return;
                }
                // Check if ad is already expired or invalidated, and do not show ad if that is the case.
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                interstitialAd.show();
            }
        });
    }

    /**
     * Scans a freshly loaded favourites list and returns true on the first exact id match. An
     * empty list, or a null id with non-null stored ids, gives false.
     */
    private boolean searchOnFav(String id) {
        ArrayList<PlayListVideoModel> list = SharedPrefManager.getInstance(mContext).load_favs();
        for (PlayListVideoModel i : list){
            if (i.getId().equals(id)){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the thumbnail, title and star views of one inflated video_row.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private TextView mTitle;
        private ImageView starImg;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
            mTitle = itemView.findViewById(R.id.textView);
            starImg = itemView.findViewById(R.id.starBtn);
        }
    }
}
