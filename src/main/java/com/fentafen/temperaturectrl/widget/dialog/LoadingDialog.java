/*
 * Static helpers around a titleless Dialog with the loading layout: one builds and shows it with a
 * message, one dismisses it if still showing, and one swaps its message.
 */
package com.fentafen.temperaturectrl.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.databinding.DialogLoadingBinding;

/**
 * 加载中对话框：转圈加提示文字
 */
public class LoadingDialog {

    public static Dialog createLoadingDialogAndShow(Context context, String msg, boolean cancelable) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        binding.tipTextView.setText(msg);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        // Touches outside never close it; only the back key can, and only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * null or an already closed dialog is fine.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * May be called off the main thread; the text is set on the main thread.
     */
    public static void changeText(Dialog dialog, String msg) {
        // The view is looked up on the calling thread; only the setText is posted to the main
        // looper, so it happens later, not during this call.
        TextView tipTextView = dialog.findViewById(R.id.tipTextView);
        new Handler(Looper.getMainLooper()).post(() -> tipTextView.setText(msg));
    }
}
