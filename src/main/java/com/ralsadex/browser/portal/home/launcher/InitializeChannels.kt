/*
 * Reads the stored subscription list and, when the test at the top calls for it, rebuilds the list
 * as one sample channel. For every channel in the resulting list, it then saves the logo and
 * starts a program sync. Channel ids are written into the subscriptions before the list is stored
 * again, so later runs read them back.
 */
package com.ralsadex.browser.portal.home.launcher

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.os.AsyncTask
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.Subscription
import unnamed.ChannelIconUtils
import unnamed.DataLoader
import unnamed.LogUtil
import unnamed.PrefsListStore
import unnamed.ProgramSyncTask

/**
 * The launcher's initialise broadcast: puts the app's preview channel into the TV provider when
 * the provider holds fewer channels than the stored subscriptions (or none are stored), gives
 * each channel its logo and queues the program sync for it.
 */
fun Context.initializeChannels() {
    val app = applicationContext
    val key = "com.ralsadex.browser.recommendations.prefs.SUBSCRIPTIONS"
    var channels: List<Subscription> = PrefsListStore.getList(app, key, Subscription::class.java)
    // For example, version 2 with 3 stored subscriptions takes this branch, and so does an empty
    // list. Version 3 with 3 stored subscriptions skips it.
    if (DataLoader.getVersion(app) < channels.size || channels.isEmpty()) {
        var channelTitle = ""
        try {
            // A missing string leaves the title empty instead of stopping the setup.
            channelTitle = app.resources.getString(R.string.portal_browser_channel_title)
        } catch (ignore: Resources.NotFoundException) {
        }
        // Whatever was stored is replaced by this single subscription.
        channels = listOf(Subscription.createSubscription(channelTitle, "Sample Portal", "", R.drawable.icon_welcome))
        for (sub in channels) {
            val id = DataLoader.createChannel(app, sub)
            sub.setChannelId(id)
            TvContract.requestChannelBrowsable(app, id)
        }
        // Stored after the loop, so each saved subscription carries its new channel id.
        PrefsListStore.putList(app, key, channels)
    } else {
        LogUtil.logDebug("Already loaded default channels into the provider")
    }
    // One decoded bitmap serves every channel.
    val logo = BitmapFactory.decodeResource(app.resources, R.drawable.icon_welcome)
    for (sub in channels) {
        ChannelIconUtils.saveIcon(app, sub.channelId, logo)
        // The serial executor runs the syncs one after another, in channel order.
        ProgramSyncTask(1).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, sub)
    }
}
