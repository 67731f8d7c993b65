/*
 * Binds SearchRowModel rows into search_row views and branches on the type string. Rows whose type
 * is exactly "Recipe" get a Picasso-loaded thumbnail and a click that opens PlayerWebViewActivity.
 * Every other type shows its drawable resource and ignores clicks. The context used to start the
 * player comes from the parent in onCreateViewHolder, which runs before any bind.
 */
package com.fenrono.receipes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists search results with their image, type and title. A "Recipe" row opens its video.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.viewHolder> {

    private ArrayList<SearchRowModel> list;
    private Context mContext;

    public SearchAdapter(ArrayList<SearchRowModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public SearchAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here so the click handler can start an activity; a holder is always created before
        // it is first bound.
        mContext = parent.getContext();
        return new SearchAdapter.viewHolder(LayoutInflater.from(mContext).inflate(R.layout.search_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.viewHolder holder, int position) {
        final SearchRowModel current = list.get(position);
        holder.mType.setText(current.getType());
        holder.mTitle.setText(current.getTitle());
        if (!"Recipe".equals(current.getType())) {
            // A recycled holder may still have a thumbnail load pending from an earlier Recipe
            // row. Cancelling it stops that image from later replacing the category drawable.
            // Clearing the listener stops the row from opening the old video.
            Picasso.get().cancelRequest(holder.mImageView);
            holder.mImageView.setImageResource(current.getImage());
            holder.itemView.setOnClickListener(null);
            return;
        }
        Picasso.get().load(current.getThumbnail()).into(holder.mImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds a video model from the row so the player gets the same extras as from a
                // video list: id, title, desc and model, whose id must match the "id" extra.
                PlayListVideoModel model = new PlayListVideoModel(current.getId(), current.getThumbnail(), current.getTitle(), current.getDescription());
                mContext.startActivity(new Intent(mContext, PlayerWebViewActivity.class)
                        .putExtra("id", current.getId())
                        .putExtra("title", current.getTitle()).putExtra("desc", current.getDescription()).putExtra("model", model));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private TextView mType, mTitle;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
            mType = itemView.findViewById(R.id.typeTV);
            mTitle = itemView.findViewById(R.id.textView);
        }
    }
}
