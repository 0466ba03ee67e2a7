/*
 * Opens one menu's detail screen. onCreate reads the index extra into position, sets the toolbar
 * up as the action bar with an up arrow, fills a vertical list through MenuTextDetailAdapter with
 * the entries getData picks for that index, and adds the banner. Each step looks up views in
 * activity_menu_text_detail, so all must follow setContentView. position must be read before
 * setupRecyclerView, because getData switches on it. Tapping the up arrow finishes the activity.
 */
package com.lanvitro.world.team_24;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_24.adapter.MenuTextDetailAdapter;
import com.lanvitro.world.team_24.components.BaseActivity;
import com.lanvitro.world.team_24.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the text blocks and asset pictures of one menu, chosen by the 1-based "index" extra that
 * FirstFragment and SecondFragment send. Indexes 1 to 8 have entries.
 */
public class MenuTextDetailActivity extends BaseActivity {

    /**
     * Built in setupRecyclerView with a listener that does nothing, then given the list from
     * getData.
     */
    private MenuTextDetailAdapter adapter;
    public Toolbar toolbar;
    /**
     * Replaced in onCreate by the intent extra before getData reads it; the 1 here only stays when
     * that line is skipped.
     */
    private int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_text_detail);

        // A missing extra falls back to 1.
        position = getIntent().getIntExtra("index", 1);

        // Each of these needs views from the content view set above, and setupRecyclerView also
        // needs position, read just before.
        setupNavigation();
        setupRecyclerView();
        setupBanner();
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must follow it. The home button they show reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));

        // Taps on the pictures are handled by the adapter itself, which opens the preview.
        adapter = new MenuTextDetailAdapter(this, (v, p, m) -> {

        });
        recyclerView.setAdapter(adapter);

        // setItems keeps this very list and calls notifyDataSetChanged, so the rows appear on the
        // first layout.
        adapter.setItems(getData());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true marks the tap as handled, so it goes no further.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each entry is an asset picture with the text shown above it; words between <b> and </b>
     * are shown bold. Any index other than 1 to 8 gives an empty list.
     */
    private List<HomeModel> getData() {
        List<HomeModel> data = new ArrayList<>();

        // position selects exactly two entries, in the order added; for example index 3 gives
        // screenshot05.webp, then screenshot06.webp. An index below 1 or above 8, such as an
        // explicit 0, matches no case.
        switch (position) {
            case 1:
                data.add(new HomeModel("screenshot01.webp", "<b>Getting started.</b> Look at the picture below and notice its main shapes."));
                data.add(new HomeModel("screenshot02.webp", "Next, compare it with this one and find what the two have in <b>common</b>."));
                break;
            case 2:
                data.add(new HomeModel("screenshot03.webp", "<b>First steps.</b> Start with the large areas before the small ones."));
                data.add(new HomeModel("screenshot04.webp", "Keep the outline <b>light</b>, so it is easy to change later."));
                break;
            case 3:
                data.add(new HomeModel("screenshot05.webp", "<b>Overview.</b> A short look back at the first two chapters."));
                data.add(new HomeModel("screenshot06.webp", "Try the steps again with a <b>new</b> picture."));
                break;
            case 4:
                data.add(new HomeModel("screenshot07.webp", "<b>Colours and shapes.</b> Pick a few colours and use them again and again."));
                data.add(new HomeModel("screenshot08.webp", "Simple shapes read <b>clearly</b> even from far away."));
                break;
            case 5:
                data.add(new HomeModel("screenshot09.webp", "<b>Light and shade.</b> Decide first where the light comes from."));
                data.add(new HomeModel("screenshot10.webp", "The side facing away from it stays <b>darker</b>."));
                break;
            case 6:
                data.add(new HomeModel("screenshot11.webp", "<b>Small details.</b> Add them last, and only where the eye looks first."));
                data.add(new HomeModel("screenshot12.webp", "Too many details make a picture look <b>busy</b>."));
                break;
            case 7:
                data.add(new HomeModel("screenshot13.webp", "<b>Putting it together.</b> Combine the shapes, colours and light."));
                data.add(new HomeModel("screenshot14.webp", "Step back now and then to see the <b>whole</b> picture."));
                break;
            case 8:
                data.add(new HomeModel("screenshot15.webp", "<b>Final touches.</b> Fix what stands out and leave the rest."));
                data.add(new HomeModel("screenshot16.webp", "Well done: you have reached the <b>end</b>."));
                break;
        }

        // A new list is built on every call.
        return data;
    }
}
