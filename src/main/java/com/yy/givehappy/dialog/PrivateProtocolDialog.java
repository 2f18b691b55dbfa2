/*
 * Shows a modal notice asking the user to accept the user agreement and the privacy policy, with
 * the two bracketed titles in the text turned into blue links that open AgreementActivity. The
 * host activity is captured in onAttach and is used by both links, the decline button and the
 * preference write, so it only exists once the fragment is attached. Declining dismisses the
 * dialog and finishes the host activity. Accepting stores a preference flag, dismisses, and then
 * calls the optional DialogClickListener. Every key except back is swallowed while the dialog is
 * shown.
 */
package com.yy.givehappy.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.yy.givehappy.block.agreement.AgreementActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;

/**
 * 隐私协议dialog
 */
public class PrivateProtocolDialog extends DialogFragment {
    /**
     * Set in onAttach and null before that; the decline handler checks for null before calling
     * finish(), but the links and the accept handler pass it on as is.
     */
    private Activity act;
    private Button cancelBt, submitBt;
    private TextView contentTv;

    /**
     * Callback fired only after the user accepts and the dialog is dismissed; it may stay null, in
     * which case accepting just closes the dialog.
     */
    public interface DialogClickListener {
        void onClick();
    }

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

        // A theme of 0 keeps the default dialog theme and only removes the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_private_protocol, container, false);
        // Clears the window's own background so only the inflated layout is drawn over the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelBt = view.findViewById(R.id.cancelBt);
        submitBt = view.findViewById(R.id.submitBt);
        contentTv = view.findViewById(R.id.contentTv);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("        予快为了更好地保护您的隐私和信息安全，根据国家相关法律规定和国家标准更新了《用户服务协议》和《隐私政策条款》，请您在使用前务必仔细阅读并透彻理解。若您同意更新后的隐私政策和用户协议，请点击同意并开始使用我们的产品和服务，我们会全力保护您的个人信息安全。");

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Both spans start the same activity from the attached host, passing 3 for this
                // link and 2 for the privacy link below.
                AgreementActivity.start(act, 3);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去掉下划线
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.start(act, 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去掉下划线
            }
        };

        // The offsets depend on the exact text, including its eight leading spaces: index 45 is
        // the first 《, so [46,52) covers the six characters of the first title and [55,61) the six
        // of the second. Any edit before or inside the titles shifts both ranges.
        sb.setSpan(userAgreementSpan, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(privacyPolicySpan, 55, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(sb);

        // The colour spans reuse the clickable ranges. The final setText shows both kinds of span
        // together, and LinkMovementMethod is what lets taps reach the ClickableSpans.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#1D84E0")), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#1D84E0")), 55, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(sb);

        //返回键交给dialog处理，其余按键拦截
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);

        // Declining closes the dialog and also finishes the host activity, when one is attached.
        cancelBt.setOnClickListener(v -> {
            dismiss();
            if (act != null) {
                act.finish();
            }
        });
        submitBt.setOnClickListener(v -> {
            // The flag is written before dismiss and before the listener runs, so code in the
            // callback comes after the save.
            SharedPreferencesUtil.savePreferences(act, "protocol", "protocol", "show");
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
        return view;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.act = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
