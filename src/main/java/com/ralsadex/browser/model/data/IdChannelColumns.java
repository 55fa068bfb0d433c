/*
 * Pairs a list of channel columns with a channel id. homeChannel and isFirstChannel are public
 * fields left for callers to fill in after construction, and toString reports only the list and
 * the id.
 */
package com.ralsadex.browser.model.data;

import java.util.List;

public class IdChannelColumns {
    public List<ChannelColumns> channelColumnsList;
    public String channelId;
    public HomeChannel homeChannel;
    public boolean isFirstChannel = false;

    public IdChannelColumns(List<ChannelColumns> channelColumnsList, String channelId) {
        this.channelColumnsList = channelColumnsList;
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "IdChannelColumns{" +
                "channelColumnsList=" + channelColumnsList +
                ", channelId='" + channelId + '\'' +
                '}';
    }
}
