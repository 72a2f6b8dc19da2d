// Stand-in for yzq's zxing library CaptureActivity (not served by any registry): the camera scanner
// is a device, so this is a plain screen (built in code) with a text field and a confirm button;
// confirm returns the typed text as Constant.CODED_CONTENT with RESULT_OK, back returns
// RESULT_CANCELED.
package com.yzq.zxinglibrary.android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        EditText codeEt = new EditText(this);
        codeEt.setHint("请输入二维码内容");
        root.addView(codeEt, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        Button confirmBtn = new Button(this);
        confirmBtn.setText(android.R.string.ok);
        confirmBtn.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(Constant.CODED_CONTENT, codeEt.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(confirmBtn, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        setContentView(root);
    }
}
