/*
 * Lazily created singleton that parses M3U playlist streams into M3uBean channel records.
 * parsePlaylist reads the stream line by line. It pairs each #EXTINF line with the next line when
 * that line ends in .m3u8 or .ts. Each attribute string is then turned into an M3uBean by
 * parseExtinfLine and stamped with the playlist name, source URL and stream URL. The constructor
 * only sets up the inherited OkHttp client with ten-second timeouts and retry on connection
 * failure.
 */
package unnamed;

import android.text.TextUtils;

import com.ralsadex.browser.model.data.ExtinfBean;
import com.ralsadex.browser.model.data.M3uBean;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class M3uParser extends HttpClientBase
{
    public static volatile M3uParser instance;

    public M3uParser() {
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        final TimeUnit seconds = TimeUnit.SECONDS;
        final OkHttpClient.Builder readTimeout = builder.readTimeout(10L, seconds);
        final TimeUnit seconds2 = TimeUnit.SECONDS;
        // The 10000 ms connect timeout matches the ten-second read and write timeouts.
        final OkHttpClient.Builder connectTimeout = readTimeout.writeTimeout(10L, seconds2).connectTimeout(10000L, TimeUnit.MILLISECONDS).retryOnConnectionFailure(true);
        client = connectTimeout.build();
    }

    public static M3uBean parseExtinfLine(final String s) {
        if (s != null && !TextUtils.isEmpty((CharSequence)s)) {
            // Splitting on double quotes puts each attribute value right after the segment holding
            // its key. For example, tvg-name="News" group-title="TV",News splits into tvg-name=,
            // News, group-title=, TV and ,News. A key in the last segment has no value after it,
            // and get(i + 1) throws IndexOutOfBoundsException.
            final List asList = Arrays.asList(s.split("\""));
            final M3uBean m3uBean = new M3uBean();
            for (int i = 0; i < asList.size(); ++i) {
                final String s2 = (String)asList.get(i);
                if (s2.contains("tvg-name=")) {
                    m3uBean.setTitle((String)asList.get(i + 1));
                }
                else if (s2.contains("tvg-logo=")) {
                    m3uBean.setLogo((String)asList.get(i + 1));
                }
                else if (s2.contains("group-title=")) {
                    m3uBean.setGroupName((String)asList.get(i + 1));
                }
                else {
                    // Every segment without a known key, including value segments already read,
                    // overwrites the title with its commas removed, so the last such segment wins.
                    // In the example the title passes through News and TV and ends as News.
                    m3uBean.setTitle(((String)asList.get(i)).replace(",", ""));
                }
            }
            return m3uBean;
        }
        return null;
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance, even when threads
     * race.
     */
    public static M3uParser getInstance() {
        if (M3uParser.instance == null) {
            synchronized (M3uParser.class) {
                if (M3uParser.instance == null) {
                    M3uParser.instance = new M3uParser();
                }
            }
        }
        return M3uParser.instance;
    }

    public final ArrayList parsePlaylist(final InputStream inputStream, final String playListName, final String iptvUrl) {
        final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        final ArrayList<M3uBean> list = new ArrayList<M3uBean>();
        final ArrayList<ExtinfBean> list2 = new ArrayList<ExtinfBean>();
        try {
            try {
                while (true) {
                    final String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (!line.startsWith("#") || !line.startsWith("#EXTINF:")) {
                        continue;
                    }
                    // Only lines starting with #EXTINF: get this far, and substring(8) drops that
                    // eight-character prefix.
                    final String substring = line.substring(8);
                    // The stream URL is always the very next line. If it isn't a .m3u8 or .ts URL,
                    // the pair is dropped and that line is not checked again as an #EXTINF line.
                    final String line2 = bufferedReader.readLine();
                    if (TextUtils.isEmpty((CharSequence)line2) || (!line2.endsWith(".m3u8") && !line2.endsWith(".ts"))) {
                        continue;
                    }
                    list2.add(new ExtinfBean(substring, line2));
                }
                for (int i = 0; i < list2.size(); ++i) {
                    final ExtinfBean extinfBean = list2.get(i);
                    if (extinfBean != null) {
                        final M3uBean extinfLine = parseExtinfLine(extinfBean.getExtinf());
                        if (extinfLine == null) {
                            continue;
                        }
                        extinfLine.setIptvUrl(iptvUrl);
                        extinfLine.setPlayListName(playListName);
                        extinfLine.setVideoUrl(extinfBean.getVideoUrl());
                        list.add(extinfLine);
                    }
                }
            }
            catch (Exception ex) {
                // An Exception stops parsing. Channels already converted are still returned, so a
                // failure while reading yields an empty list.
                ex.printStackTrace();
            }
        }
        catch (Throwable t) {
            // Throwables that aren't Exceptions close the readers and are rethrown.
            try {
                bufferedReader.close();
                inputStreamReader.close();
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            throw t;
        }
        // Closing the BufferedReader also closes the wrapped reader and the caller's stream.
        try {
            bufferedReader.close();
            inputStreamReader.close();
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
        // The count logged is of raw #EXTINF pairs, which exceeds the returned size when
        // parseExtinfLine yields null.
        LogUtil.logDebug("analysisM3UResponse: ******* " + list2.size());
        return list;
    }
}
