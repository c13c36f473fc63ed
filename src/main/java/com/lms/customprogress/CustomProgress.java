package com.lms.customprogress;

import android.app.Dialog;
import android.content.Context;

/**
 * Progress dialog shown while a request runs: a spinner on a see-through window.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context, R.style.CustomProgress);
    }

    public static CustomProgress show(Context context) {
        CustomProgress dialog = new CustomProgress(context);
        dialog.setContentView(R.layout.custom_progress);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
