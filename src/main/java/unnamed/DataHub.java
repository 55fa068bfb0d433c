/*
 * Bundles many unrelated callback, encoder and factory roles into one class, and the int type
 * picks the behaviour inside the methods that branch: Glide resource encoding (raw ByteBuffer or
 * GIF), component creation, Lottie JSON value parsing and measurement flag lookup. Static helpers
 * query website-filter and play-source rows through LitePal, map a code to a fixed number and
 * build a fixed settings object. Several interface methods are inert: they return their input or
 * null, do nothing, or throw UnsupportedOperationException. Instances with fixed types are kept as
 * constants, alongside a lazily created instance of type 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.common.collect.ImmutableList;
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.litepal.LitePal;

public final class DataHub implements AeadCipher, ComponentFactory2, TimeSource, ResourceEncoder, StringResolver, Downsampler.DecodeCallbacks, ExtractorOutput, Callback6, Converter, ValueConsumer, CompletionListener, ValueProvider {
    /**
     * Null until ensureInstance first runs.
     */
    public static DataHub instance;
    public static final DataHub INSTANCE_1 = new DataHub(1);
    public static final DataHub INSTANCE_2 = new DataHub(2);
    public static final DataHub INSTANCE_3 = new DataHub(3);
    public static final DataHub INSTANCE_4 = new DataHub(4);
    public static final DataHub INSTANCE_5 = new DataHub(5);
    public static final DataHub INSTANCE_24 = new DataHub(24);
    public static final DataHub INSTANCE_25 = new DataHub(25);
    public static final DataHub INSTANCE_26 = new DataHub(26);
    public static final DataHub INSTANCE_27 = new DataHub(27);
    public static final DataHub INSTANCE_28 = new DataHub(28);
    public static final DataHub INSTANCE_29 = new DataHub(29);
    /**
     * Chooses the branch in encode, createComponent, parse and provideValue; it is set once, in
     * the constructor.
     */
    public final int type;

    /**
     * Type 15 is not named by any case, so it falls to the default branch of every switch; the two
     * locals are built and then discarded.
     */
    public DataHub() {
        this.type = 15;
        ImmutableList defaultList = ImmutableList.of();
        MediaItem.RequestMetadata mediaItemRequest = MediaItem.RequestMetadata.EMPTY;
    }

    public DataHub(int i) {
        this.type = i;
    }

    /**
     * The argument is ignored. The expiry is one hour (3600000 ms) after the current wall-clock
     * time, and every other value is fixed.
     */
    public static CachedSettings buildConfig(FlexibleCallbackHandler flexibleCallbackHandler) {
        return new CachedSettings(System.currentTimeMillis() + 3600000, new HpkeAeadParams(8, false), new FeatureFlagSet(true, false, false), 10.0d, 1.2d, 60);
    }

    public static List getApprovedWebsites() {
        // Matches only rows whose isApproved column holds "1", returning them as WebsiteFilterItem
        // objects.
        return LitePal.where("isApproved =?", "1").find(WebsiteFilterItem.class);
    }

    public static List getBlockedWebsites() {
        return LitePal.where("isBlocked =?", "1").find(WebsiteFilterItem.class);
    }

    /**
     * Maps a code to a fixed number, e.g. 7 gives 192000, and 6 and 18 both give 768000. Unlisted
     * codes such as 13 or 19 call BundleHelper.fail and return 0 if that call returns.
     */
    public static int getBitrate(int i) {
        switch (i) {
            case 5:
                return 80000;
            case 6:
            case 18:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            case 20:
                return 63750;
            default:
                BundleHelper.fail();
                return 0;
        }
    }

    public static PlaySourceItem findPlaySourceByDomain(String str) {
        // Sorting by date descending puts the newest row for the domain at index 0; a null or
        // empty result is logged and yields null.
        List find = LitePal.where("domain = ?", str).order("date DESC").find(PlaySourceItem.class);
        if (find != null && !find.isEmpty()) {
            return (PlaySourceItem) find.get(0);
        }
        Log.d("PlaySourceModel", "getPlaySourceOfDomain: null");
        return null;
    }

    public static List<PlaySourceItem> getPlaySources() {
        // Returns only rows not marked deleted, newest first.
        return LitePal.where("isDeleted = ?", "0").order("date DESC").find(PlaySourceItem.class);
    }

    /**
     * Synchronized on the class, so concurrent first callers create a single instance.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new DataHub(0);
        }
    }

    /**
     * This object accepts no extractor output: track, seekMap and endTracks each throw.
     */
    @Override
    public TrackOutput track(int id, int trackType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekMap playback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public long adjustTime(long time) {
        // An identity mapping: the time comes back unchanged.
        return time;
    }

    // The uptime clock: milliseconds since boot, sleep included.
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public String resolve(String str, String str2) {
        return null;
    }

    @Override
    public CachedSettings parseSettings(FlexibleCallbackHandler flexibleCallbackHandler, JSONObject json) {
        return buildConfig(flexibleCallbackHandler);
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // Type 7 expects a ByteBuffer. Every other type expects a Resource wrapping a
        // GifDrawable, and a mismatch throws ClassCastException. Write failures return false
        // instead of throwing and are logged only at DEBUG or WARN level.
        switch (this.type) {
            case 7:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                boolean written;
                try {
                    ByteBufferUtil.toFile(byteBuffer, file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                    written = false;
                }
                return written;
            default:
                boolean encoded;
                try {
                    // Writes the GifDrawable's underlying buffer to the file.
                    ByteBufferUtil.toFile(((GifDrawable) ((Resource) obj).get()).getBuffer(), file);
                    encoded = true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    encoded = false;
                }
                return encoded;
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Same strategy for every options value: the GIF's source data is written.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public Object createComponent(ComponentRegistry2 componentRegistry2) {
        switch (this.type) {
            case 4:
                // Type 4 copies the registered ComparableItem set into a list so it can be sorted;
                // after sorting with DEFAULT_ORDER, the first element is the one passed to
                // LanguageRecognizer.
                Set creators = componentRegistry2.setOf(CacheKeyPart.forClass(ComparableItem.class));
                ArrayList arrayList = new ArrayList(creators);
                // Fails with this message on an empty set, before get(0) could throw an index
                // error.
                PreconditionUtils.checkStateWithMessage("No delegate creator registered.", !arrayList.isEmpty());
                Collections.sort(arrayList, SortComparator.DEFAULT_ORDER);
                return new LanguageRecognizer((Context) componentRegistry2.get(Context.class), (ComparableItem) arrayList.get(0));
            default:
                // The fetched RequiredComponent is unused; the result is always a new
                // ConfigurableHelper(0).
                RequiredComponent requiredComponent = (RequiredComponent) componentRegistry2.get(RequiredComponent.class);
                return new ConfigurableHelper(0);
        }
    }

    @Override
    public void onDone(Serializable serializable) {
    }

    @Override
    public void onObtainBounds() {
    }

    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
    }

    @Override
    public Object parse(JsonReader jsonReader2, float scale) throws IOException {
        // Type 2 delegates to Lottie's IntegerParser; every other type reads a ScaleXY point.
        switch (this.type) {
            case 2:
                return IntegerParser.INSTANCE.parse(jsonReader2, scale);
            default:
                // Accepts a bare pair or an array. Each coordinate is divided by 100 and scaled,
                // e.g. x 50 with scale 2 gives 1.0.
                boolean isArray = jsonReader2.peek() == JsonReader.Token.BEGIN_ARRAY;
                if (isArray) {
                    jsonReader2.beginArray();
                }
                float x = (float) jsonReader2.nextDouble();
                float y = (float) jsonReader2.nextDouble();
                // Any values after the first two are skipped, so an array such as [50, 80, 0]
                // still reaches its end before endArray.
                while (jsonReader2.hasNext()) {
                    jsonReader2.skipValue();
                }
                if (isArray) {
                    jsonReader2.endArray();
                }
                return new ScaleXY((x / 100.0f) * scale, (y / 100.0f) * scale);
        }
    }

    @Override
    public void onValue(Object obj) {
        // Only the cast happens here, and a value that is not a String throws ClassCastException.
        String str = (String) obj;
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public NodeFactory convert(ConvertInput convertInput) {
        // Builds the Uri-to-InputStream entry from the input and wraps it in a
        // DelegatingNodeFactory.
        return new DelegatingNodeFactory(convertInput.build(Uri.class, InputStream.class), 0);
    }

    @Override
    public Object provideValue() {
        // Each case reads one flag from FlagFactory with the default shown. Defaults are 100000
        // events, 1800000 ms (30 minutes), 86400000 ms (24 hours) and 604800000 ms (7 days). Types
        // other than 25 through 28 all get the last flag.
        switch (this.type) {
            case 25: {
                // Each branch touches MeasurementFlags.ALL and calls SUPPLIER.get() before reading
                // its flag; both results are discarded.
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                // The default value is the comma-separated string gclid,gbraid,gad_campaignid.
                return (String) FlagFactory.INSTANCE.createStringFlag(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
            }
            case 26: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                // The flag is stored as a long, but here it is cast to int, so this branch returns
                // an Integer rather than a Long.
                return Integer.valueOf((int) ((Long) FlagFactory.INSTANCE.createLongFlag(20, 100000L, "measurement.store.max_stored_events_per_app").get()).longValue());
            }
            case 27: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.createLongFlag(41, 1800000L, "measurement.sgtm.batch.retry_interval").get();
            }
            case 28: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.createLongFlag(5, 86400000L, "measurement.config.cache_time").get();
            }
            default: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.createLongFlag(34, 604800000L, "measurement.upload.refresh_blacklisted_config_interval").get();
            }
        }
    }
}
