/*
 * Shows a short text message in a custom-themed dialog that closes itself. A one-shot timer
 * started in onCreate dismisses it 2000 ms after creation, and each key or touch event reposts a
 * delayed handler message that dismisses it 2000 ms after the latest input; whichever fires first
 * closes the dialog.
 */
package com.ralsadex.browser.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralsadex.browser.R;

import java.util.Timer;
import java.util.TimerTask;

public class BrowserToast extends Dialog {

    private String mContent;
    private TextView tv_content;
    /**
     * Message code the handler treats as a dismiss request; any other code is ignored.
     */
    private final int HANDLER_MSG_CLEAN_ZD = 5;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_CLEAN_ZD:
                    dismiss();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public BrowserToast(Context context, String content) {
        super(context, R.style.Theme_CustomDialog);
        // The text is only stored here and is applied in onCreate, once the layout exists.
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_toast);
        tv_content = (TextView)findViewById(R.id.content);
        tv_content.setText(mContent);
        // The timer's thread runs the task once, and cancel then ends that thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask(){
            @Override
            public void run() {
                dismiss();
                t.cancel();
            }
        }, 2000);
    }

    // Any key or touch input restarts the delayed dismiss message.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Message message = new Message();
        // Removing pending messages first keeps at most one dismiss queued, so a burst of keys
        // closes the dialog 2000 ms after the last.
        handler.removeMessages(HANDLER_MSG_CLEAN_ZD);
        message.what = HANDLER_MSG_CLEAN_ZD;
        handler.sendMessageDelayed(message, 2000);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Message message = new Message();
        // Touch input gets the same reset as key input.
        handler.removeMessages(HANDLER_MSG_CLEAN_ZD);
        message.what = HANDLER_MSG_CLEAN_ZD;
        handler.sendMessageDelayed(message, 2000);
        return super.dispatchTouchEvent(ev);
    }
}
