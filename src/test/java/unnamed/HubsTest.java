/*
 * Exercises the component registries. @Component names an impl class and an initiator, optionally
 * one it depends on. ServiceLocator3.attachAll must attach dependencies first and refuse cycles,
 * and get and getService must hand out one shared implementation. The account manager from
 * ServiceLocator2 must store the cookie switch in the LitePal UserConfig row with id 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.middleware.MiddleWareApiImpl;
import com.ralsadex.browser.model.data.UserConfig;
import com.ralsadex.component.arch.annotation.Component;
import com.ralsadex.component.arch.core.IComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubsTest {
    /**
     * Shared by both impls: each attach() appends its own name, so the list records the attach
     * order.
     */
    static final List<String> attachOrder = new ArrayList<>();

    /**
     * First depends on test:second, so Second's impl must attach before First's. The impl is named
     * in binary form, with $ for the nested class, as class loading by name needs.
     */
    @Component(impl = "unnamed.HubsTest$FirstImpl", initiatorName = "test:first", initiatorDependsOn = "test:second")
    public interface First extends IComponent {
    }

    @Component(impl = "unnamed.HubsTest$SecondImpl", initiatorName = "test:second")
    public interface Second extends IComponent {
    }

    /**
     * LoopA and LoopB depend on each other, so no attach order exists. attachAll answers with
     * IllegalStateException.
     */
    @Component(impl = "unnamed.HubsTest$FirstImpl", initiatorName = "test:loopA", initiatorDependsOn = "test:loopB")
    public interface LoopA extends IComponent {
    }

    @Component(impl = "unnamed.HubsTest$SecondImpl", initiatorName = "test:loopB", initiatorDependsOn = "test:loopA")
    public interface LoopB extends IComponent {
    }

    /**
     * One class serves both First and LoopA, so either attaches as "first".
     */
    public static class FirstImpl implements First, LoopA {
        @Override
        public void attach(Application application, Map<String, String> map) {
            attachOrder.add("first");
        }

        @Override
        public void detach() {
        }
    }

    public static class SecondImpl implements Second, LoopB {
        @Override
        public void attach(Application application, Map<String, String> map) {
            attachOrder.add("second");
        }

        @Override
        public void detach() {
        }
    }

    @Test
    public void appStartAttachedTheComponents() {
        // FrameMvp's attach initialises ARouter; without it getInstance() throws InitException.
        ARouter.getInstance();
    }

    @Test
    public void componentsAttachAfterTheOnesTheyDependOn() {
        ServiceLocator3.attachAll(First.class, Second.class);
        // Passed as First then Second, yet attached as second then first, because of the
        // dependency.
        assertEquals(Arrays.asList("second", "first"), attachOrder);
    }

    @Test(expected = IllegalStateException.class)
    public void componentsDependingOnEachOtherAreRefused() {
        ServiceLocator3.attachAll(LoopA.class, LoopB.class);
    }

    @Test
    public void registryHandsOutOneMiddleWareImplementation() {
        MiddleWareApi api = ServiceLocator3.get(MiddleWareApi.class);
        assertTrue(api instanceof MiddleWareApiImpl);
        // get and getService must return the very same object.
        assertSame(api, ServiceLocator3.getService(MiddleWareApi.class));

        // After updateZone("de"), the zone reads back and counts as European.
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
        // The row is read straight from the database after each change, so the switch must be
        // written there, not only kept in memory.
        UserConfig stored = LitePal.find(UserConfig.class, 1L);
        assertTrue(stored.isAccessCookies());

        ServiceLocator2.getInstance().getAccountManager().setAcceptCookies(false);
        assertFalse(LitePal.find(UserConfig.class, 1L).isAccessCookies());
    }
}
