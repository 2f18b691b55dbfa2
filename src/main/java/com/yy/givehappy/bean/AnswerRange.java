/*
 * Holds a fixed half-open character range with no setters. Start 2 and end 5 cover three
 * characters.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 填空在文字中的位置：[start, end)
 */
public class AnswerRange implements Serializable {

    private int start;
    private int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
