/*
 * Accepts only broadcasts with the "com.ralsadex.messagebox.messageforThird" action and hands
 * their "appdata" string extra to the subclass. Because onReceive is final, subclasses cannot skip
 * this filter.
 */
package com.ralsadex.messageforthird;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public abstract class MessageReceiver extends BroadcastReceiver {

    public abstract void onMessageReceived(String message);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if(intent !=null && "com.ralsadex.messagebox.messageforThird".equals(intent.getAction())){
            String data = intent.getStringExtra("appdata");
            Log.d("MessageForThird","data:"+data);
            // A missing or empty extra is passed on as "", so implementations never get null from
            // here.
            if(!TextUtils.isEmpty(data)){
                onMessageReceived(data);
            }else{
                onMessageReceived("");
            }
        }

    }
}
