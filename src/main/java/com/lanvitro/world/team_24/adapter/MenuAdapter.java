/*
 * Binds MenuModel entries into menu rows whose layout is chosen once from the style passed to the
 * constructor. Each row shows either a native-ad container or a main block with a title, a
 * subtitle and a lock overlay. onCreateViewHolder picks the layout and wraps it in a ViewHolder.
 * onBindViewHolder fills it according to isAds() and sends taps on content rows to the
 * OnItemClickListener. selectedPosition is held for callers only.
 */
package com.lanvitro.world.team_24.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvitro.world.team_24.R;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.model.MenuModel;

public class MenuAdapter extends BaseAdapter<MenuModel, MenuAdapter.ViewHolder> {

    private Integer selectedPosition = 0;
    private Activity context;
    /**
     * Layout selector: 2 selects item_menu_3 and any other value selects item_menu. The default of
     * 1 is always replaced by the constructor argument.
     */
    private int style = 1;

    private final OnItemClickListener mListener;

    public MenuAdapter(Activity context, OnItemClickListener listener, int style){

        mListener = listener;
        this.context = context;
        this.style = style;

    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view;
        // Both layouts go through the same ViewHolder, so each must contain tvSub, tvMain, rlMain,
        // overlayView and llAds.
        if(style == 2){
            view = inflater.inflate(R.layout.item_menu_3, parent, false);
        }  else {
            view = inflater.inflate(R.layout.item_menu, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MenuModel item = getItem(holder.getAdapterPosition());

        // Ad rows hide the main block, pass 2 to the ad setup, and clear the click listener so a
        // recycled view does not open a previous item.
        if(item.isAds()){
            holder.llAds.setVisibility(View.VISIBLE);
            holder.rlMain.setVisibility(View.GONE);
            Constants.setupNativeAds(holder.llAds, context, 2);
            holder.itemView.setOnClickListener(null);
        } else {

            // Visibilities are reset on every bind because holders are reused between ad and
            // content rows.
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);

                    holder.tvMain.setText(item.getMainText());
                    // The subtitle is set without a check, so an empty subtitle leaves a blank
                    // line rather than hiding the view.
                    holder.tvSub.setText(item.getSubText());

                    holder.itemView.setOnClickListener((View v) -> {
                        // The position comes from the holder at tap time, not from the bind-time
                        // argument.
                        mListener.onClick(v, holder.getAdapterPosition(), item);
                    });

                    // The overlay state follows isUnlock() on every bind.
                    if(item.isUnlock()){
                        holder.overlayView.setVisibility(View.GONE);
                    } else {
                        holder.overlayView.setVisibility(View.VISIBLE);
                    }

        }

    }

    public class ViewHolder extends BaseAdapter.BaseViewHolder {

        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;


        public ViewHolder(View view) {

             // Views are found by id after super(view), whichever of the two layouts was inflated.
             super(view);

            tvSub = view.findViewById(R.id.tvSub);
            tvMain = view.findViewById(R.id.tvMain);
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

    /**
     * A null value here makes getSelectedItem throw NullPointerException when it unboxes.
     */
    public void setSelectedItem(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
