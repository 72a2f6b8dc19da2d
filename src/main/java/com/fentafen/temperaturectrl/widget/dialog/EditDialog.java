/*
 * Shows a one-field AlertDialog built from a fresh binding on every call; the shorter show
 * overloads default to no hint and plain input. The confirm button passes the field's text to the
 * listener, while cancel or dismissal calls nothing.
 */
package com.fentafen.temperaturectrl.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.databinding.DialogEtBinding;

/**
 * 单行输入对话框，确定后把输入的文字交给回调
 */
public class EditDialog {

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    public void show(Context context, String text, OnConfirmListener listener) {
        show(context, text, null, listener);
    }

    public void show(Context context, String text, String hint, OnConfirmListener listener) {
        show(context, text, hint, listener, false);
    }

    /**
     * @param hint    shown above the input (e.g. the allowed range), so it stays visible while the field holds text
     * @param numeric true for signed decimal input
     */
    public void show(Context context, String text, String hint, OnConfirmListener listener, boolean numeric) {
        DialogEtBinding binding = DialogEtBinding.inflate(LayoutInflater.from(context));
        EditText etDialog = binding.etDialog;
        if (numeric) {
            // Signed decimal keyboard and input, e.g. -12.5; without this flag the layout's own
            // input type stays.
            etDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        etDialog.setText(text);
        // The cursor goes to the end of the prefilled text, so typing appends rather than
        // inserting at the start.
        etDialog.setSelection(etDialog.length());
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.tip)
                .setView(binding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) ->
                        listener.onConfirm(etDialog.getText().toString().trim()));
        // A null or empty hint leaves the dialog without a message.
        if (!TextUtils.isEmpty(hint)) {
            builder.setMessage(hint);
        }
        builder.show();
    }
}
