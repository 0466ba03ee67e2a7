/*
 * Shows a single HomeModel image in the photoView ImageView. The model is stored in the arguments
 * when the fragment is constructed and is read back in onViewCreated once the layout exists. An
 * empty url picks the drawable resource id, and any other url loads the asset at that path. A
 * failed asset read only prints the stack trace, so the view is left without an image.
 */
package com.lanvitro.world.team_24.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

/**
 * Takes its model through the constructor, which keeps it in the fragment arguments, so the
 * fragment can be made again after recreation.
 */
public class Menu2PhotoFragment extends Fragment {

    private HomeModel model;

    /**
     * The framework uses the empty constructor to recreate the fragment; the model then comes only
     * from the arguments it restores.
     */
    public Menu2PhotoFragment() {
    }

    public Menu2PhotoFragment(HomeModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", model);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu2_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model is read from the arguments on every view creation, so the field is filled
        // again after the fragment is recreated.
        model = (HomeModel) getArguments().getSerializable("data");

        ImageView imageView = view.findViewById(R.id.photoView);

        if (model.getUrl().equals("")){
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), model.getImage()));
        }else {
            InputStream ims = null;
            try {
                ims = getContext().getAssets().open(model.getUrl());
                Drawable d = Drawable.createFromStream(ims, null);
                imageView.setImageDrawable(d);
                ims.close();
            } catch(IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
