/*
 * Holds one home-page subscription channel bean; toString prints that bean, followed by fixed text
 * for the channel, column, exposure and index fields.
 */
package unnamed;

import com.ralsadex.browser.model.data.HomeSubscribeBean;

public final class SubscribeItemRow {
    public HomeSubscribeBean homeChannel;

    @Override
    public final String toString() {
        return "SubscribeItemRow{" +
                "homeChannel=" + homeChannel +
                ", channelId='null', channelName='null', columnId='null', columnName='null', isExposed=true, index=0}";
    }
}
