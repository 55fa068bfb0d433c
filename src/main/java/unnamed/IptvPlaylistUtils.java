/*
 * Static helpers with separate jobs: checking that creation extras can support a saved state
 * handle, turning an Xtream live stream into an M3uBean that keeps stored sharing fields, and
 * deciding whether a named feature is on. The three keys are what validateExtras reads from the
 * extras map.
 */
package unnamed;

import android.os.Bundle;

import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.litepal.LitePal;

public abstract class IptvPlaylistUtils {
    public static final FlexibleCallbackHandler savedStateRegistryOwnerKey = new FlexibleCallbackHandler(18);
    public static final ConfigurableHelper viewModelStoreOwnerKey = new ConfigurableHelper(18);
    public static final ExtrasKey defaultArgsKey = new ExtrasKey(18);

    /**
     * Throws IllegalArgumentException if the saved state registry owner, view model store owner or
     * view model key is missing; the default args bundle may be null. It then needs the registry
     * to contain a component registered under the SavedStateHandlesProvider key, and throws
     * IllegalStateException if the scan ends without one.
     */
    public static final void validateExtras(CreationExtras creationExtras) {
        LinkedHashMap map = creationExtras.map;
        SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) map.get(savedStateRegistryOwnerKey);
        if (savedStateRegistryOwner == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        }
        if (((ViewModelStoreOwner) map.get(viewModelStoreOwnerKey)) == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
        }
        Bundle bundle = (Bundle) map.get(defaultArgsKey);
        String str = (String) map.get(NoOpProvider.viewModelKey);
        if (str == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`");
        }
        SavedStateRegistry savedStateRegistry = savedStateRegistryOwner.getSavedStateRegistry();
        savedStateRegistry.getClass();
        Iterator it = savedStateRegistry.components.iterator();
        while (true) {
            ObserverIterator observerIterator = (ObserverIterator) it;
            if (observerIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) observerIterator.next();
                entry.getClass();
                String key = (String) entry.getKey();
                StateProvider provider = (StateProvider) entry.getValue();
                // Any other component is skipped; the first match ends the check successfully.
                if (!ObjectUtils.isEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    continue;
                }
                return;
            }
            throw new IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
        }
    }

    /**
     * Returns null for a null stream. Otherwise it copies name, icon, bookmark and the stream and
     * login objects, builds the playback URL through IptvXtreamApi, and uses that URL to find a
     * previously stored bean.
     */
    public static M3uBean buildM3uBean(LoginInfo loginInfo, LiveStream liveStream) {
        if (liveStream != null) {
            M3uBean m3uBean = new M3uBean();
            m3uBean.setTitle(liveStream.getName());
            m3uBean.setLogo(liveStream.getStreamIcon());
            m3uBean.setVideoUrl(IptvXtreamApi.getInstance(AppGlobals.getApplication()).getUrl(loginInfo, liveStream));
            m3uBean.setBookMark(liveStream.getBookmark());
            m3uBean.setStreamInfo(liveStream);
            m3uBean.setLoginInfo(loginInfo);
            // Synchronous LitePal query on the calling thread; its first row with the same
            // videoUrl supplies community, share, subscribe and shared category and country
            // values, so those survive rebuilding the bean.
            M3uBean m3uBean2 = (M3uBean) LitePal.where("videoUrl = ? ", m3uBean.getVideoUrl()).findFirst(M3uBean.class);
            if (m3uBean2 != null) {
                m3uBean.setCommunityId(m3uBean2.getCommunityId());
                m3uBean.setShareStatus(m3uBean2.getShareStatus());
                m3uBean.setSubscribeStatus(m3uBean2.isSubscribeStatus());
                m3uBean.setSharedCategoryId(m3uBean2.getSharedCategoryId());
                m3uBean.setSharedCountryCode(m3uBean2.getSharedCountryCode());
            }
            return m3uBean;
        }
        return null;
    }

    /**
     * Every feature whose name equals str is collected, since several may share a name. An unknown
     * name is reported through Errors.report and yields false; otherwise the result is true if any
     * match is enabled or overridden, so one disabled and one overridden match gives true.
     */
    public static boolean isFeatureAvailable(String str) {
        BaseFeature baseFeature = FeatureFlags.instance;
        Collection<Feature> unmodifiableCollection = Collections.unmodifiableSet(Feature.ALL_FEATURES);
        HashSet hashSet = new HashSet();
        for (Feature feature : unmodifiableCollection) {
            if (feature.name.equals(str)) {
                hashSet.add(feature);
            }
        }
        if (hashSet.isEmpty()) {
            Errors.report("Unknown feature ".concat(str));
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            Feature feature2 = (Feature) it.next();
            if (feature2.isEnabled() || feature2.isOverridden()) {
                return true;
            }
        }
        return false;
    }
}
