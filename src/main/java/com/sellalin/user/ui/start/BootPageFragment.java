/*
 * Shows one boot-page image, and on the page numbered 3 it also shows a button that ends
 * onboarding. A tap on that button stores the device id. One second later it opens either the
 * simple home screen or the main screen, chosen by a stored mode flag. The page number and the
 * image are kept in fields, saved with the instance state, and restored in onCreate.
 */
package com.sellalin.user.ui.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sellalin.user.R;
import com.sellalin.user.ui.MainActivity;
import com.sellalin.user.ui.SimpleHomeActivity;
import com.sellalin.user.utils.DeviceUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.imageload.GlideApp;

public final class BootPageFragment extends Fragment {

    private int page;
    /**
     * This default image is used only when the fragment is built through the empty constructor and
     * has no saved state.
     */
    private int imageRes = R.drawable.yindao_1;

    private ImageView bootImg;
    private LinearLayout bootBtn;

    /**
     * Set in onAttach and used for preferences, intents and finishing. The host must be a
     * BootPageActivity, because any other activity fails the cast there.
     */
    private Activity activity;

    public static BootPageFragment newInstance(int page, int imgRes) {

        BootPageFragment pageFragment = new BootPageFragment();
        // Values live in fields, not in the arguments bundle; onSaveInstanceState keeps them for a
        // fragment re-created through the empty constructor, and onCreate reads them back.
        pageFragment.page = page;
        pageFragment.imageRes = imgRes;
        return pageFragment;
    }


    public BootPageFragment() {


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BootPageActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state overrides the values from newInstance. After re-creation, the fields hold
        // only what the empty constructor set.
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page");
            imageRes = savedInstanceState.getInt("imageRes");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_boot_page, container, false);
        bootImg = (ImageView) view.findViewById(R.id.boot_img);
        bootBtn = (LinearLayout) view.findViewById(R.id.boot_btn);
        setupView();
        return view;
    }

    private void setupView() {

        // The image is loaded with a cross-fade through Glide, bound to this fragment's lifecycle.
        GlideApp.with(this).load(imageRes).transition(DrawableTransitionOptions.withCrossFade())
            .into(bootImg);
        // Only the fragment created with page 3 shows the button. On every other page it is GONE,
        // so it takes no space and cannot be tapped.
        if (page == 3) {
            bootBtn.setVisibility(View.VISIBLE);
        } else {
            bootBtn.setVisibility(View.GONE);
        }

        bootBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device id is saved before leaving, so the next screen can read it from
                // preferences.
                SPUtils.saveDeviceId(activity, DeviceUtil.getDeviceId(activity));
                if (SPUtils.isSimpleMode(activity)) {
                    goToSimpleHomeActivity();
                } else {
                    goToMainActivity();
                }
            }
        });

    }

    private void goToMainActivity() {
        // The Handler is created on the main thread, so the delayed start runs on it one second
        // later. Each tap posts its own runnable.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing starts once the page has left its screen or the screen is closing (back
                // pressed, or an earlier tap already started the home screen).
                if (!isAdded() || activity.isFinishing()) return;
                startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                // Passing 0, 0 switches off the transition animation between onboarding and the
                // home screen.
                activity.overridePendingTransition(0, 0);
            }
        }, 1000);
    }

    private void goToSimpleHomeActivity() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same guard as in goToMainActivity, so a delayed start cannot land on a detached
                // fragment or on a closing activity.
                if (!isAdded() || activity.isFinishing()) return;
                startActivity(new Intent(activity, SimpleHomeActivity.class));
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }, 1000);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", page);
        outState.putInt("imageRes", imageRes);
    }
}
