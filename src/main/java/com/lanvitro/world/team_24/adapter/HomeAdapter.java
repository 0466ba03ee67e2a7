/*
 * Binds a list of HomeModel entries into item_home rows. Each row shows either a native-ad slot or
 * a content card with an optional name, an image and a lock overlay. onCreateViewHolder inflates
 * the row and builds a ViewHolder that finds its views. onBindViewHolder picks the branch from
 * isAds(); for content rows it loads the image from a resource id or an asset path and forwards
 * taps to the OnItemClickListener given at construction. selectedPosition is kept for callers
 * through its getter and setter, and binding never reads it.
 */
package com.lanvitro.world.team_24.adapter;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvitro.world.team_24.R;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class HomeAdapter extends BaseAdapter<HomeModel, HomeAdapter.ViewHolder> {

    /**
     * Starts at 0 and is touched only by getSelectedItem and setSelectedItem.
     */
    private Integer selectedPosition = 0;
    /**
     * Serves both as the Context for drawables and assets and as the Activity handed to
     * Constants.setupNativeAds.
     */
    private Activity context;

    private final OnItemClickListener mListener;

    public HomeAdapter(Activity context, OnItemClickListener listener){

        mListener = listener;
        this.context = context;

    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item is looked up by the holder's current adapter position rather than by the
        // position argument.
        final HomeModel item = getItem(holder.getAdapterPosition());

        // Both visibilities are set in each branch because a recycled holder may still show the
        // other kind of row. Clearing the listener stops an ad row from firing a content click
        // left over from an earlier binding.
        if(item.isAds()){
            holder.cardView.setVisibility(View.GONE);
            holder.llAds.setVisibility(View.VISIBLE);
            // This adapter passes 1 as the last argument, while the menu adapters pass 2.
            Constants.setupNativeAds(holder.llAds, context, 1);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);

            // An empty name hides the label. getName() must not be null, since calling equals on
            // null throws.
            if(item.getName().equals("")){
                holder.tvName.setVisibility(View.GONE);
            } else {
                holder.tvName.setVisibility(View.VISIBLE);
            }

            holder.tvName.setText(item.getName());

            // An empty url takes the image from the resource id in getImage(). Any other value is
            // treated as a path inside the app's assets.
            if(item.getUrl().equals("")){
                holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            } else {
                try {
                    // initialize Asset Manager
                    AssetManager assetManager = context.getAssets();
                    InputStream inputStream = assetManager.open(item.getUrl());

                    // createFromStream reads the stream fully here, which is why the stream can be
                    // closed right after. It returns null for data it cannot decode, which leaves
                    // the view without an image.
                    Drawable drawable = Drawable.createFromStream(inputStream, null);
                    holder.ivImage.setImageDrawable(drawable);
                    // at last close the input stream
                    inputStream.close();
                } catch (IOException e) {
                    return;
                }
            }

            holder.itemView.setOnClickListener((View v) -> {
                // getAdapterPosition() is read when the tap happens, so the listener gets the
                // row's position at that moment, not at bind time.
                mListener.onClick(v, holder.getAdapterPosition(), item);
            });

            // The overlay is recomputed on every bind so a recycled holder does not keep the lock
            // state of its previous item.
            if(item.isUnlock()){
                holder.overlayView.setVisibility(View.GONE);
            } else {
                holder.overlayView.setVisibility(View.VISIBLE);
            }

        }

    }

    public class ViewHolder extends BaseAdapter.BaseViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.llAds)
        LinearLayout llAds;
        @BindView(R.id.cardView)
        CardView cardView;


        /**
         * Each view is looked up by id right after super(view), so item_home must contain all five
         * ids.
         */
        public ViewHolder(View view) {

             super(view);

            tvName = view.findViewById(R.id.tvName);
            ivImage = view.findViewById(R.id.ivImage);
            overlayView = view.findViewById(R.id.overlayView);
            llAds = view.findViewById(R.id.llAds);
            cardView = view.findViewById(R.id.cardView);
        }

    }

    public interface OnItemClickListener {
        void onClick(View view, int position, HomeModel item);
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    /**
     * Passing null stores null, and a later getSelectedItem then throws NullPointerException when
     * it unboxes to int.
     */
    public void setSelectedItem(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
