/*
 * Bundles the data for one subscribable channel entry on the main page: its column description, an
 * optional list of personalized recommendations, a list of most-visited items, its subscription
 * data, a subscribed flag and an int view type. It is a plain holder with no persistence and no
 * validation. The lists are stored by reference exactly as the caller passes them.
 */
package com.ralsadex.browser.model.data.mainpage;

import com.ralsadex.browser.model.data.ChannelColumns;
import com.ralsadex.browser.model.data.HomeSubscribeBean;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;

import java.util.List;

public class SubscribeChannelBean {

    private ChannelColumns channelColumns;
    private List<PersonalizedRecommendBean> recommendList;
    private List<MostVisitedItem> mostVisitedList;
    private HomeSubscribeBean homeSubscribeBean;
    /**
     * Starts false, so a newly built bean reads as unsubscribed until setSubscribed(true) is
     * called.
     */
    private boolean isSubscribed = false;
    /**
     * viewType defaults to 0 and is stored without any range check; its meaning is set entirely by
     * whoever fills in this bean.
     */
    private int viewType;

    public ChannelColumns getChannelColumns() {
        return channelColumns;
    }

    public void setChannelColumns(ChannelColumns channelColumns) {
        this.channelColumns = channelColumns;
    }

    public List<PersonalizedRecommendBean> getRecommendList() {
        return recommendList;
    }

    /**
     * The list reference is kept as it is, so later changes the caller makes to that list show
     * through getRecommendList. A null list is also accepted.
     */
    public void setRecommendList(List<PersonalizedRecommendBean> recommendList) {
        this.recommendList = recommendList;
    }


    public List<MostVisitedItem> getMostVisitedList() {
        return mostVisitedList;
    }

    public void setMostVisitedList(List<MostVisitedItem> mostVisitedList) {
        this.mostVisitedList = mostVisitedList;
    }

    public HomeSubscribeBean getHomeSubscribeBean() {
        return homeSubscribeBean;
    }

    public void setHomeSubscribeBean(HomeSubscribeBean homeSubscribeBean) {
        this.homeSubscribeBean = homeSubscribeBean;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }
}
