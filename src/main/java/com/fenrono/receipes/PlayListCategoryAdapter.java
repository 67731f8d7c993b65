/*
 * Binds a list of recipe categories to RecyclerView rows, each showing the category image and
 * title. Tapping a row opens VideoListActivity with the category's video list and title as the
 * extras "list" and "title". The context is captured from the parent in onCreateViewHolder and
 * reused by onBindViewHolder and the click handler, which works because RecyclerView creates a
 * holder before binding it.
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

public class PlayListCategoryAdapter extends RecyclerView.Adapter<PlayListCategoryAdapter.viewHolder>{

    /**
     * Holds the caller's list by reference; later changes to it appear only after a notify call.
     */
    private ArrayList<PlayListCategoryModel> list;
    private Context mContext;

    public PlayListCategoryAdapter(ArrayList<PlayListCategoryModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public PlayListCategoryAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on every holder creation; all holders share one parent, so the context stays
        // the same.
        mContext  = parent.getContext();
        return new PlayListCategoryAdapter.viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlis_category_row,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayListCategoryAdapter.viewHolder holder, int position) {
        // final, so the click listener below captures this row's model instead of looking the
        // position up later.
        final PlayListCategoryModel current = list.get(position);
        Picasso.get().load(current.getImage()).into(holder.mImageView);
        holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(current.getImage()));
        holder.mTitle.setText(current.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Both extras are read from current at click time; getList() must return a
                        // type putExtra accepts.
                        mContext.startActivity(new Intent(mContext,VideoListActivity.class).putExtra("list",current.getList()).putExtra("title",current.getTitle()));
                    }
                }).run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter. It looks up the image and
     * title views once per inflated row.
     */
    public class viewHolder extends RecyclerView.ViewHolder{

        private ImageView mImageView;
        private TextView mTitle;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
            mTitle = itemView.findViewById(R.id.textView);
        }
    }
}
