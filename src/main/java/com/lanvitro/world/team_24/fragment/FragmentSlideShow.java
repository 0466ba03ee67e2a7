/*
 * Shows one image page of a slideshow. newInstance packs a HomeModel, a position and a translation
 * flag into the fragment arguments, and onViewCreated reads them back once the layout is inflated.
 * The image comes from a drawable resource id when the model's url is empty, and otherwise from
 * the asset file at that url path. When the flag is set, the page is shifted left by its own width
 * times its position after layout.
 */
package com.lanvitro.world.team_24.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanvitro.world.team_24.R;
import com.lanvitro.world.team_24.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class FragmentSlideShow extends Fragment {

    private HomeModel model;
    private int position;
    private boolean setTranslation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slideshow, container, false);
    }


    /**
     * Values travel in the arguments Bundle rather than in fields, so they survive the fragment
     * being recreated; onViewCreated reads them back under the keys position, data and
     * setTranslation.
     */
    public static final FragmentSlideShow newInstance(HomeModel model, int position,
                                                      boolean setTranslation)
    {
        FragmentSlideShow f = new FragmentSlideShow();
        Bundle bundle = new Bundle(2);
        bundle.putInt("position", position);
        bundle.putSerializable("data", model);
        bundle.putBoolean("setTranslation", setTranslation);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getSerializable("data") != null) {

                model = (HomeModel) getArguments().getSerializable("data");
            }
        }
        // Position stays at its field default of 0 when the stored value is -1.
        if (getArguments().getInt("position") != -1) {
            position = getArguments().getInt("position");
        }
        setTranslation = getArguments().getBoolean("setTranslation");

        ImageView imageView = view.findViewById(R.id.ivImage);

        if (setTranslation) {
            // Shifts the page left by its own width times position, e.g. width 1080 at position 2
            // gives -2160. The view has no width before its layout, so the shift waits for it.
            view.post(() -> view.setTranslationX(-view.getWidth() * position));
        }

        // An empty url selects the drawable resource id from getImage; any other url is opened as
        // a path inside the app's assets.
        if (model.getUrl().equals("")){
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), model.getImage()));
        }
        else {
            InputStream ims = null;
            try {
                ims = getContext().getAssets().open(model.getUrl());
                // createFromStream decodes the asset bytes into a drawable; the null argument is
                // the optional source name.
                Drawable d = Drawable.createFromStream(ims, null);
                imageView.setImageDrawable(d);
                ims.close();
            } catch(IOException ex) {
                Log.e("errorImage", "= " + ex.getMessage());
            }
        }

    }
}
