/*
 * A transparent dialog with no title that shows two images spinning in opposite directions while a
 * request runs. newIns hands out one shared instance. The animations start when the view is
 * created and are cleared when it is destroyed. dismissAllowingStateLoss does nothing while the
 * fragment has no FragmentManager.
 */
package com.yy.givehappy.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yy.givehappy.databinding.DialogLoadingBinding;

/**
 * 加载中：全应用共用一个实例（newIns），由 BaseActivity/BaseFragment 的 showFrmDialog、DialogFrmDismiss 显示和关闭。
 */
public class LoadingFragment extends DialogFragment {

    /**
     * Created lazily in newIns and kept for the life of the process, so every caller gets this
     * same object.
     */
    private static LoadingFragment instance;
    private DialogLoadingBinding binding;

    public static LoadingFragment newIns() {
        if (instance == null) {
            instance = new LoadingFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLoadingBinding.inflate(inflater, container, false);
        // A transparent window background leaves only the layout's own content visible around the
        // spinners.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 外圈顺时针、内圈逆时针转动
        binding.loadingOuterImg.startAnimation(rotate(0f, 360f));
        binding.loadingInnerImg.startAnimation(rotate(360f, 0f));
        return binding.getRoot();
    }

    /**
     * Turns a view about its own centre from one angle to the other once per second, forever, at
     * constant speed. From 0 to 360 turns clockwise, and from 360 to 0 anticlockwise.
     */
    private Animation rotate(float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the animations and dropping the binding lets the views go, while the shared
        // instance itself stays alive.
        if (binding != null) {
            binding.loadingOuterImg.clearAnimation();
            binding.loadingInnerImg.clearAnimation();
            binding = null;
        }
    }

    /**
     * 各界面在请求结束时都会调用关闭，加载框此时可能根本没有加到任何界面上（或已关闭）：这时无事可做。
     */
    @Override
    @SuppressWarnings("deprecation")
    public void dismissAllowingStateLoss() {
        // A null manager means the fragment is not added anywhere, so the base dismissal is
        // skipped.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }
}
