/*
 * Shows text with clickable blanks and an input row below it. setData records each blank's start,
 * end and original text, and showContent turns every recorded range into a ClickableSpan. Tapping
 * a span stores its index in current and opens the input. The button calls fill, which rewrites
 * content, shifts the later ranges and redraws. The values in starts and ends are kept in step
 * with content after every fill.
 */
package com.yy.givehappy.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yy.givehappy.bean.AnswerRange;
import com.yy.givehappy.databinding.LayoutFillBlankBinding;
import com.yy.givehappy.databinding.LayoutInputBinding;

import java.util.List;

/**
 * 填空文字：content 里 ranges 标出的位置（start 含、end 不含）显示为可点的空，
 * 点空后在下方输入框里填写，点按钮填进去；填空为空时恢复原来的下划线。
 */
public class FillBlankView extends LinearLayout {

    private final LayoutFillBlankBinding fillBinding;
    private final LayoutInputBinding inputBinding;

    private String content;
    /**
     * 各空当前在 content 中的位置，以及原来的空白文字
     */
    private int[] starts;
    private int[] ends;
    private String[] blanks;
    /**
     * -1 means no blank is open for editing.
     */
    private int current = -1;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        fillBinding = LayoutFillBlankBinding.inflate(inflater, this, true);
        inputBinding = LayoutInputBinding.inflate(inflater, this, true);
        inputBinding.getRoot().setVisibility(GONE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        fillBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        inputBinding.btnFillBlank.setOnClickListener(v -> {
            if (current >= 0) {
                // The answer is trimmed, and an empty result makes fill put back the blank's
                // original text.
                fill(current, inputBinding.etAnswer.getText().toString().trim());
            }
            current = -1;
            inputBinding.getRoot().setVisibility(GONE);
        });
    }

    public void setData(String content, List<AnswerRange> ranges) {
        this.content = content;
        starts = new int[ranges.size()];
        ends = new int[ranges.size()];
        blanks = new String[ranges.size()];
        for (int i = 0; i < ranges.size(); i++) {
            starts[i] = ranges.get(i).getStart();
            ends[i] = ranges.get(i).getEnd();
            // Range ends are exclusive, as substring expects. A range outside content throws
            // StringIndexOutOfBoundsException here.
            blanks[i] = content.substring(starts[i], ends[i]);
        }
        current = -1;
        inputBinding.getRoot().setVisibility(GONE);
        showContent();
    }

    /**
     * 把第 index 个空换成 answer，后面的空跟着移位
     */
    private void fill(int index, String answer) {
        String text = TextUtils.isEmpty(answer) ? blanks[index] : answer;
        int delta = text.length() - (ends[index] - starts[index]);
        content = content.substring(0, starts[index]) + text + content.substring(ends[index]);
        for (int i = 0; i < starts.length; i++) {
            // Only blanks starting at or after the replaced blank's old end are shifted, and
            // earlier blanks keep their positions. The replaced blank is skipped because its start
            // does not move.
            if (i != index && starts[i] >= ends[index]) {
                starts[i] += delta;
                ends[i] += delta;
            }
        }
        // Its own end moves by delta only after the loop, because the loop compares against the
        // old end.
        ends[index] += delta;
        showContent();
    }

    private void showContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (int i = 0; i < starts.length; i++) {
            final int index = i;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    current = index;
                    String text = content.substring(starts[index], ends[index]);
                    // A blank that still holds its original text opens with an empty input; a
                    // filled blank opens with its answer, ready for editing.
                    inputBinding.etAnswer.setText(text.equals(blanks[index]) ? "" : text);
                    inputBinding.getRoot().setVisibility(VISIBLE);
                    inputBinding.etAnswer.requestFocus();
                }
            }, starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        fillBinding.tvContent.setText(builder);
    }
}
