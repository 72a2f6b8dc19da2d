/*
 * Small app-wide helpers: language choice, a check of function codes stored through SPUtils, URL
 * detection used by WebViewActivity, random colours with a brightness floor and a ready-made
 * dialog for a missing function.
 */
package com.fentafen.temperaturectrl.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;

import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 获取当前语言
     */
    public static String getCurrentLanguage(){
        // Any default language whose code contains "zh" maps to "zh"; every other one falls back
        // to "en".
        if (Locale.getDefault().getLanguage().contains("zh")) {
            return "zh";
        }
        return "en";
    }

    /***
     * 是否不包含功能
     */
    public static boolean noFunction(Context context, String code){
        String functionCodes = SPUtils.getString(context, "functionCodes");
        String[] split = StrUtil.split(functionCodes, ",");

        // With no stored codes, every function counts as missing.
        if (ArrayUtil.isEmpty(split)){
            return true;
        }

        return !ArrayUtil.contains(split,code);
    }

    public static boolean isUrl(String url) {
        Pattern urlPattern = Pattern.compile("^(http|https)://[^\\s]+", Pattern.CASE_INSENSITIVE);
        return urlPattern.matcher(url).matches();
    }

    public static int randomColor(double minF) {
        Random random = new Random();
        double r = random.nextDouble();
        double g = random.nextDouble();
        double b = random.nextDouble();

        // While all three channels sit below minF, all are raised by the gap to the largest. For
        // example, minF 0.5 with 0.25, 0.125 and 0.0625 becomes 0.5, 0.375 and 0.3125, giving
        // rgb(127, 95, 79).
        while (r < minF && g < minF && b < minF) {
            double sup = minF - Math.max(r, Math.max(g, b));
            r = Math.min(r + sup, 1);
            g = Math.min(g + sup, 1);
            b = Math.min(b + sup, 1);
        }

        return Color.rgb((int)(r * 255), (int)(g * 255), (int)(b * 255));
    }


    public static String getFunctionCodes(String functionCodes) {
       return functionCodes;
    }


    /**
     * The dialog is only built, not shown; its button just dismisses it.
     */
    public static AlertDialog getFunctionCheckAlertDialog(Context context){
        return new AlertDialog.Builder(context).setTitle(R.string.tip).setMessage("所属采购商未开通此功能，请联系采购商开通").setPositiveButton(R.string.confirm, (dialog, which) -> {
            dialog.dismiss();
        }).create();
    }
}
