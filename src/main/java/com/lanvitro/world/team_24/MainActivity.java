/*
 * Hosts the toolbar, the navigation drawer and the nav graph, starts the ad SDKs and sends drawer
 * entries to their screens. onCreate sets up navigation before any ad initialization. It shows the
 * StartApp splash only when splash ads are enabled and no StartApp id is stored yet, then stores
 * the id. After that it starts the consent flow and initializes AppLovin and Unity Ads. The static
 * showBackDialog flag links drawer navigation and onBackPressed: going to a home fragment from the
 * drawer makes the next back press leave without asking, and that press turns the flag back on.
 */
package com.lanvitro.world.team_24;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.lanvitro.world.team_24.constants.Constants;
import com.lanvitro.world.team_24.localData.LocalDataSource;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, IUnityAdsListener {

    /**
     * Created in onCreate; used on a confirmed exit to show StartApp's exit handling when
     * Constants.exitAds is 2.
     */
    private StartAppAd startAppAd;

    public DrawerLayout drawerLayout;
    public NavController navController;
    public Toolbar toolbar;
    public NavigationView navigationView;

    /**
     * When true, back asks for confirmation. home1 and home2 set it false so the back press after
     * drawer navigation skips the dialog once.
     */
    public static boolean showBackDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupNavigation();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        StartAppAd.init(this, Constants.startAppDevid, Constants.startAppId);
        StartAppSDK.enableReturnAds(true);
        startAppAd = new StartAppAd(this);

        StartAppSDK.setTestAdsEnabled(false);

        // Show splash only first time
        if (!Constants.splashAds || !LocalDataSource.getStartappId().equals("")) {
            StartAppAd.disableSplash();
        } else {
            StartAppAd.showSplash(this, savedInstanceState);
        }

        LocalDataSource.setStartappId(Constants.startAppId);

        // The consent check runs asynchronously; its form and the SDK consent calls happen later,
        // from GdprHelper's callbacks.
        GdprHelper gdpr = new GdprHelper(this);

        gdpr.initialise();

        AppLovinSdk.initializeSdk(this);
        AppLovinSdkSettings settings = new AppLovinSdkSettings(this);
        List<String> devIds = Arrays.asList("336485be-4e68-4190-a0d2-dc22a34aee08");
        settings.setTestDeviceAdvertisingIds(devIds);
        settings.setVerboseLogging(false);

        UnityAds.initialize(this, Constants.unityId, true, true);
    }

    /**
     * The toolbar must be made the support action bar before getSupportActionBar is used. Setting
     * this activity as the item listener after setupWithNavController replaces the listener
     * NavigationUI installed, so all drawer clicks go through onNavigationItemSelected.
     */
    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigationView);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, drawerLayout);
        NavigationUI.setupWithNavController(navigationView, navController);

        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, drawerLayout);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise the exit dialog is shown, or, right after
        // drawer navigation, back works at once and the flag is restored.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (showBackDialog) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.exit_desc)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        // On "yes", StartApp's back handling runs when exitAds is 2, then the
                        // activity's normal back handling.
                        if (Constants.exitAds == 2) {
                            startAppAd.onBackPressed();
                        }
                        super.onBackPressed();
                    })
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    })
                    .setNegativeButton(android.R.string.no, null).show();

        } else {
            showBackDialog = true;
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Clears the item's checked state and closes the drawer before acting on the choice.
        item.setChecked(false);
        drawerLayout.closeDrawers();

        // The info pages all use TextViewListActivity; the "id" extra string tells it which page
        // to show.
        switch (item.getItemId()) {
            case R.id.about:
                Intent intent = new Intent(this, TextViewListActivity.class);
                intent.putExtra("id", "about_us");
                startActivity(intent);
                break;
            case R.id.contact:
                Intent contactUsIntent = new Intent(this, TextViewListActivity.class);
                contactUsIntent.putExtra("id", "contact_us");
                startActivity(contactUsIntent);
                break;
            case R.id.privacyPolicy:
                Intent privacyIntent = new Intent(this, TextViewListActivity.class);
                privacyIntent.putExtra("id", "privacy_policy");
                startActivity(privacyIntent);
                break;
            case R.id.rate:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // If no app handles the market: link, ActivityNotFoundException is caught and the
                // same details page is opened as a web URL instead.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.disclaimer:
                Intent disclaimerIntent = new Intent(this, TextViewListActivity.class);
                disclaimerIntent.putExtra("id", "disclaimer");
                startActivity(disclaimerIntent);
                break;
            case R.id.home1:
                // Clearing the flag before navigating means the next back press from the new
                // fragment does not ask for confirmation.
                showBackDialog = false;
                navController.navigate(R.id.firstFragment);
                break;
            case R.id.home2:
                showBackDialog = false;
                navController.navigate(R.id.secondFragment);
                break;
            case R.id.slideshow:
                // The slideshow gets index 1 and the drawer item's title for display.
                Intent slideShowIntent = new Intent(this, SlideShowActivity.class);
                slideShowIntent.putExtra("index", 1);
                slideShowIntent.putExtra("title", item.getTitle().toString());
                startActivity(slideShowIntent);
                break;
            case R.id.menu2:
                Intent menu2Intent = new Intent(this, Menu2DetailActivity.class);
                menu2Intent.putExtra("index", 1);
                startActivity(menu2Intent);
                break;
            case R.id.unlockTips:
                Intent unlockTipsIntent = new Intent(this, TextViewListActivity.class);
                unlockTipsIntent.putExtra("id", "unlock_tips");
                startActivity(unlockTipsIntent);
                break;
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is only logged here. super.onKeyDown is always returned, so onBackPressed
        // still runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.d(getClass().getName(), "back button pressed");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The Unity Ads listener methods are empty, so nothing here reacts to ad readiness, start,
     * finish or errors.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
