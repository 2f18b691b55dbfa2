/*
 * Shows the release-success layout on a transparent window, which the user closes with the close
 * image or the back key. A single instance is cached statically by newIns and released in onDetach
 * when the detaching fragment is that cached one, so a later call starts over with a new dialog.
 */
package com.yy.givehappy.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yy.givehappy.R;

/**
 * 发布成功
 */
public class ReleaseDialog extends DialogFragment {
    /**
     * Static cache shared by all callers of newIns; reset to null only by the cached instance's
     * own onDetach.
     */
    private static ReleaseDialog rd;
    private ImageView closeIV;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_release_success, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        closeIV = view.findViewById(R.id.closeIV);

        // Returning false after dismiss leaves the back event to the dialog's default handling
        // too. Any other key is not consumed either.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return false;
            }
            return false;
        });

        closeIV.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once removed or destroyed with its screen, the next newIns() makes a new dialog.
        if (rd == this) {
            rd = null;
        }
    }


    /**
     * Lazily creates the cached dialog, so two calls before a detach yield one and the same
     * fragment.
     */
    public static ReleaseDialog newIns() {
        if (rd == null) {
            rd = new ReleaseDialog();
        }
        return rd;
    }


}
