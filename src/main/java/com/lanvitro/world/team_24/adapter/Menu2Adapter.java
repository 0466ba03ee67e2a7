/*
 * Binds MenuModel entries into item_menu_2 rows. Each row shows either a native-ad container or a
 * main block with text, a resource image and a lock overlay. onCreateViewHolder inflates the row,
 * ViewHolder finds its views, and onBindViewHolder picks the branch from isAds(). For content rows
 * it hands taps to the OnItemClickListener. selectedPosition is kept for callers and is never read
 * during binding.
 */
package com.lanvitro.world.team_24.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvitro.world.team_24.R;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.model.MenuModel;

public class Menu2Adapter extends BaseAdapter<MenuModel, Menu2Adapter.ViewHolder> {

    /**
     * Starts at 0; a null set through setSelectedItem makes getSelectedItem throw on unboxing.
     */
    private Integer selectedPosition = 0;
    private Activity context;

    private final OnItemClickListener mListener;

    public Menu2Adapter(Activity context, OnItemClickListener listener){

        mListener = listener;
        this.context = context;

    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_menu_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MenuModel item = getItem(holder.getAdapterPosition());

        // Ad rows show only the ad container and drop any click listener left on the recycled
        // view. The ad setup is given 2 as its last argument.
        if(item.isAds()){
            holder.llAds.setVisibility(View.VISIBLE);
            holder.rlMain.setVisibility(View.GONE);
            Constants.setupNativeAds(holder.llAds, context, 2);
            holder.itemView.setOnClickListener(null);
        } else {

            // Each visibility is set explicitly because a recycled holder may have last been bound
            // as an ad row.
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);

                    holder.tvMain.setText(item.getMainText());
                    // There is no asset path here: the image always comes from the resource id in
                    // getImage(), so that id must name a drawable.
                    holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));

                    holder.itemView.setOnClickListener((View v) -> {
                        // The position is read at tap time through getAdapterPosition(), so it
                        // reflects moves made after binding.
                        mListener.onClick(v, holder.getAdapterPosition(), item);
                    });

                    // A locked item keeps the overlay visible over the row; an unlocked one hides
                    // it.
                    if(item.isUnlock()){
                        holder.overlayView.setVisibility(View.GONE);
                    } else {
                        holder.overlayView.setVisibility(View.VISIBLE);
                    }

        }

    }

    public class ViewHolder extends BaseAdapter.BaseViewHolder {

        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;


        /**
         * The constructor finds every view itself, so item_menu_2 must supply all five ids.
         */
        public ViewHolder(View view) {

             super(view);

            tvMain = view.findViewById(R.id.tvMain);
            ivImage = view.findViewById(R.id.ivImage);
            rlMain = view.findViewById(R.id.rlMain);
            overlayView = view.findViewById(R.id.overlayView);
            llAds = view.findViewById(R.id.llAds);
        }

    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel item);
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
