package com.selrivia.practiceapp.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Base of the app's screens: the screen's context for toasts, its header text and a progress
 * dialog.
 */
public class BaseUI extends Activity {
    protected Context mContext;
    protected TextView header_tv;
    private ProgressDialog mProgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void progDialogShow(String msg) {
        if (mProgDialog == null)
            mProgDialog = new ProgressDialog(this);
        mProgDialog.setMessage(msg);
        mProgDialog.show();
    }

    public void progDialogDismiss() {
        if (mProgDialog != null && mProgDialog.isShowing())
            mProgDialog.dismiss();
    }
}
