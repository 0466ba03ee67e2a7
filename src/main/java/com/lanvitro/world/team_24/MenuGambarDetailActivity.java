/*
 * Shows a set of bundled images either as a three-column grid with a full-screen swipe pager over
 * it or, when the launching intent carries an "image" extra, as a single-image pager alone.
 * getData() rebuilds the image list from the intent and the position field each time it is called.
 * The grid, the pager and all three floating actions index into that list, and they stay aligned
 * because each call returns the same entries in the same order. The floating actions turn the
 * pager's current image into a bitmap, then set it as the home or lock screen wallpaper or insert
 * it into the media store after a storage permission check. Each PhotoFragment page gets this
 * activity as its PhotoDelegate, through which it can request onClickClose.
 */
package com.lanvitro.world.team_24;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.lanvitro.world.team_24.adapter.HomeAdapter;
import com.lanvitro.world.team_24.adapter.SimpleFragmentPagerAdapter;
import com.lanvitro.world.team_24.components.BaseActivity;
import com.lanvitro.world.team_24.fragment.PhotoFragment;
import com.lanvitro.world.team_24.model.HomeModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements PhotoDelegate so the PhotoFragment pages it builds can hand a close request back to
 * it.
 */
public class MenuGambarDetailActivity extends BaseActivity  implements PhotoDelegate {

    /**
     * Grid adapter, created and filled from getData() only in gallery mode; in single-image mode
     * it stays null.
     */
    private HomeAdapter adapter;
    /**
     * Category number that getData() switches on to pick fifteen file names; it is set from the
     * "index" extra only in gallery mode, and values without a case, such as 3 or 7, give an empty
     * list.
     */
    private int position = 1;

    public Toolbar toolbar;

    /**
     * Assigned by setupViewPager or setupImagePreview; the action listeners read its current item
     * at click time to choose which entry of getData() to use.
     */
    ViewPager viewPager;
    FloatingActionMenu floatingActionsMenu;

