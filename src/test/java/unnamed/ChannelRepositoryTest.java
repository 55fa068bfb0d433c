/*
 * Checks two things about the home page's channel data under Robolectric. First,
 * ChannelRepository's singleton publishes a channel list ordered by each channel's sortOrder.
 * Second, a HomeChannelData holding HomeChannel entries survives Java serialization. The first
 * test needs the class-wide stub server in place, and it polls the repository's channels value
 * while running the main looper, because the list arrives asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.HomeChannel;
import com.ralsadex.browser.model.data.HomeChannelData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's channel list, loaded from the content backend's home-channel endpoint. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRepositoryTest {
    /**
     * Being static and a class rule, one stub server wraps every test in the class instead of one
     * per test.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void channelsArriveSortedBySortOrder() throws InterruptedException {
        ArrayList<HomeChannel> channels = null;
        // Polls at most 200 times with a 25 ms sleep after each miss, so the test waits roughly
        // five seconds before failing at the assertNotNull below.
        for (int i = 0; i < 200 && channels == null; i++) {
            // Runs whatever is queued on Robolectric's main looper, where a posted value is
            // delivered, before getValue looks for it.
            shadowOf(Looper.getMainLooper()).idle();
            channels = ChannelRepository.getInstance().channels.getValue();
            if (channels == null) {
                Thread.sleep(25);
            }
        }
        assertNotNull("no channel list arrived", channels);
        List<String> ids = new ArrayList<>();
        for (HomeChannel channel : channels) {
            ids.add(channel.getId());
        }
        // stored news(3), home(1), movies(2): the page shows them by sortOrder
        assertEquals(List.of("home", "movies", "news"), ids.subList(0, 3));
    }

    @Test
    public void channelDataWithItsChannelsCanBeSavedAndReadBack() throws Exception {
        HomeChannel channel = new HomeChannel();
        channel.setId("home");
        channel.setSortOrder(1);
        HomeChannelData data = new HomeChannelData();
        data.setValue(new ArrayList<>(List.of(channel)));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Both HomeChannelData and the HomeChannel inside its list must be Serializable, or
        // writeObject throws NotSerializableException and the test fails.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(data);
        }
        HomeChannelData read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (HomeChannelData) in.readObject();
        }
        assertEquals("home", read.getValue().get(0).getId());
        assertEquals(1, read.getValue().get(0).getSortOrder());
    }
}
