/*
 * Sends search-engine requests through ServiceLocator2's config repository to the server that
 * StubServer.rule() serves, and checks the returned entity. A complete request gets engine data
 * back; one with an empty zone gets code 400 and no data. requestSearchEngine returns the entity
 * directly, so no looper idling is needed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.api.SearchEngineApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkBaseTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void searchEngineRequestReachesTheContentHost() {
        SearchEngineApi.Entity entity = ServiceLocator2.getInstance().getConfigRepository()
                .requestSearchEngine("820066", "ru", "TCL-Smart TV", "ru");
        // The engine name comes from the server's answer for these arguments.
        assertEquals("Yandex", entity.getData().getEngineName());
    }

    @Test
    public void requiredFieldIsSentEvenWhenEmpty() {
        // zone is @Required: sent as "", so the server names it as missing instead of the
        // request leaving it out.
        SearchEngineApi.Entity entity = ServiceLocator2.getInstance().getConfigRepository()
                .requestSearchEngine("820066", "", "TCL-Smart TV", "en");
        // The 400 code is read from the parsed entity, not from an exception.
        assertEquals(400, entity.getCode());
        assertNull(entity.getData());
    }
}