    /**
     * Page counter in "current/total" form, e.g. "5/15" on the fifth of fifteen pages.
     */
    TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu_gambar_detail);

        // Both views must be found before the setup calls below, which set their text and
        // visibility.
        tvCount=findViewById(R.id.tvCount);
        floatingActionsMenu=findViewById(R.id.multiple_actions);

        // setupNavigation assigns the toolbar field, so it has to run before the single-image
        // branch hides the toolbar.
        setupNavigation();

        // A non-null "image" extra selects single-image mode; onClickClose, setFloatingActions and
        // getData repeat the same test, so they all agree on the mode.
        if (getIntent().getStringExtra("image")!=null) {
            setupImagePreview();
            toolbar.setVisibility(View.GONE);
        } else {
            // position is read before the grid and pager are built because both call getData(),
            // which switches on it; a missing "index" extra falls back to category 1.
            position = getIntent().getIntExtra("index", 1);
            setupRecyclerView();
            setupViewPager();
        }
        setFloatingActions();
        setupBanner();
    }

    @Override
    public void onClickClose() {
        // In single-image mode closing leaves the screen; in gallery mode it only hides the pager,
        // menu and counter, uncovering the grid, whose tap listener shows them again.
        if (getIntent().getStringExtra("image")!=null) {
            onBackPressed();
        } else {
            floatingActionsMenu.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            // The toolbar's up arrow, enabled in setupNavigation, finishes the activity directly
            // instead of going through onBackPressed.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Wires the three menu buttons: action_a sets the wallpaper, action_b sets the lock screen
     * wallpaper and action_c saves the image to the gallery.
     */
    private void setFloatingActions() {
        FloatingActionButton action_a = findViewById(R.id.action_a);
        action_a.setOnClickListener(view -> {
            WallpaperManager myWallpaperManager
                    = WallpaperManager.getInstance(getApplicationContext());
            Bitmap mybitmap;
            // An empty url means the model refers to a drawable resource by id; otherwise the url
            // is a path under the app's assets, decoded through a Drawable and unwrapped as a
            // BitmapDrawable.
            if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")) {
                mybitmap = BitmapFactory.decodeResource(getResources(),
                        getData().get(viewPager.getCurrentItem()).getImage());
            } else {
                try {
                    InputStream ims = getAssets().open(getData().get(viewPager.getCurrentItem()).getUrl());
                    mybitmap = ((BitmapDrawable) Drawable.createFromStream(ims, null)).getBitmap();
                    ims.close();
                } catch(IOException ex) {
                    // An unreadable asset ends the click silently, with no toast and no wallpaper
                    // change.
                    return;
                }
            }
            try {
                // setBitmap throws IOException when the wallpaper cannot be written; that case
                // shows the failure toast instead.
                myWallpaperManager.setBitmap(mybitmap);
                Toast.makeText(this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
            }
        });
        // Loads the bitmap the same way as action_a, but here one outer catch covers the lock
        // screen call as well.
        FloatingActionButton action_b = findViewById(R.id.action_b);
        action_b.setOnClickListener(view -> {
            WallpaperManager myWallpaperManager
                    = WallpaperManager.getInstance(getApplicationContext());
            Bitmap mybitmap;
            try {
                if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")) {
                    mybitmap = BitmapFactory.decodeResource(getResources(),
                            getData().get(viewPager.getCurrentItem()).getImage());
                } else {
                    try {
                        InputStream ims = getAssets().open(getData().get(viewPager.getCurrentItem()).getUrl());
                        mybitmap = ((BitmapDrawable) Drawable.createFromStream(ims, null)).getBitmap();
                        ims.close();
                    } catch(IOException ex) {
                        return;
                    }
                }

                // setting only the lock screen wallpaper needs API 24
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                    // The null crop hint uses the whole bitmap, true allows the system to back it
                    // up, and FLAG_LOCK limits the change to the lock screen.
                    myWallpaperManager.setBitmap(mybitmap, null, true, WallpaperManager.FLAG_LOCK);
                    Toast.makeText(this, "Lock Screen Set Successfully!!", Toast.LENGTH_SHORT).show();
                } else {
                    // Below API 24 nothing is written; only the failure toast appears.
                    Toast.makeText(this, "Setting Lock Screen Failed!!", Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                Toast.makeText(this, "Setting Lock Screen Failed!!", Toast.LENGTH_SHORT).show();
            }
        });

        // In single-image mode only the save action stays visible.
        if (getIntent().getStringExtra("image")!=null) {
            action_a.setVisibility(View.GONE);
            action_b.setVisibility(View.GONE);
        }
        // The permission request and the saving both happen inside saveImageToGallery.
        FloatingActionButton action_c = findViewById(R.id.action_c);
        action_c.setOnClickListener(view -> {
            saveImageToGallery();
        });
    }
    private void saveImageToGallery() {
        // Dexter checks WRITE_EXTERNAL_STORAGE and, if needed, asks for it; the bitmap is built
        // and stored only in the granted callback, and a denial does nothing.
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                Date now = new Date();
                android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
                try {
                    Bitmap bitmap;
                    if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")) {
                        bitmap = BitmapFactory.decodeResource(getResources(),
                                getData().get(viewPager.getCurrentItem()).getImage());
                    } else {
                        try {
                            InputStream ims = getAssets().open(getData().get(viewPager.getCurrentItem()).getUrl());
                            bitmap = ((BitmapDrawable) Drawable.createFromStream(ims, null)).getBitmap();
                            ims.close();
                        } catch(IOException ex) {
                            return;
                        }
                    }

                    // Image to the device's media store
                    String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, now + "", "Image of bird");
                    // insertImage, titled with the Date's default text form, returns the new
                    // entry's URL as a string; the success toast appears only when that string is
                    // non-empty.
                    if (!url.equals("")) {
                        Toast.makeText(MenuGambarDetailActivity.this, "Image saved successfully!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                // Continuing the request lets the system permission dialog appear after the
                // rationale callback instead of stopping there.
                token.continuePermissionRequest();
            }
        }).check();
    }

    private void takeScreenshot(boolean isShare) {
        // Same permission flow as saveImageToGallery, but the current page's bitmap is written to
        // a file in the public Pictures directory, which is then either shared (isShare true) or
        // confirmed with a toast.
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                Date now = new Date();
                android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
                try {
                    // file in the public Pictures directory, named after the current date
                    String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + now + ".webp";

                    Bitmap bitmap;
                    if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")) {
                        bitmap = BitmapFactory.decodeResource(getResources(),
                                getData().get(viewPager.getCurrentItem()).getImage());
                    } else {
                        try {
                            InputStream ims = getAssets().open(getData().get(viewPager.getCurrentItem()).getUrl());
                            bitmap = ((BitmapDrawable) Drawable.createFromStream(ims, null)).getBitmap();
                            ims.close();
                        } catch(IOException ex) {
                            return;
                        }
                    }
                    File imageFile = new File(mPath);

                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    int quality = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                    // The stream is flushed and closed before sharing, so the file is complete
                    // when the receiving app reads it.
                    outputStream.close();

                    if (isShare) {
                        shareToMedia(imageFile);
                    } else {
                        Toast.makeText(MenuGambarDetailActivity.this, "Image saved successfully!!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                // As in saveImageToGallery, the request continues so the system dialog can still
                // be shown.
                token.continuePermissionRequest();
            }
        }).check();
    }
    /**
     * Returns a BitmapDrawable's own bitmap as is; any other drawable is drawn onto a new
     * ARGB_8888 bitmap sized by its minimum width and height.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getMinimumWidth();
        // Bitmap.createBitmap rejects zero or negative sizes, so a dimension reported as 0 becomes
        // 1, e.g. 0 by 40 gives a 1 by 40 bitmap.
        width = width > 0 ? width : 1;
        int height = drawable.getMinimumHeight();
        height = height > 0 ? height : 1;

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas, or draw() paints into whatever bounds the drawable already
        // had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private void shareToMedia(File imageFile) {
        // The authority must match a FileProvider declared for the app whose configured paths
        // include the file, or getUriForFile throws IllegalArgumentException; the content URI then
        // goes out in EXTRA_STREAM through a chooser.
        Uri myImageFileUri = FileProvider.getUriForFile(MenuGambarDetailActivity.this,
        "com.lanvitro.world.team_24.fileprovider",
        imageFile);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, myImageFileUri);
        sharingIntent.setType("image/*");

        startActivity(Intent.createChooser(sharingIntent, "Share Image"));
    }

    /**
     * Builds the three-column grid from getData(); tapping an item jumps the pager to the same
     * index, which works because the pager's fragments are built from the same list order.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(MenuGambarDetailActivity.this, 3));
        // The lambda's position is the tapped item's index and shadows the field of the same name.
        adapter = new HomeAdapter(MenuGambarDetailActivity.this, (view, position, model) -> {
            floatingActionsMenu.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            // false switches pages without the smooth-scroll animation.
            viewPager.setCurrentItem(position, false);
            viewPager.setVisibility(View.VISIBLE);
        });
        recyclerView.setAdapter(adapter);

        adapter.setItems(getData());
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        List fragments = new ArrayList<>();
        for (HomeModel homeModel : getData()) {
            // Each page gets this activity as its PhotoDelegate so it can call onClickClose.
            fragments.add(new PhotoFragment(homeModel, this));
        }
        // The counter starts on the first page, e.g. "1/15" for any category that has entries.
        tvCount.setText("1/"+fragments.size());

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated while scrolling with the index of the leftmost visible page plus one, so
                // index 4 of 15 shows "5/15".
                tvCount.setText((position+1)+"/"+fragments.size());
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    private void setupImagePreview() {
        viewPager = findViewById(R.id.viewPager);
        List fragments = new ArrayList<>();
        // Single-image mode builds exactly one page from the "image" extra, so the counter reads
        // "1/1".
        fragments.add(new PhotoFragment(new HomeModel(getIntent().getStringExtra("image")), this));
        tvCount.setText("1/"+fragments.size());

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tvCount.setText((position+1)+"/"+fragments.size());
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Here the pager and menu are shown at once instead of waiting for a grid tap.
        viewPager.setCurrentItem(position, false);
        viewPager.setVisibility(View.VISIBLE);
        floatingActionsMenu.setVisibility(View.VISIBLE);
    }
    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar() returns the toolbar only after this call, which the two calls
        // below rely on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Returns a new list on each call: one model from the "image" extra in single-image mode,
     * otherwise fifteen names chosen by position, e.g. 2 gives screenshot16 to screenshot30 and 12
     * gives screenshot136 to screenshot150.
     */
    private List<HomeModel> getData() {
        List<HomeModel> data = new ArrayList<>();
        if (getIntent().getStringExtra("image")!=null)
            data.add(new HomeModel(getIntent().getStringExtra("image")));
        else
            switch (position) {
                // The numbering runs on without gaps across the ten cases even though category
                // numbers 3 and 7 have no case, so 4 continues at screenshot31.
                case 1:
                    data.add(new HomeModel("screenshot01.webp"));
                    data.add(new HomeModel("screenshot02.webp"));
                    data.add(new HomeModel("screenshot03.webp"));
                    data.add(new HomeModel("screenshot04.webp"));
                    data.add(new HomeModel("screenshot05.webp"));
                    data.add(new HomeModel("screenshot06.webp"));
                    data.add(new HomeModel("screenshot07.webp"));
                    data.add(new HomeModel("screenshot08.webp"));
                    data.add(new HomeModel("screenshot09.webp"));
                    data.add(new HomeModel("screenshot10.webp"));
                    data.add(new HomeModel("screenshot11.webp"));
                    data.add(new HomeModel("screenshot12.webp"));
                    data.add(new HomeModel("screenshot13.webp"));
                    data.add(new HomeModel("screenshot14.webp"));
                    data.add(new HomeModel("screenshot15.webp"));

                    break;
                case 2:
                    data.add(new HomeModel("screenshot16.webp"));
                    data.add(new HomeModel("screenshot17.webp"));
                    data.add(new HomeModel("screenshot18.webp"));
                    data.add(new HomeModel("screenshot19.webp"));
                    data.add(new HomeModel("screenshot20.webp"));
                    data.add(new HomeModel("screenshot21.webp"));
                    data.add(new HomeModel("screenshot22.webp"));
                    data.add(new HomeModel("screenshot23.webp"));
                    data.add(new HomeModel("screenshot24.webp"));
                    data.add(new HomeModel("screenshot25.webp"));
                    data.add(new HomeModel("screenshot26.webp"));
                    data.add(new HomeModel("screenshot27.webp"));
                    data.add(new HomeModel("screenshot28.webp"));
                    data.add(new HomeModel("screenshot29.webp"));
                    data.add(new HomeModel("screenshot30.webp"));

                    break;
                case 4:
                    data.add(new HomeModel("screenshot31.webp"));
                    data.add(new HomeModel("screenshot32.webp"));
                    data.add(new HomeModel("screenshot33.webp"));
                    data.add(new HomeModel("screenshot34.webp"));
                    data.add(new HomeModel("screenshot35.webp"));
                    data.add(new HomeModel("screenshot36.webp"));
                    data.add(new HomeModel("screenshot37.webp"));
                    data.add(new HomeModel("screenshot38.webp"));
                    data.add(new HomeModel("screenshot39.webp"));
                    data.add(new HomeModel("screenshot40.webp"));
                    data.add(new HomeModel("screenshot41.webp"));
                    data.add(new HomeModel("screenshot42.webp"));
                    data.add(new HomeModel("screenshot43.webp"));
                    data.add(new HomeModel("screenshot44.webp"));
                    data.add(new HomeModel("screenshot45.webp"));

                    break;
                case 5:
                    data.add(new HomeModel("screenshot46.webp"));
                    data.add(new HomeModel("screenshot47.webp"));
                    data.add(new HomeModel("screenshot48.webp"));
                    data.add(new HomeModel("screenshot49.webp"));
                    data.add(new HomeModel("screenshot50.webp"));
                    data.add(new HomeModel("screenshot51.webp"));
                    data.add(new HomeModel("screenshot52.webp"));
                    data.add(new HomeModel("screenshot53.webp"));
                    data.add(new HomeModel("screenshot54.webp"));
                    data.add(new HomeModel("screenshot55.webp"));
                    data.add(new HomeModel("screenshot56.webp"));
                    data.add(new HomeModel("screenshot57.webp"));
                    data.add(new HomeModel("screenshot58.webp"));
                    data.add(new HomeModel("screenshot59.webp"));
                    data.add(new HomeModel("screenshot60.webp"));

                    break;
                case 6:
                    data.add(new HomeModel("screenshot61.webp"));
                    data.add(new HomeModel("screenshot62.webp"));
                    data.add(new HomeModel("screenshot63.webp"));
                    data.add(new HomeModel("screenshot64.webp"));
                    data.add(new HomeModel("screenshot65.webp"));
                    data.add(new HomeModel("screenshot66.webp"));
                    data.add(new HomeModel("screenshot67.webp"));
                    data.add(new HomeModel("screenshot68.webp"));
                    data.add(new HomeModel("screenshot69.webp"));
                    data.add(new HomeModel("screenshot70.webp"));
                    data.add(new HomeModel("screenshot71.webp"));
                    data.add(new HomeModel("screenshot72.webp"));
                    data.add(new HomeModel("screenshot73.webp"));
                    data.add(new HomeModel("screenshot74.webp"));
                    data.add(new HomeModel("screenshot75.webp"));

                    break;
                case 8:
                    data.add(new HomeModel("screenshot76.webp"));
                    data.add(new HomeModel("screenshot77.webp"));
                    data.add(new HomeModel("screenshot78.webp"));
                    data.add(new HomeModel("screenshot79.webp"));
                    data.add(new HomeModel("screenshot80.webp"));
                    data.add(new HomeModel("screenshot81.webp"));
                    data.add(new HomeModel("screenshot82.webp"));
                    data.add(new HomeModel("screenshot83.webp"));
                    data.add(new HomeModel("screenshot84.webp"));
                    data.add(new HomeModel("screenshot85.webp"));
                    data.add(new HomeModel("screenshot86.webp"));
                    data.add(new HomeModel("screenshot87.webp"));
                    data.add(new HomeModel("screenshot88.webp"));
                    data.add(new HomeModel("screenshot89.webp"));
                    data.add(new HomeModel("screenshot90.webp"));

                    break;
                case 9:
                    data.add(new HomeModel("screenshot91.webp"));
                    data.add(new HomeModel("screenshot92.webp"));
                    data.add(new HomeModel("screenshot93.webp"));
                    data.add(new HomeModel("screenshot94.webp"));
                    data.add(new HomeModel("screenshot95.webp"));
                    data.add(new HomeModel("screenshot96.webp"));
                    data.add(new HomeModel("screenshot97.webp"));
                    data.add(new HomeModel("screenshot98.webp"));
                    data.add(new HomeModel("screenshot99.webp"));
                    data.add(new HomeModel("screenshot100.webp"));
                    data.add(new HomeModel("screenshot101.webp"));
                    data.add(new HomeModel("screenshot102.webp"));
                    data.add(new HomeModel("screenshot103.webp"));
                    data.add(new HomeModel("screenshot104.webp"));
                    data.add(new HomeModel("screenshot105.webp"));

                    break;
                case 10:
                    data.add(new HomeModel("screenshot106.webp"));
                    data.add(new HomeModel("screenshot107.webp"));
                    data.add(new HomeModel("screenshot108.webp"));
                    data.add(new HomeModel("screenshot109.webp"));
                    data.add(new HomeModel("screenshot110.webp"));
                    data.add(new HomeModel("screenshot111.webp"));
                    data.add(new HomeModel("screenshot112.webp"));
                    data.add(new HomeModel("screenshot113.webp"));
                    data.add(new HomeModel("screenshot114.webp"));
                    data.add(new HomeModel("screenshot115.webp"));
                    data.add(new HomeModel("screenshot116.webp"));
                    data.add(new HomeModel("screenshot117.webp"));
                    data.add(new HomeModel("screenshot118.webp"));
                    data.add(new HomeModel("screenshot119.webp"));
                    data.add(new HomeModel("screenshot120.webp"));

                    break;
                case 11:
                    data.add(new HomeModel("screenshot121.webp"));
                    data.add(new HomeModel("screenshot122.webp"));
                    data.add(new HomeModel("screenshot123.webp"));
                    data.add(new HomeModel("screenshot124.webp"));
                    data.add(new HomeModel("screenshot125.webp"));
                    data.add(new HomeModel("screenshot126.webp"));
                    data.add(new HomeModel("screenshot127.webp"));
                    data.add(new HomeModel("screenshot128.webp"));
                    data.add(new HomeModel("screenshot129.webp"));
                    data.add(new HomeModel("screenshot130.webp"));
                    data.add(new HomeModel("screenshot131.webp"));
                    data.add(new HomeModel("screenshot132.webp"));
                    data.add(new HomeModel("screenshot133.webp"));
                    data.add(new HomeModel("screenshot134.webp"));
                    data.add(new HomeModel("screenshot135.webp"));

                    break;
                case 12:
                    data.add(new HomeModel("screenshot136.webp"));
                    data.add(new HomeModel("screenshot137.webp"));
                    data.add(new HomeModel("screenshot138.webp"));
                    data.add(new HomeModel("screenshot139.webp"));
                    data.add(new HomeModel("screenshot140.webp"));
                    data.add(new HomeModel("screenshot141.webp"));
                    data.add(new HomeModel("screenshot142.webp"));
                    data.add(new HomeModel("screenshot143.webp"));
                    data.add(new HomeModel("screenshot144.webp"));
                    data.add(new HomeModel("screenshot145.webp"));
                    data.add(new HomeModel("screenshot146.webp"));
                    data.add(new HomeModel("screenshot147.webp"));
                    data.add(new HomeModel("screenshot148.webp"));
                    data.add(new HomeModel("screenshot149.webp"));
                    data.add(new HomeModel("screenshot150.webp"));

                    // Each break stops fall-through; without one, the following case's fifteen
                    // names would be appended as well.
                    break;
            }
        // For a position with no case this list is empty, so the grid and pager show nothing and
        // the counter reads "1/0".
        return data;
    }
}
