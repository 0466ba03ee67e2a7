/*
 * Shows the second menu list in a vertical RecyclerView and opens MenuTextDetailActivity for a
 * tapped item, passing its one-based position as "index". Unlocked items open directly, except
 * that every Nth tap (N from Constants.numberOfClickForAds) shows an interstitial first. Locked
 * items ask whether to watch a rewarded video. After the reward, either the callback given to
 * initiateReward or onResume (when Constants.rewardType is 2 and finishWatch is set) marks the
 * item unlocked, saves the whole list through LocalDataSource and opens it. The list comes from
 * LocalDataSource and is seeded from MenuModel defaults on first run.
 */
package com.lanvitro.world.team_24;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_24.adapter.Menu2Adapter;
import com.lanvitro.world.team_24.components.BaseFragment;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;
import com.lanvitro.world.team_24.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {

    private Menu2Adapter adapter;
    /**
     * List given to the adapter and written back whole by LocalDataSource.setMenu2 after an
     * unlock.
     */
    List<MenuModel> data;
    MenuModel selectedMenu;
    /**
     * Taps on unlocked items since the last interstitial; reset to 0 when it reaches
     * Constants.numberOfClickForAds.
     */
    int numberOfClick = 0;
    /**
     * One-based index of the last tapped item; -1 until the first tap, which toDetail treats as
     * nothing to open.
     */
    private int position = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * attachToRoot is false because the fragment's container adds the returned view itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.second_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Second route to the unlock: with reward type 2 the end of the video is picked up here
        // through finishWatch from the base class. The flag is cleared first so later resumes do
        // not open the detail again. selectedMenu and position are the ones from the tap that
        // asked for the video.
        if (Constants.rewardType == 2 && finishWatch) {
            finishWatch = false;

            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu2(data);
            adapter.notifyDataSetChanged();

            toDetail(position);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The callback reads selectedMenu, data, adapter and position when it runs, not now, so it
        // acts on the latest tap even though adapter is only created below.
        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu2(data);
            adapter.notifyDataSetChanged();

            toDetail(position);
        });

        initiateInters(() -> toDetail(position));

        setupBanner();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new Menu2Adapter(getActivity(), (v, p, m) -> {
            selectedMenu = m;
            // Adapter positions start at 0 and detail indices at 1, so the third row (p = 2) opens
            // index 3.
            position = p + 1;

            if (m.isUnlock()) {
                numberOfClick++;

                // With the setting at 3, for example, taps one and two open the detail at once,
                // the third shows the interstitial and then opens it, and the count starts again
                // from 0.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> toDetail(position));
                    numberOfClick = 0;
                } else {
                    toDetail(position);
                }

            } else {
                // Yes asks the base class for a rewarded video, and the unlock happens later in
                // the reward callback or onResume; No only closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            showRewardAds(getContext());
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });

        recyclerView.setAdapter(adapter);

        data = new ArrayList<>();
        // A list saved earlier, with its unlock flags, wins over the defaults; the defaults are
        // saved at once so the first unlock has a stored list to update.
        if (LocalDataSource.getMenu2() != null) {
            data = LocalDataSource.getMenu2();
        } else {
            data = new MenuModel().getMenus2();
            LocalDataSource.setMenu2(data);
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    private void toDetail(int position) {
        // -1 is the value before any tap, so nothing is opened then.
        if (position == -1) {
            return;
        }

        Intent i = new Intent(getActivity(), MenuTextDetailActivity.class);
        i.putExtra("index", position);
        startActivity(i);
    }
}
