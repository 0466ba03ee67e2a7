/*
 * Shows one HomeModel image in a zoomable SubsamplingScaleImageView with a close button. The model
 * is carried in the fragment arguments, while the delegate that handles the close tap is kept only
 * in a field. onViewCreated restores the model, falls back to the hosting activity as delegate,
 * and wires the close button to delegate.onClickClose. It then loads the image from a resource id
 * when url is empty, or from the asset at url otherwise.
 */
package com.lanvitro.world.team_24.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanvitro.world.team_24.PhotoDelegate;
import com.lanvitro.world.team_24.R;
import com.lanvitro.world.team_24.model.HomeModel;

public class PhotoFragment extends Fragment {

    private HomeModel model;

    /**
     * Not stored in the arguments, so it is null after recreation until onViewCreated sets it.
     */
    PhotoDelegate delegate;

    public PhotoFragment() {
    }

    /**
     * The model is kept in the arguments, where onViewCreated reads it. A fragment rebuilt without
     * this constructor takes the activity as its delegate.
     */
    public PhotoFragment(HomeModel model, PhotoDelegate delegate) {
        this.delegate = delegate;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", model);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model = (HomeModel) getArguments().getSerializable("data");
        // The cast requires the hosting activity to implement PhotoDelegate whenever no delegate
        // was passed in.
        if (delegate == null)
            delegate = (PhotoDelegate) getActivity();

        SubsamplingScaleImageView imageView = view.findViewById(R.id.photoView);

        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { delegate.onClickClose(); }
                }
        );

        if (model.getUrl().equals("")){
            imageView.setImage(ImageSource.resource(model.getImage()));
        }else {
            imageView.setImage(ImageSource.asset(model.getUrl()));
        }
    }
}
