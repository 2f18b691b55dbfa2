/*
 * Shows a transparent dialog whose message comes from the content argument, with cancel and submit
 * buttons. A SoundPool made in onCreate loads a notify sound; submit plays it and then calls the
 * listener, both only when a listener is set, and the pool is released in onDestroy.
 */
package com.yy.givehappy.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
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

public class GetDialog extends DialogFragment {

    private Button cancelBt,submitBt;
    private TextView contentTv;
    /**
     * Created in onCreate and released in onDestroy; unusable after that.
     */
    private SoundPool soundPool;
    private int soundID;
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
        // Runs in onCreate, after attach, so getContext() is available for loading.
        initSound();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_get, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelBt = (Button) view.findViewById(R.id.cancelBt);
        submitBt = (Button) view.findViewById(R.id.submitBt);
        contentTv = (TextView) view.findViewById(R.id.contentTv);

        Bundle args = getArguments();
        if (args != null) {
            String textContent = args.getString("content");
            // A missing content key gives null, which the TextView shows as empty.
            contentTv.setText(textContent);
        }

        // Back dismisses and returns false, so the event is not consumed. Every other key also
        // returns false and keeps its default handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK ){//按下的如果是BACK
                dismiss();
                return false;
            } else {
                return false;
            }
        });

        cancelBt.setOnClickListener(v -> dismiss());

        submitBt.setOnClickListener(v -> {
            // Submit does not dismiss; with no listener it neither plays the sound nor does
            // anything else.
            if (listener != null){
                playSound();
                listener.onClick();
            }
        });

        return view;
    }

    private void initSound(){
        soundPool = new SoundPool.Builder().build();
        // load is asynchronous; a submit before loading ends may play nothing.
        soundID = soundPool.load(getContext(), R.raw.notify, 1);
    }

    private void playSound(){
        // Left volume 0.1, right 0.5, priority 0, no loop, normal rate.
        soundPool.play(soundID, 0.1f , 0.5f, 0, 0, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the pool's resources; the view is already gone by now, so no submit tap can reach
        // playSound afterwards.
        soundPool.release();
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
