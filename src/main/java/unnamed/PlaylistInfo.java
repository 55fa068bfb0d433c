/*
 * Describes a parsed playlist. The constructor wraps each group of renditions in an unmodifiable
 * list and builds uris, the distinct URIs of variants, audios, subtitles, closed captions and
 * images, in that order. copyWith uses selectItems to build a narrower playlist from track
 * selections, keeping only the selected variants, subtitles and closed captions.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PlaylistInfo extends MediaPlaylist {
  
  public final List audios;
  public final List images;
  public final List variants;
  
  public final List subtitles;
  public final List sessionData;
  public final List extras;
  public final List uris;
  public final List closedCaptions;
  
  public final AudioFormat drmInitData;
  
  public final Map params;

  /**
   * Shared empty instance; its session data is an empty list and its drmInitData is null.
   */
  public static final PlaylistInfo EMPTY = new PlaylistInfo("", Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST,
      null, Collections.EMPTY_LIST, false, Collections.EMPTY_MAP, Collections.EMPTY_LIST);
  
  public PlaylistInfo(String baseUri, List urlList, List variantInfos, List audios,
      List subtitles, List closedCaptions, List images, AudioFormat drmInitData,
      List sessionDatas, boolean hasIndependentSegments, Map params, List extras) {
    super(urlList, baseUri, hasIndependentSegments);
    
    // Keeps first-seen order and drops repeats, so variants with URIs a and a plus an audio with b
    // give [a, b].
    ArrayList uriList = new ArrayList();
    for (int i = 0; i < variantInfos.size(); i++) {
      Uri uri = ((VariantEntry) variantInfos.get(i)).uri;
      if (!uriList.contains(uri)) {
        uriList.add(uri);
      }
    }
    
    addUrisUnique(audios, uriList);
    addUrisUnique(subtitles, uriList);
    addUrisUnique(closedCaptions, uriList);
    addUrisUnique(images, uriList);
    
    // These are read-only views, so later changes to the caller's lists still show through.
    this.uris = Collections.unmodifiableList(uriList);
    this.variants = Collections.unmodifiableList(variantInfos);
    this.audios = Collections.unmodifiableList(audios);
    this.subtitles = Collections.unmodifiableList(subtitles);
    this.closedCaptions = Collections.unmodifiableList(closedCaptions);
    this.images = Collections.unmodifiableList(images);
    this.drmInitData = drmInitData;
    // Null session data stays null rather than becoming an empty list.
    this.sessionData = sessionDatas != null ? Collections.unmodifiableList(sessionDatas) : null;
    this.params = Collections.unmodifiableMap(params);
    this.extras = Collections.unmodifiableList(extras);
  }
  
  public static void addUrisUnique(List entries, ArrayList uniqueUris) {
    
    for (int index = 0; index < entries.size(); index++) {
      Uri uri = ((UriEntry)entries.get(index)).uri;
      
      if (!uniqueUris.contains(uri)) {
        uniqueUris.add(uri);
      }
    }
  }
  
  public static ArrayList selectItems(int type, List items, List selections) {
    ArrayList result = new ArrayList(selections.size());
    
    // Output follows item order, not selection order, and the break adds each item at most once:
    // selections (0,2) and (0,0) over variants v0 to v2 give [v0, v2].
    for (int index = 0; index < items.size(); index++) {
      Object item = items.get(index);
      
      for (int j = 0; j < selections.size(); j++) {
        TrackSelection selection = (TrackSelection) selections.get(j);
        if (selection.groupIndex == type && selection.trackIndex == index) {
          result.add(item);
          break;
        }
      }
    }
    
    return result;
  }
  
  @Override
  public final Object copyWith(List list) {
    // Group 0 selects variants, group 1 subtitles and group 2 closed captions; the copy gets empty
    // audio and image lists.
    ArrayList deltas = selectItems(0, variants, list);
    ArrayList deltas2 = selectItems(1, subtitles, list);
    return new PlaylistInfo(baseUri, urlList, deltas, Collections.emptyList(), deltas2, selectItems(2, closedCaptions, list), Collections.emptyList(), drmInitData, sessionData, hasIndependentSegments, params, extras);
  }
}
