/*
 * Shows a comment box anchored to the bottom of the screen, full width on a transparent window,
 * closed by touching outside. Arguments replyName and replyId switch the title to reply mode; the
 * keyboard's enter action hands the current text to the listener; tapping fullRl toggles the
 * content area between full height and 120dp. newIns keeps one shared instance in a static field,
 * which onDetach clears.
 */
package com.yy.givehappy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.yy.givehappy.R;

public class CommentDialog extends AppCompatDialogFragment {

    private ImageView fullIv;
    private TextView titleTv,replayTv;
    private EditText commentEt;
    private RelativeLayout contentRl,fullRl;
    /**
     * False while contentRl keeps a non-full height, so the first tap on fullRl expands it.
     */
    private boolean isfull = false;
    /**
     * Static, so it outlives any one screen until onDetach clears it.
     */
    private static CommentDialog instance;

    protected DialogSendClickListener listener;

    public DialogSendClickListener getListener() {
        return listener;
    }

    public void setListener(DialogSendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        // Gravity is written into the window's attributes before the dialog is shown, so it opens
        // at the bottom; onStart then sets width and height.
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;

        fullIv = (ImageView) view.findViewById(R.id.fullIv);
        titleTv = (TextView) view.findViewById(R.id.titleTv);
        replayTv = (TextView) view.findViewById(R.id.replayTv);
        contentRl = (RelativeLayout) view.findViewById(R.id.contentRl);
        fullRl = (RelativeLayout) view.findViewById(R.id.fullRl);
        commentEt = (EditText) view.findViewById(R.id.commentEt);
        // The field wraps text and shows at most four lines before scrolling. Its input type has no
        // multi-line flag, so the keyboard shows a send key that arrives as enter (IME_NULL) below.
        commentEt.setMaxLines(4);
        commentEt.setHorizontallyScrolling(false);
        commentEt.setSingleLine(false);
        commentEt.setRawInputType(InputType.TYPE_CLASS_TEXT);
        commentEt.setImeOptions(EditorInfo.IME_ACTION_SEND);

        Bundle args = getArguments();
        if (args != null) {
            String replayName = args.getString("replyName");
            int replayId = args.getInt("replyId");
            // Reply mode needs both a non-empty name and a positive id; getInt gives 0 for a
            // missing key, so a name without replyId keeps the default title.
            if(!TextUtils.isEmpty(replayName) && replayId > 0){
                titleTv.setText("回复给");
                replayTv.setText(replayName);
                replayTv.setVisibility(View.VISIBLE);
            }
        }

        commentEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only IME_NULL sends, and the text is passed as is, empty or not, and is not cleared.
            // Returning false leaves the event to the default handling.
            if(actionId == EditorInfo.IME_NULL){// 提交
                if (listener != null) {
                    listener.onClick(commentEt.getText().toString());
                }
            }
            return false;
        });

        fullRl.setOnClickListener(v -> {
            // Expanding sets MATCH_PARENT height; collapsing sets 120dp converted to pixels, e.g.
            // 240 px at density 2.0. setLayoutParams is called again so the changed height takes
            // effect.
            if(!isfull){
                ViewGroup.LayoutParams layoutParams =  contentRl.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                contentRl.setLayoutParams(layoutParams);
                isfull = true;
            }else {
                isfull = false;
                ViewGroup.LayoutParams layoutParams =  contentRl.getLayoutParams();
                layoutParams.height = dip2px(getActivity(), 120);
                contentRl.setLayoutParams(layoutParams);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is done here, where the dialog and its window exist; the null checks cover
        // a fragment that is not shown as a dialog.
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);// 使点击弹框外部可以使弹框消失
            }
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once removed or destroyed with its screen, the next newIns() makes a new dialog.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Scales by screen density and adds 0.5 before the int cast, rounding a positive result to the
     * nearest pixel: 120 at density 1.5 is 180.5, giving 180.
     */
    private int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }

    /**
     * One instance is created lazily and returned on every later call until it is detached; all
     * callers in between share the same fragment, its listener and its arguments.
     */
    public static CommentDialog newIns(){
        if(instance == null){
            instance = new CommentDialog();
        }
        return instance;
    }

    /**
     * Receives the raw text of the field at the moment enter was pressed.
     */
    public interface DialogSendClickListener{
        void onClick(String commentStr);
    }
}
