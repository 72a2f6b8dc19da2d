/*
 * Builds a dialog of five DatePickerView wheels over one Calendar parsed from a yyyy-MM-dd HH:mm
 * string. Each wheel writes its chosen value back into that calendar, and the select button
 * formats the calendar in the same pattern for the handler. bindRange wires two text fields to
 * open this picker on their own text.
 */
package com.fentafen.temperaturectrl.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.fentafen.temperaturectrl.databinding.CustomDatePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择框(custom_date_picker)：年、月、日、时、分五个滚轮，确定后把 yyyy-MM-dd HH:mm 交给回调
 */
public class CustomDatePicker {

    public static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * 起止时间两栏：先填最近一天，点一栏选它的时间，选定后 onChange
     */
    public static void bindRange(TextView start, TextView end, Runnable onChange) {
        long now = System.currentTimeMillis();
        // Start defaults to exactly 24 hours before the current time, and end to now.
        start.setText(DateUtil.format(new Date(now - DateUnit.DAY.getMillis()), FORMAT));
        end.setText(DateUtil.format(new Date(now), FORMAT));
        for (TextView tv : new TextView[]{start, end}) {
            // The picker opens at the field's current text, so that text has to keep the FORMAT
            // pattern for parsing.
            tv.setOnClickListener(v -> show(v.getContext(), tv.getText().toString(), time -> {
                tv.setText(time);
                onChange.run();
            }));
        }
    }

    public static void show(Context context, String time, ResultHandler handler) {
        CustomDatePickerBinding binding = CustomDatePickerBinding.inflate(LayoutInflater.from(context));
        Calendar calendar = DateUtil.parse(time, FORMAT).toCalendar();
        int year = calendar.get(Calendar.YEAR);
        // For a preset year y, the wheel lists y-4 through y, five entries.
        wheel(binding.yearPv, year - 4, year, calendar, Calendar.YEAR, 0);
        // Calendar.MONTH is 0-based, so offset 1 shows January as 01 and subtracts 1 again when
        // the value is written back.
        wheel(binding.monthPv, 1, 12, calendar, Calendar.MONTH, 1);
        // 日子固定 1～31，超出当月的日子顺延到下月
        wheel(binding.dayPv, 1, 31, calendar, Calendar.DAY_OF_MONTH, 0);
        wheel(binding.hourPv, 0, 23, calendar, Calendar.HOUR_OF_DAY, 0);
        wheel(binding.minutePv, 0, 59, calendar, Calendar.MINUTE, 0);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        binding.tvCancle.setOnClickListener(v -> dialog.dismiss());
        binding.tvSelect.setOnClickListener(v -> {
            dialog.dismiss();
            handler.handle(DateUtil.format(calendar.getTime(), FORMAT));
        });
        dialog.show();
    }

    /**
     * 一个滚轮：from～to 两位数，选中 calendar 的 field(+offset)，滑动后写回 calendar
     */
    private static void wheel(DatePickerView view, int from, int to, Calendar calendar, int field, int offset) {
        List<String> data = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            data.add(String.format("%02d", i));
        }
        view.setData(data);
        // Index is the field value plus offset minus from: month 0 (January) gives 0 + 1 - 1,
        // index 0.
        view.setSelected(calendar.get(field) + offset - from);
        view.setOnSelectListener(text -> calendar.set(field, Integer.parseInt(text) - offset));
    }
}
