/*
 * Starts activities by class with a plain explicit Intent.
 */
package com.fentafen.temperaturectrl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 描述 ：Intent封装
 */
public class IntentUtils {


    public static void start(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Finishing right after starting removes the caller, so Back does not return to it.
     */
    public static void startAndFinish(Activity context, Class<? extends Activity> cls) {
        context.startActivity(new Intent(context, cls));
        context.finish();
    }

}
