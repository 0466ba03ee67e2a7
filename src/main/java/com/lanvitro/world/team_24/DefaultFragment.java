/*
 * Shows the home items in a two-column grid and opens MenuGambarDetailActivity for the tapped
 * item. Unlocked items open directly, except that every Constants.numberOfClickForAds-th tap goes
 * through an interstitial first. Locked items offer a rewarded video, and earning it unlocks the
 * item, saves the list and opens the item. The reward is picked up either by the callback given to
 * initiateReward or, when Constants.rewardType is 2, in onResume through the inherited finishWatch
 * flag. The tap listener sets selectedMenu and position, and both later paths read them.
 */
package com.lanvitro.world.team_24;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_24.adapter.HomeAdapter;
import com.lanvitro.world.team_24.components.BaseFragment;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;
import com.lanvitro.world.team_24.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultFragment extends BaseFragment {

    private HomeAdapter adapter;
    List<HomeModel> data;
    /**
     * -1 means no item has been tapped yet; toDetail ignores it, so a callback that fires before
     * any tap opens nothing.
     */
    private int position = -1;
    /**
     * Counts taps on unlocked items since the last interstitial; it goes back to 0 when it reaches
     * Constants.numberOfClickForAds.
     */
    int numberOfClick = 0;
    HomeModel selectedMenu;

    public DefaultFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.default_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On this path the earned reward is noticed when the fragment returns to the front.
        // Clearing finishWatch first keeps a later resume from unlocking and opening the item a
        // second time.
        if (Constants.rewardType == 2 && finishWatch) {
            finishWatch = false;
            selectedMenu.setUnlock(true);
            LocalDataSource.setHome(data);
            adapter.notifyDataSetChanged();
            toDetail(position);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after a reward is earned: it marks the tapped item unlocked, stores the whole list
        // so the unlock is kept, redraws the grid and opens the item.
        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setHome(data);
            adapter.notifyDataSetChanged();
            toDetail(position);
        });

        initiateInters(() -> toDetail(position));

        setupBanner();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter position is 0-based but the detail screen gets position + 1, so the third
        // cell (position 2) sends index 3.
        adapter = new HomeAdapter(getActivity(), (itemView, position, data) -> {
            selectedMenu = data;
            this.position = position + 1;
            if (data.isUnlock()) {
                numberOfClick++;
                // With numberOfClickForAds set to 3, the first two taps open directly, the third
                // opens through showIntersAds's callback, and counting starts again.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> toDetail(this.position));
                    numberOfClick = 0;
                } else {
                    toDetail(this.position);
                }
            } else {
                // Only "yes" starts the rewarded video; the unlock happens later, in the reward
                // callback or in onResume.
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            showRewardAds(getContext());
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });
        recyclerView.setAdapter(adapter);

        // A stored list is used when there is one. Otherwise the default data is built and stored,
        // so later launches read it with its unlock flags.
        data = new ArrayList<>();
        if (LocalDataSource.getHome() != null) {
            data = LocalDataSource.getHome();
        } else {
            data = new HomeModel().getHomeData();
            LocalDataSource.setHome(data);
        }
        adapter.setItems(data);
    }

    private void toDetail(int position) {
        if (position == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), MenuGambarDetailActivity.class);
        // The "index" extra is the 1-based number computed in the tap listener.
        intent.putExtra("index", position);
        startActivity(intent);
    }
}
