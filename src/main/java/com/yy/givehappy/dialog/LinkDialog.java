/*
 * Shows a transparent dialog that puts the content argument into linkTv, with cancel and submit
 * buttons. Cancel and back dismiss it; submit calls the listener if one is set and leaves the
 * dialog open.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yy.givehappy.R;

public class LinkDialog extends DialogFragment {

    private Button cancelBt,submitBt;
    private TextView linkTv;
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
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_link, container, false);
        // Relies on the fragment being shown as a dialog, since getDialog() is null otherwise.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelBt = (Button) view.findViewById(R.id.cancelBt);
        submitBt = (Button) view.findViewById(R.id.submitBt);
        linkTv = (TextView) view.findViewById(R.id.linkTv);

        Bundle args = getArguments();
        if (args != null) {
            // A missing content key gives null, shown as empty text.
            String textContent = args.getString("content");
            linkTv.setText(textContent);
        }

        // Back dismisses and returns false, leaving the event unconsumed; every other key returns
        // true and is consumed with no action.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK ){//按下的如果是BACK
                dismiss();
                return false;
            } else {
                return true;
            }
        });

        cancelBt.setOnClickListener(v -> dismiss());

        // Whatever submit should do lives in the listener; the dialog itself takes no action.
        submitBt.setOnClickListener(v -> {
            if (listener != null){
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

    /**
     * Callback with no arguments; the listener reads nothing from the dialog.
     */
    public interface DialogClickListener{
        void onClick();
    }
}
