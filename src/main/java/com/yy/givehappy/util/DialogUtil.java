/*
 * Builds and shows a year/month/day picker anchored to the bottom of the screen, made of three
 * WheelView columns from LayoutDialogDateTimeBinding with the hour and minute wheels hidden. The
 * year and month lists are filled once. updateDays rebuilds the day list from the selected year
 * and month, both at start and after each year or month selection. Pressing ensure joins the three
 * selected items with dashes, dismisses the dialog and then hands the Bundle to the listener.
 */
package com.yy.givehappy.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yy.givehappy.databinding.LayoutDialogDateTimeBinding;
import com.yy.givehappy.widget.OnClickCallBackListener;
import com.yy.givehappy.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 弹窗工具
 */
public class DialogUtil {

    /**
     * 可选的年数（到 currentYear 为止）
     */
    private static final int YEAR_COUNT = 100;

    /**
     * 年月日选择弹窗（底部弹出），确定后把 "yyyy-MM-dd" 放在 Bundle 的 "baseInfo" 里回调。
     *
     * @param yearOffset  默认选中 currentYear - yearOffset 年，月、日默认今天
     * @param currentYear 可选的最后一年
     */
    public static void showYearMonthDayDialog(Context context, int yearOffset, String cancelText, String okText,
                                              OnClickCallBackListener listener, int currentYear) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutDialogDateTimeBinding binding = LayoutDialogDateTimeBinding.inflate(LayoutInflater.from(context));
        // 只选年月日
        binding.wheelHour.setVisibility(View.GONE);
        binding.wheelMin.setVisibility(View.GONE);

        // With YEAR_COUNT 100 the list runs from currentYear - 99 up to currentYear inclusive, so
        // the last index, 99, is currentYear.
        int firstYear = currentYear - YEAR_COUNT + 1;
        List<String> years = new ArrayList<>();
        for (int year = firstYear; year <= currentYear; year++) {
            years.add(String.valueOf(year));
        }
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(String.format(Locale.CHINA, "%02d", month));
        }
        Calendar today = Calendar.getInstance();
        binding.wheelYear.setItems(years);
        // Index 99 - yearOffset picks currentYear - yearOffset; for example, yearOffset 18 gives
        // index 81. A negative offset clamps to 99 (currentYear), and an offset of 100 or more
        // clamps to 0 (the first year).
        binding.wheelYear.setSelection(Math.max(0, Math.min(YEAR_COUNT - 1, YEAR_COUNT - 1 - yearOffset)));
        binding.wheelMouth.setItems(months);
        // Calendar.MONTH is zero-based, which matches the index into the 01..12 list.
        binding.wheelMouth.setSelection(today.get(Calendar.MONTH));
        // The day wheel has no items yet. updateDays below fills it, and WheelView.setItems then
        // clamps this index to the month's length; for example, today's index 30 (day 31) in a
        // 30-day month becomes 29.
        binding.wheelDay.setSelection(today.get(Calendar.DAY_OF_MONTH) - 1);
        updateDays(binding);
        // 年、月变了，天数跟着变
        WheelView.OnSelectListener onSelectListener = (wheelView, index) -> updateDays(binding);
        binding.wheelYear.setOnSelectListener(onSelectListener);
        binding.wheelMouth.setOnSelectListener(onSelectListener);

        binding.dialogBar.dialogBtnCancel.setText(cancelText);
        binding.dialogBar.dialogBtnEnsure.setText(okText);
        binding.dialogBar.dialogBtnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.dialogBar.dialogBtnEnsure.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Month and day are zero-padded by their lists; the year is the plain number string.
            bundle.putString("baseInfo", binding.wheelYear.getSelectedItem() + "-"
                    + binding.wheelMouth.getSelectedItem() + "-" + binding.wheelDay.getSelectedItem());
            // The dialog is dismissed before the callback runs, so the listener runs with the
            // dialog already closing.
            dialog.dismiss();
            if (listener != null) {
                listener.onClickCallBack(bundle);
            }
        });

        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom edge at full screen width, with its height set by
            // the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * 按选中的年、月重排天数
     */
    private static void updateDays(LayoutDialogDateTimeBinding binding) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so that only year, month and day 1 are set.
        // getActualMaximum then gives 28 to 31 for that month, for example 29 for February of a
        // leap year.
        calendar.clear();
        calendar.set(Integer.parseInt(binding.wheelYear.getSelectedItem()),
                binding.wheelMouth.getSelectedIndex(), 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= dayCount; day++) {
            days.add(String.format(Locale.CHINA, "%02d", day));
        }
        // setItems keeps the current day index unless it exceeds the new last index.
        binding.wheelDay.setItems(days);
    }
}
