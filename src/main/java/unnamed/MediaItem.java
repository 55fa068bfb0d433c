/*
 * Immutable description of a playable item: an id plus clipping, optional local, live, metadata
 * and request settings. Items come either from the constructor or from fromUri, which fills every
 * setting except the URI with empty defaults. buildUpon copies the values back into a
 * MediaItemBuilder for editing. Equality and hashing use the same six fields and leave out
 * playbackLocalConfiguration.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/** Describes a media item: its id, optional local configuration and playback settings. */
public final class MediaItem implements Bundleable {

  /** An item with an empty id and no local configuration. */
  public static final MediaItem EMPTY;

  /**
   * The Bundle keys are base-36 strings of 0 to 4, which are simply "0" through "4".
   */
  public static final String FIELD_MEDIA_ID;
  public static final String FIELD_LOCAL_CONFIGURATION;
  public static final String FIELD_LIVE_CONFIGURATION;
  public static final String FIELD_MEDIA_METADATA;
  public static final String FIELD_CLIPPING_PROPERTIES;

  public static final BundleCreator CREATOR;

  /** The media identifier. */
  public final String mediaId;

  /** Optional local configuration. */
  public final LocalConfiguration localConfiguration;

  /** Same value as {@link #localConfiguration}; ignored for equals and hashcode. */
  public final LocalConfiguration playbackLocalConfiguration;

  /** The live playback configuration. */
  public final LiveConfiguration liveConfiguration;

  /** The media metadata. */
  public final MediaMetadata mediaMetadata;

  /** The configuration for clipping media. */
  public final ClippingConfiguration clippingConfiguration;

  /** The request metadata. */
  public final RequestMetadata requestMetadata;

  static {
    ClippingBuilder clippingBuilder = new ClippingBuilder();
    ImmutableValueMap headers = EmptyValueMap.EMPTY;
    ImmutableValueList forcedKeys = ImmutableValueList.EMPTY;
    List streamKeys = Collections.EMPTY_LIST;
    ImmutableValueList subtitles = ImmutableValueList.EMPTY;
    RequestMetadata emptyRequest = RequestMetadata.EMPTY;
    // These live settings are the same five values that fromUri uses, so both paths start from one
    // set of live defaults.
    EMPTY =
        new MediaItem(
            "",
            new ClippingConfiguration(clippingBuilder),
            null,
            new LiveConfiguration(
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                -3.4028235E38F,
                -3.4028235E38F),
            MediaMetadata.EMPTY,
            emptyRequest);
    int sdkInt = Util.SDK_INT;
    FIELD_MEDIA_ID = Integer.toString(0, Character.MAX_RADIX);
    FIELD_LOCAL_CONFIGURATION = Integer.toString(1, Character.MAX_RADIX);
    FIELD_LIVE_CONFIGURATION = Integer.toString(2, Character.MAX_RADIX);
    FIELD_MEDIA_METADATA = Integer.toString(3, Character.MAX_RADIX);
    FIELD_CLIPPING_PROPERTIES = Integer.toString(4, Character.MAX_RADIX);
    CREATOR = new BundleCreator(29);
  }

  /**
   * No argument is checked here. hashCode later calls hashCode on every argument except
   * localConfiguration, so only localConfiguration may be null.
   */
  public MediaItem(
      String mediaId,
      ClippingConfiguration clippingConfiguration,
      LocalConfiguration localConfiguration,
      LiveConfiguration liveConfiguration,
      MediaMetadata mediaMetadata,
      RequestMetadata requestMetadata) {
    this.mediaId = mediaId;
    this.localConfiguration = localConfiguration;
    this.playbackLocalConfiguration = localConfiguration;
    this.liveConfiguration = liveConfiguration;
    this.mediaMetadata = mediaMetadata;
    this.clippingConfiguration = clippingConfiguration;
    this.requestMetadata = requestMetadata;
  }

