/*
 * Wraps a non-cancelable AlertDialog around the downloading layout. Callers show it once, then
 * feed byte counts to update, which sets the 0–100 bar and the percent in the title and dismisses
 * the dialog when done is true.
 */
package com.fentafen.temperaturectrl.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.databinding.DialogDownloadingBinding;

/**
 * 强制更新时的下载进度对话框，不可取消，下载完成后关闭
 */
public class DownloadingDialog {

    private final Context context;
    private final DialogDownloadingBinding binding;
    private final AlertDialog dialog;

    public DownloadingDialog(Context context) {
        this.context = context;
        binding = DialogDownloadingBinding.inflate(LayoutInflater.from(context));
        binding.pb.setMax(100);
        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void update(long readLength, long contentLength, boolean done) {
        // Percent of bytes read, truncated: 512 of 2048 bytes gives 25.
        int progress = (int) (readLength * 100.0f / contentLength);
        binding.pb.setProgress(progress);
        binding.tvDownloadTitle.setText(context.getString(R.string.app_updating) + " " + progress + "%");
        if (done) {
            dialog.dismiss();
        }
    }
}
