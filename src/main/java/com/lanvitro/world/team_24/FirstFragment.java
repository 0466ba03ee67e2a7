/*
 * Lists the text menu entries vertically with a search box and opens MenuTextDetailActivity for
 * the tapped entry. It uses the same ad gating as the home grid: an interstitial on every
 * numberOfClickForAds-th tap of an unlocked entry, and a rewarded video for a locked one. The
 * style field chooses between two layouts; style 2 also drops the dividers and wires a clear
 * button. Entries come from LocalDataSource or the defaults, are numbered from 1 each time the
 * view is created, and are stored again when one is unlocked. The tap sets selectedMenu and
 * position, which the reward callback and the onResume path read.
 */
package com.lanvitro.world.team_24;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_24.adapter.MenuAdapter;
import com.lanvitro.world.team_24.components.BaseFragment;
import com.lanvitro.world.team_24.components.CustomEditText;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;
import com.lanvitro.world.team_24.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment {

    private MenuAdapter adapter;
    private RecyclerView recyclerView;
    private List<MenuModel> menuModelList;
    /**
     * Either 1 or 2. It picks the layout in onCreateView and the item style passed to MenuAdapter,
     * and it decides whether dividers are drawn and whether the clear button is wired.
     */
    private int style = 1;
    private int numberOfClick = 0;
    /**
     * Holds the tapped entry's 1-based number from getIndex, not its adapter position; it stays -1
     * until the first tap.
     */
    private int position = -1;

    public FirstFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The chosen layout must hold every id looked up in onViewCreated, and the style 2 layout
        // must also hold llClear.
        if (style == 2) {
            return inflater.inflate(R.layout.first_fragment_2, container, false);
        } else {
            return inflater.inflate(R.layout.first_fragment, container, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // rewardType 2 path: the reward shows up on resume. Clearing finishWatch first stops a
        // second resume from repeating the unlock and the navigation.
        if (Constants.rewardType == 2 && finishWatch) {
            finishWatch = false;
            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu(menuModelList);
            adapter.notifyDataSetChanged();
            toDetail(position);
        }
    }

    /**
     * Set by the tap listener. The reward callback and the onResume path unlock this entry, so
     * both rely on a tap having come first.
     */
    private MenuModel selectedMenu;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a reward, the entry is marked unlocked, the full list is stored, the rows are
        // redrawn and the entry is opened.
        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu(menuModelList);
            adapter.notifyDataSetChanged();
            toDetail(position);
        });

        initiateInters(() -> toDetail(position));

        setupBanner();

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The stored index is used instead of the adapter position so the right entry opens while
        // a search filter is active. For example, after filtering, the entry numbered 7 may sit at
        // position 0, and it still opens index 7.
        adapter = new MenuAdapter(getActivity(), (itemView, position, data) -> {
            selectedMenu = data;
            this.position = data.getIndex();
            if (data.isUnlock()) {
                numberOfClick++;
                // Only taps on unlocked entries count toward the interstitial. Showing the ad
                // resets the count, so with a limit of 3 the ad comes on taps 3, 6, 9 and so on.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> toDetail(data.getIndex()));
                    numberOfClick = 0;
                } else {
                    toDetail(data.getIndex());
                }
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            showRewardAds(getContext());
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }

        }, style);

        // Dividers are added only for the style 1 list.
        if (style != 2) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    recyclerView.getContext(),
                    linearLayoutManager.getOrientation());
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        recyclerView.setAdapter(adapter);

        // A stored list is used when present; otherwise the defaults are built and stored.
        menuModelList = new ArrayList<>();
        if (LocalDataSource.getMenu() != null) {
            menuModelList = LocalDataSource.getMenu();
        } else {
            menuModelList = new MenuModel().getMenus();
            LocalDataSource.setMenu(menuModelList);
        }

        // Numbers follow the current list order and start at 1, so three entries get 1, 2 and 3.
        // This matches the 1-based index the detail screen receives.
        int count = 1;
        for (MenuModel menuModel : menuModelList) {
            menuModel.setIndex(count);
            count++;
        }

        adapter.setItems(menuModelList);

        CustomEditText etSearch = view.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence q, int start, int before, int count) {
                // The filter always runs over the full menuModelList, so deleting characters
                // widens the result again. It does a case-insensitive substring match of each main
                // text against the field's whole text: "OAK" matches "oak chair", and empty text
                // matches every entry.
                List<MenuModel> filteredMenus = new ArrayList<>();

                for (MenuModel gm : menuModelList) {
                    if (gm.getMainText().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                        filteredMenus.add(gm);
                    }
                }
                adapter.setItems(filteredMenus);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (style == 2) {
            // The button restores the full list, then empties the field. setText("") also fires
            // onTextChanged, and filtering with empty text gives the full list again.
            view.findViewById(R.id.llClear).setOnClickListener(v -> {
                adapter.setItems(menuModelList);
                adapter.notifyDataSetChanged();
                etSearch.setText("");
            });
        }

        // Stops the soft keyboard from opening by itself when this screen is shown, even though
        // the search field is present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    private void toDetail(int position) {
        // -1 means no entry has been tapped, so nothing is opened.
        if (position == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), MenuTextDetailActivity.class);
        // The "index" extra is the 1-based number set by setIndex.
        intent.putExtra("index", position);
        startActivity(intent);
    }
}