  /**
   * Creates a {@link MediaItem} for the given URI. A null URI gives an item without local
   * configuration.
   */
  public static MediaItem fromUri(String uri) {
    ClippingBuilder clippingBuilder = new ClippingBuilder();
    ImmutableValueMap headers = EmptyValueMap.EMPTY;
    ImmutableValueList forcedKeys = ImmutableValueList.EMPTY;
    List streamKeys = Collections.EMPTY_LIST;
    ImmutableValueList subtitles = ImmutableValueList.EMPTY;
    RequestMetadata emptyRequest = RequestMetadata.EMPTY;
    Uri parsedUri;
    // Only a null string skips parsing. Any other string, even an empty one, is parsed into a Uri
    // and gets a LocalConfiguration with no stream keys, no subtitles and its other optional parts
    // null.
    if (uri == null) {
      parsedUri = null;
    } else {
      parsedUri = Uri.parse(uri);
    }
    LocalConfiguration localConfiguration =
        parsedUri != null
            ? new LocalConfiguration(parsedUri, null, null, null, streamKeys, subtitles)
            : null;
    // The id is always the empty string, whatever the URI.
    return new MediaItem(
        "",
        new ClippingConfiguration(clippingBuilder),
        localConfiguration,
        new LiveConfiguration(
            -9223372036854775807L,
            -9223372036854775807L,
            -9223372036854775807L,
            -3.4028235E38F,
            -3.4028235E38F),
        MediaMetadata.EMPTY,
        emptyRequest);
  }

  /** Returns a builder initialized with the values of this instance. */
  public final MediaItemBuilder buildUpon() {
    // Every builder part is first set to a default. The clipping, id, metadata, live and request
    // values are then overwritten from this item, and the local values only when they are present.
    MediaItemBuilder builder = new MediaItemBuilder();
    builder.clippingBuilder = new ClippingBuilder();
    builder.drmBuilder = new DrmConfigurationBuilder();
    builder.streamKeys = Collections.EMPTY_LIST;
    builder.subtitles = ImmutableValueList.EMPTY;
    builder.liveBuilder = new LiveConfigurationBuilder();
    builder.requestMetadata = RequestMetadata.EMPTY;
    // The clipping values are copied field by field into a new builder, so later edits on the
    // builder do not change this item's clipping configuration.
    ClippingBuilder clipping = new ClippingBuilder(0);
    ClippingValues values = this.clippingConfiguration;
    clipping.startPositionMs = values.startPositionMs;
    clipping.endPositionMs = values.endPositionMs;
    clipping.relativeToLiveWindow = values.relativeToLiveWindow;
    clipping.relativeToDefaultPosition = values.relativeToDefaultPosition;
    clipping.startsAtKeyFrame = values.startsAtKeyFrame;
    builder.clippingBuilder = clipping;
    builder.mediaId = mediaId;
    builder.mediaMetadata = this.mediaMetadata;
    builder.liveBuilder = liveConfiguration.buildUpon();
    builder.requestMetadata = requestMetadata;
    LocalConfiguration local = this.localConfiguration;
    // Without local configuration, uri, mimeType and customCacheKey keep their builder defaults.
    // The DRM builder is a fresh one unless the local configuration carries DRM settings.
    if (local != null) {
      builder.mimeType = local.mimeType;
      builder.uri = local.uri;
      builder.streamKeys = local.streamKeys;
      builder.subtitles = local.subtitles;
      builder.drmBuilder = local.drmConfiguration != null
          ? local.drmConfiguration.buildUpon() : new DrmConfigurationBuilder();
      builder.customCacheKey = local.customCacheKey;
    }
    return builder;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaItem)) {
      return false;
    }
    MediaItem other = (MediaItem) obj;
    // All fields except clippingConfiguration go through Util.areEqual; clippingConfiguration is
    // compared by calling equals on this item's own value.
    return Util.areEqual(mediaId, other.mediaId)
        && clippingConfiguration.equals(other.clippingConfiguration)
        && Util.areEqual(localConfiguration, other.localConfiguration)
        && Util.areEqual(liveConfiguration, other.liveConfiguration)
        && Util.areEqual(mediaMetadata, other.mediaMetadata)
        && Util.areEqual(requestMetadata, other.requestMetadata);
  }

  @Override
  public final int hashCode() {
    // Combines the six equality fields with the multiply-by-31 scheme and treats a null
    // localConfiguration as 0, so items that are equal also hash alike.
    int result = mediaId.hashCode();
    result = 31 * result + (localConfiguration != null ? localConfiguration.hashCode() : 0);
    result = 31 * result + liveConfiguration.hashCode();
    result = 31 * result + clippingConfiguration.hashCode();
    result = 31 * result + mediaMetadata.hashCode();
    result = 31 * result + requestMetadata.hashCode();
    return result;
  }

}
