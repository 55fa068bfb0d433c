/*
 * Takes messages from the MessageReceiver callback and, only when b_2.a() returns true, turns the
 * JSON "data" field into a MobilePush. It then emits that MobilePush on the PublishSubject in
 * field f of the e9_2 that the bb.a_2.d() instance keeps in c. The handler and the subject are
 * each created once and reused for later messages.
 */
package com.ralsadex.browser.portal.home.receiver;

import com.google.android.gms.internal.pal.e9_2;
import com.ralsadex.browser.model.data.MobilePush;
import com.ralsadex.ff.component.utils.common.b_2;
import com.ralsadex.ff.component.utils.common.h_2;
import com.ralsadex.ff.component.utils.common.j_2;
import com.ralsadex.messageforthird.MessageReceiver;

import fc.a_2;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends MessageReceiver {
    @Override
    public final void onMessageReceived(String message) {
        a_2.a("onReceivedMessage:" + message);
        if (b_2.a()) {
            bb.a_2 manager = bb.a_2.d();
            if (manager.c == null) {
                manager.c = new e9_2();
            }
            e9_2 pushHandler = manager.c;
            Objects.requireNonNull(pushHandler);
            j_2.g(3, "explorer_oversea", "sendMobilePushData:" + message);
            // An empty message, which MessageReceiver sends when "appdata" is missing, publishes
            // nothing but still reaches the final call.
            if (message != null && message.length() != 0) {
                try {
                    MobilePush push = h_2.a(new JSONObject(message).optString("data"), MobilePush.class);
                    // lazily create the subject that publishes mobile push data
                    if ((PublishSubject) pushHandler.f == null) {
                        pushHandler.f = PublishSubject.create();
                    }
                    ((PublishSubject) pushHandler.f).onNext(push);
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
            a_2.a("sendMobilePushData:" + message);
        }
    }
}
