/*
 * Shows an AlertDialog with a title and a list of items; a click dismisses it and passes the
 * item's index to the listener as which.
 */
package com.fentafen.temperaturectrl.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * 列表选择对话框，点击一项即回调其下标
 */
public class ListAlertDialog {

    public void show(Context context, @StringRes int title, DialogInterface.OnClickListener listener, String[] items) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .show();
    }
}
