package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.middleware.MiddleWareApiImpl;
import com.ralsadex.browser.model.data.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubsTest {

    @Test
    public void registryHandsOutOneMiddleWareImplementation() {
        MiddleWareApi api = ServiceLocator3.get(MiddleWareApi.class);
        assertTrue(api instanceof MiddleWareApiImpl);
        assertSame(api, ServiceLocator3.getService(MiddleWareApi.class));

        api.updateZone("de");
        assertEquals("de", api.getZone());
        assertTrue(api.isEurope());
        assertTrue(api.isReportForbidByDefault());
        assertEquals("8.20.066", api.getFormatAppVersion());
    }

    @Test(expected = IllegalArgumentException.class)
    public void registryRefusesAnInterfaceWithoutComponent() {
        ServiceLocator3.get(Runnable.class);
    }

    @Test
    public void cookieSwitchIsStoredInTheUserConfigRow() {
        ServiceLocator2.getInstance().getAccountManager().setAcceptCookies(true);
        UserConfig stored = LitePal.find(UserConfig.class, 1L);
        assertTrue(stored.isAccessCookies());

        ServiceLocator2.getInstance().getAccountManager().setAcceptCookies(false);
        assertFalse(LitePal.find(UserConfig.class, 1L).isAccessCookies());
    }
}
