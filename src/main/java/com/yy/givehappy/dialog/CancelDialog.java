/*
 * Shows a confirmation dialog with cancel and submit buttons on a transparent window. Cancel and
 * the back key dismiss it; submit only calls the listener given through setListener, if any, and
 * leaves the dialog open.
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
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yy.givehappy.R;

public class CancelDialog extends DialogFragment{

    private Button cancelBt,submitBt;

    private CancelDialog cancelDialog;
    protected DialogClickListener listener;

    public DialogClickListener getListener() {
        return listener;
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 with STYLE_NO_TITLE keeps the default theme for that style and drops the title
        // bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel, container, false);
        // Needs getDialog() non-null, which holds only when the fragment is shown as a dialog; the
        // transparent window lets the layout's own background show through.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelBt = (Button) view.findViewById(R.id.cancelBt);
        submitBt = (Button) view.findViewById(R.id.submitBt);
        // Back dismisses and returns false, so the event is not consumed; any other key returns
        // true and is swallowed, so other keys do nothing while this dialog has focus.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK ){//按下的如果是BACK
                dismiss();
                return false;
            } else {
                return true;
            }
        });

        cancelBt.setOnClickListener(v -> dismiss());

        // A null listener makes submit a no-op.
        submitBt.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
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
    }

    public interface DialogClickListener{
        void onClick();
    }
}
