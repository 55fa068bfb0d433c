/*
 * One class fills many unrelated callback roles. The constructor that made an instance decides its
 * role, and everything lives in kind and the two untyped slots, primary and secondary. Each method
 * casts the slots to the types its role needs, so calling a method that belongs to another role
 * throws ClassCastException. Several roles reuse a scratch object kept in a slot: the bounds
 * criteria, the byte readers and the int array. Except for the synchronized methods, one instance
 * must not be used from overlapping calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteProgram;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.SectionReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ralsadex.browser.R;

import io.reactivex.exceptions.Exceptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.SerializationException;
import org.jsoup.nodes.Node;

/**
 * Library-internal cases split off from SimpleSqlQuery (Glide, ExoPlayer, Firebase installations,
 * Crashlytics and datatransport, jsoup, androidx.sqlite, Retrofit, recyclerview, constraintlayout
 * and Play services copies); the app builds against the real libraries, so this copy stays out.
 */
public final class SimpleSqlQueryLibraryCases
  implements StatusListener,
  Callback,
  SuccessContinuation,
  LoadCallback,
  Downsampler.DecodeCallbacks,
  SegmentIndex,
  SectionPayloadReader
{
  /**
   * The methods never check kind; they decide only by casting the slots. kind is read only by
   * toString.
   */
  public final int kind;
  /**
   * What the slots hold depends on the role, for example a LayoutHelper and its
   * ViewBoundsCriteria, a Resources and a package name, or an int array and its GapEntry list.
   */
  public Object primary;
  public Object secondary;
  
  /**
   * Kind 15 starts with an empty key list and map, and kind 18 with a cache of 1000 and a pool of
   * 10.
   */
  public SimpleSqlQueryLibraryCases(int paramInt)
  {
    kind = paramInt;
    // Any kind other than 15 or 18 leaves both slots null, so such an instance needs its slots set
    // before use.
    switch (paramInt)
    {
    case 15: 
      primary = new ArrayList();
      secondary = new HashMap();
      return;
    case 18: 
      primary = new LruCache(1000L);
      // The thread-safe pool keeps at most 10 idle DigestHolder objects and builds a new one with
      // the constructor reference when it is empty.
      secondary = FactoryPools.threadSafe(10, DigestHolder::new);
      return;
    }
  }
  
  /**
   * Stores both slots as given. Used by roles whose objects come from the caller, such as a
   * LoadData with its SourceGenerator or a Retrofit callback with its HttpCall.
   */
  public SimpleSqlQueryLibraryCases(int paramInt, Object paramObject1, Object paramObject2)
  {
    kind = paramInt;
    primary = paramObject1;
    secondary = paramObject2;
  }
  
  /**
   * Scans children from paramFromIndex toward paramToIndex, which is excluded, in either
   * direction. The first child matching paramPreferredFlags is returned at once. Otherwise the
   * last child seen that matches paramAcceptableFlags is returned, or null. Flags of 0 skip that
   * test.
   */
  public View findViewWithinBounds(int paramFromIndex, int paramToIndex, int paramPreferredFlags, int paramAcceptableFlags)
  {
    ViewBoundsCriteria localViewBoundsCriteria = (ViewBoundsCriteria)secondary;
    LayoutHelper localLayoutHelper = (LayoutHelper)primary;
    // The parent bounds are read once, before the loop, so they stay fixed for the whole scan.
    int parentStart = localLayoutHelper.getParentStart();
    int parentEnd = localLayoutHelper.getParentEnd();
    // A smaller paramToIndex makes the loop walk downward. Equal indexes run no iterations and
    // return null.
    int step = paramToIndex > paramFromIndex ? 1 : -1;
    View localView = null;
    // Example: scanning from 5 to 2 visits children 5, 4 and 3. If child 4 matches the preferred
    // flags it is returned at once. Otherwise, with acceptable matches at 5 and 3, the result is
    // child 3, the last one seen.
    for (; paramFromIndex != paramToIndex; paramFromIndex += step)
    {
      View localChild = localLayoutHelper.getChildAt(paramFromIndex);
      int childStart = localLayoutHelper.getChildStart(localChild);
      int childEnd = localLayoutHelper.getChildEnd(localChild);
      // The criteria in secondary are shared and overwritten for each child, so calls on one
      // instance must not overlap.
      localViewBoundsCriteria.parentStart = parentStart;
      localViewBoundsCriteria.parentEnd = parentEnd;
      localViewBoundsCriteria.childStart = childStart;
      localViewBoundsCriteria.childEnd = childEnd;
      if (paramPreferredFlags != 0)
      {
        localViewBoundsCriteria.flags = paramPreferredFlags;
        if (localViewBoundsCriteria.boundsMatch()) {
          return localChild;
        }
      }
      if (paramAcceptableFlags != 0)
      {
        localViewBoundsCriteria.flags = paramAcceptableFlags;
        if (localViewBoundsCriteria.boundsMatch()) {
          // Not returned yet, because a later child may still match the preferred flags.
          localView = localChild;
        }
      }
    }
    return localView;
  }
  
  /**
   * Resolves the persisted file once and keeps it in primary. The check repeated inside the lock
   * keeps two threads from both resolving it.
   */
  public File getInstallationFile()
  {
    if ((File)primary == null) {
      synchronized (this)
      {
        if ((File)primary == null)
        {
          // The persistence key is part of the file name, so each distinct key gets its own file.
          String str = "PersistedInstallation." + ((InstallationContext)secondary).getPersistenceKey() + ".json";
          InstallationContext localInstallationContext = (InstallationContext)secondary;
          localInstallationContext.checkNotDeleted();
          // The no-backup directory is preferred. A file that already exists there is used as is.
          File localNoBackupDir = localInstallationContext.context.getNoBackupFilesDir();
          File localFile = new File(localNoBackupDir, str);
          primary = localFile;
          if (localFile.exists()) {
            return (File)primary;
          }
          InstallationContext localInstallationContext1 = (InstallationContext)secondary;
          localInstallationContext1.checkNotDeleted();
          File localFilesDir = localInstallationContext1.context.getFilesDir();
          File localFile1 = new File(localFilesDir, str);
          // Otherwise a file in the regular files directory is moved over. If the move fails, the
          // old file is returned for this call only; primary already holds the no-backup path, so
          // later calls return that path. When neither file exists, the no-backup path is returned
          // for a file not yet written.
          if ((localFile1.exists()) && (!localFile1.renameTo((File)primary)))
          {
            Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
            return localFile1;
          }
        }
      }
    }
    return (File)primary;
  }
  
  /**
   * primary records each key once, in first-use order, and getResourceClasses walks keys in that
   * order. The returned list is the one stored in the map, so adding to it registers entries.
   */
  public synchronized List getOrCreateEntries(String paramString)
  {
    if (!((ArrayList)primary).contains(paramString)) {
      ((ArrayList)primary).add(paramString);
    }
    // A missing list is created and stored, so after this call the key never maps to null.
    List localList = (List)((HashMap)secondary).get(paramString);
    if (localList == null)
    {
      localList = new ArrayList();
      ((HashMap)secondary).put(paramString, localList);
    }
    return localList;
  }
  
  /**
   * Returns a new list on every call, empty when no entry qualifies. Example: with paramClass1
   * FileInputStream and paramClass2 Object, an entry with dataClass InputStream and resourceClass
   * Bitmap qualifies and adds Bitmap.
   */
  public synchronized ArrayList getResourceClasses(Class paramClass1, Class paramClass2)
  {
    ArrayList localArrayList = new ArrayList();
    for (String str : (ArrayList<String>)primary)
    {
      List localList = (List)((HashMap)secondary).get(str);
      // A key with no map entry is skipped rather than treated as an error.
      if (localList == null) {
        continue;
      }
      for (DecoderEntry localResourceEntry : (List<DecoderEntry>)localList) {
        // An entry qualifies when paramClass1 is assignable to its dataClass and its resourceClass
        // is assignable to paramClass2. Each resource class is listed once, at its first match.
        if ((localResourceEntry.dataClass.isAssignableFrom(paramClass1)) && (paramClass2.isAssignableFrom(localResourceEntry.resourceClass)) && (!localArrayList.contains(localResourceEntry.resourceClass))) {
          localArrayList.add(localResourceEntry.resourceClass);
        }
      }
    }
    return localArrayList;
  }
  
  /**
   * Returns the hex form of the key's digest and caches it in primary. The cache lock is not held
   * while hashing, so two threads missing the same key may both hash it and both put the result.
   */
  public String getSafeKey(DigestUpdatable paramDigestUpdatable)
  {
    String str;
    synchronized ((LruCache)primary)
    {
      str = (String)((LruCache)primary).get(paramDigestUpdatable);
    }
    if (str == null)
    {
      // Digest holders are pooled. The finally block returns the holder even when updateDigest
      // throws.
      DigestHolder localDigestHolder = (DigestHolder)((Pools.Pool)secondary).acquire();
      // A pool hit returns a used holder, so updateDigest must be given a digest that is ready for
      // new input.
      try
      {
        paramDigestUpdatable.updateDigest(localDigestHolder.digest);
        str = com.bumptech.glide.util.Util.sha256BytesToHex(localDigestHolder.digest.digest());
      }
      finally
      {
        ((Pools.Pool)secondary).release(localDigestHolder);
      }
    }
    synchronized ((LruCache)primary)
    {
      ((LruCache)primary).put(paramDigestUpdatable, str);
      return str;
    }
  }
  
  /**
   * Looks the name up as a string resource in the package held in secondary. Returns null instead
   * of throwing when no such resource exists.
   */
  public String getString(String paramString)
  {
    // secondary is the package that getIdentifier searches, set by the Context constructor.
    String str = (String)secondary;
    Resources localResources = (Resources)primary;
    int i = localResources.getIdentifier(paramString, "string", str);
    if (i == 0) {
      return null;
    }
    return localResources.getString(i);
  }
  
  /**
   * Stores the entry as JSON. Failures are caught here and not reported, so the caller cannot tell
   * whether the file changed.
   */
  public void persist(InstallationEntry paramInstallationEntry)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject();
      // These key names must match the ones readPersistedInstallation reads back; renaming one
      // here without changing it there makes that field read as its default.
      localJSONObject.put("Fid", paramInstallationEntry.fid);
      // Status is stored as an index from SupportUtils.ordinalOf, and the reader maps it back
      // through SupportUtils.values(5).
      localJSONObject.put("Status", SupportUtils.ordinalOf(paramInstallationEntry.registrationStatus));
      // A null value here removes that key from the JSON, because JSONObject.put with null drops
      // the name; the reader then falls back to null for it.
      localJSONObject.put("AuthToken", paramInstallationEntry.authToken);
      localJSONObject.put("RefreshToken", paramInstallationEntry.refreshToken);
      localJSONObject.put("TokenCreationEpochInSecs", paramInstallationEntry.tokenCreationEpochInSecs);
      localJSONObject.put("ExpiresInSecs", paramInstallationEntry.expiresInSecs);
      localJSONObject.put("FisError", paramInstallationEntry.fisError);
      InstallationContext localInstallationContext = (InstallationContext)secondary;
      localInstallationContext.checkNotDeleted();
      // The JSON is written whole to a temporary file. The target is never opened for writing
      // directly; it is only replaced by the rename.
      File localFile = File.createTempFile("PersistedInstallation", "tmp", localInstallationContext.context.getFilesDir());
      FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
      // getBytes with a charset name can throw UnsupportedEncodingException, an IOException, so
      // the catch below covers it too.
      localFileOutputStream.write(localJSONObject.toString().getBytes("UTF-8"));
      localFileOutputStream.close();
      // getInstallationFile may run the one-time move before the rename.
      if (!localFile.renameTo(getInstallationFile())) {
        throw new IOException("unable to rename the tmpfile to PersistedInstallation");
      }
    }
    catch (JSONException | IOException localException) {}
  }
  
  /**
   * Tests one view against the fixed flag set 24579, using the same shared criteria as
   * findViewWithinBounds.
   */
  public boolean isViewPartiallyVisible(View paramView)
  {
    ViewBoundsCriteria localViewBoundsCriteria = (ViewBoundsCriteria)secondary;
    LayoutHelper localLayoutHelper = (LayoutHelper)primary;
    // Only the fixed flag set decides the result; there is no separate acceptable test as in
    // findViewWithinBounds.
    int j = localLayoutHelper.getParentStart();
    int k = localLayoutHelper.getParentEnd();
    int m = localLayoutHelper.getChildStart(paramView);
    int n = localLayoutHelper.getChildEnd(paramView);
    localViewBoundsCriteria.parentStart = j;
    localViewBoundsCriteria.parentEnd = k;
    localViewBoundsCriteria.childStart = m;
    localViewBoundsCriteria.childEnd = n;
    localViewBoundsCriteria.flags = 24579;
    return localViewBoundsCriteria.boundsMatch();
  }
  
  /**
   * Shifts slots from paramInt1 onward up by paramInt2 and fills the opened slots with -1. The
   * array keeps its length, so the last paramInt2 values drop off the end. Example: with length
   * 11, insertGap(3, 2) moves slots 3..8 to 5..10 and sets 3 and 4 to -1. Nothing happens when the
   * array is null or paramInt1 is past its end.
   */
  public void insertGap(int paramInt1, int paramInt2)
  {
    int[] arrayOfInt = (int[])primary;
    if ((arrayOfInt != null) && (paramInt1 < arrayOfInt.length))
    {
      // i is the first slot after the gap, where the value that was at paramInt1 ends up.
      int i = paramInt1 + paramInt2;
      // Grows the array first so that slot paramInt1 + paramInt2 exists.
      ensureCapacity(i);
      int[] arrayOfInt1 = (int[])primary;
      // ensureCapacity has made the length greater than i, so the copy length is at least 1.
      // System.arraycopy handles the overlapping source and destination as if through a temporary
      // copy.
      System.arraycopy(arrayOfInt1, paramInt1, arrayOfInt1, i, arrayOfInt1.length - paramInt1 - paramInt2);
      Arrays.fill((int[])primary, paramInt1, i, -1);
      List localList = (ArrayList)secondary;
      if (localList != null) {
        // Entries at or after the gap move with their slots.
        for (int j = localList.size() - 1; j >= 0; j--)
        {
          GapEntry localGapEntry = (GapEntry)((ArrayList)secondary).get(j);
          int k = localGapEntry.position;
          // Example: after insertGap(3, 2), an entry at 3 moves to 5 and an entry at 2 stays where
          // it is.
          if (k >= paramInt1) {
            localGapEntry.position = (k + paramInt2);
          }
        }
      }
    }
  }
  
  /**
   * Pulls the slots after the removed range down by paramInt2 and fills the freed tail with -1.
   * Example: with length 11, removeGap(3, 2) moves slots 5..10 to 3..8 and sets 9 and 10 to -1.
   */
  public void removeGap(int paramInt1, int paramInt2)
  {
    int[] arrayOfInt = (int[])primary;
    if ((arrayOfInt != null) && (paramInt1 < arrayOfInt.length))
    {
      int i = paramInt1 + paramInt2;
      // ensureCapacity(i) keeps the copy length non-negative even when the removed range runs past
      // the end, and the array may grow as a result.
      ensureCapacity(i);
      int[] arrayOfInt1 = (int[])primary;
      System.arraycopy(arrayOfInt1, i, arrayOfInt1, paramInt1, arrayOfInt1.length - paramInt1 - paramInt2);
      int[] arrayOfInt2 = (int[])primary;
      // The fill uses the current length, possibly grown, so exactly the last paramInt2 slots
      // become -1.
      Arrays.fill(arrayOfInt2, arrayOfInt2.length - paramInt2, arrayOfInt2.length, -1);
      List localList = (ArrayList)secondary;
      if (localList != null) {
        // Walking from the end lets remove(j) run without skipping an entry. Entries inside the
        // removed range are dropped; later ones shift down.
        for (int j = localList.size() - 1; j >= 0; j--)
        {
          GapEntry localGapEntry = (GapEntry)((ArrayList)secondary).get(j);
          int k = localGapEntry.position;
          if (k >= paramInt1) {
            // Example: with removeGap(3, 2), entries at 3 and 4 are removed, an entry at 7 moves
            // to 5 and one at 2 stays.
            if (k < i) {
              ((ArrayList)secondary).remove(j);
            } else {
              localGapEntry.position = (k - paramInt2);
            }
          }
        }
      }
    }
  }
  
  public void resumePlayback()
  {
    PlayerState localPlayerState = (PlayerState)secondary;
    // Only valid from state 2; resuming moves to state 1 and clears suspended. A pending position
    // is applied only when it is not the unset value.
    Assertions.checkState(localPlayerState.state == 2);
    localPlayerState.state = 1;
    localPlayerState.suspended = false;
    long l = localPlayerState.pendingPositionMs;
    if (l != -9223372036854775807L) {
      // The pending position is held in milliseconds and converted to microseconds before it is
      // applied.
      localPlayerState.applyPosition(Util.msToUs(l));
    }
  }
  
  /**
   * A missing, unreadable or malformed file is read as an empty object. Every field then falls
   * back to its default: null strings, status index 0 and zero times.
   */
  public InstallationEntry readPersistedInstallation()
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[16384];
    JSONObject localJSONObject;
    try
    {
      // try-with-resources closes the stream on every path, including when parsing the collected
      // text fails.
      try (FileInputStream localFileInputStream = new FileInputStream(getInstallationFile()))
      {
        while (true)
        {
          // Reads 16384 bytes at a time until end of stream; the text is parsed only after all
          // bytes are in.
          int i = localFileInputStream.read(arrayOfByte, 0, 16384);
          if (i < 0)
          {
            // An empty file gives an empty string, which JSONObject rejects with JSONException, so
            // it also reads as an empty object.
            localJSONObject = new JSONObject(localByteArrayOutputStream.toString());
            break;
          }
          localByteArrayOutputStream.write(arrayOfByte, 0, i);
        }
      }
    }
    catch (IOException | JSONException localException)
    {
      localJSONObject = new JSONObject();
    }
    // Absent keys fall back to null, which matches what persist leaves behind for a null field.
    String fid = localJSONObject.optString("Fid", null);
    int statusIndex = localJSONObject.optInt("Status", 0);
    String authToken = localJSONObject.optString("AuthToken", null);
    String refreshToken = localJSONObject.optString("RefreshToken", null);
    // Times missing from the file read as 0, the same as an empty object.
    long tokenCreationEpochInSecs = localJSONObject.optLong("TokenCreationEpochInSecs", 0L);
    long expiresInSecs = localJSONObject.optLong("ExpiresInSecs", 0L);
    String fisError = localJSONObject.optString("FisError", null);
    int defaultValue = InstallationEntry.DEFAULT_VALUE;
    byte setFlags = (byte)((byte)(0 | 2) | 1);
    // The stored status is an index into SupportUtils.values(5). A status of 0 ends in
    // NullErrors.raise rather than in an entry.
    int status = SupportUtils.values(5)[statusIndex];
    if (status != 0)
    {
      byte flags = (byte)((byte)(setFlags | 2) | 1);
      if ((flags == 3) && (status != 0)) {
        // Here expiresInSecs is passed before tokenCreationEpochInSecs, the reverse of the reads
        // above; any new field must keep to the constructor's order.
        return new InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
      }
      StringBuilder localStringBuilder = new StringBuilder();
      if (status == 0) {
        localStringBuilder.append(" registrationStatus");
      }
      if ((flags & 1) == 0) {
        localStringBuilder.append(" expiresInSecs");
      }
      if ((flags & 2) == 0) {
        localStringBuilder.append(" tokenCreationEpochInSecs");
      }
      StateErrors.raise(SupportUtils.concat(localStringBuilder, "Missing required properties:"));
      return null;
    }
    NullErrors.raise("Null registrationStatus");
    return null;
  }
  
  @Override
  public void consume(ParsableByteArray paramByteReader)
  {
    // The readers map lives in the shared state, so readers added here are visible to everything
    // else that holds that state.
    TsPayloadState localTsPayloadState = (TsPayloadState)secondary;
    SparseArray localReaders = localTsPayloadState.readers;
    ParsableBitArray localScratchBitArray = (ParsableBitArray)primary;
    // The first byte must be 0 and the second must have its top bit set; any other section is
    // ignored and the reader map is left alone.
    if ((paramByteReader.readUnsignedByte() == 0) && ((paramByteReader.readUnsignedByte() & 0x80) != 0))
    {
      // Skips the six bytes after the two already read, so entries start at the ninth byte of the
      // section.
      paramByteReader.skipBytes(6);
      // The rest is read as 4-byte entries, and trailing bytes that do not fill an entry are
      // ignored. For example, 14 bytes left give 3 entries and 2 unread bytes.
      int i = paramByteReader.bytesLeft() / 4;
      for (int j = 0; j < i; j++)
      {
        // Each entry is copied into the 4-byte scratch array and read from bit 0, so bit reads
        // never cross from one entry into the next.
        paramByteReader.readBytes(localScratchBitArray.data, 0, 4);
        localScratchBitArray.setPosition(0);
        // Each entry is a 16-bit number, 3 skipped bits and a 13-bit id, so ids range from 0 to
        // 8191.
        int k = localScratchBitArray.readBits(16);
        localScratchBitArray.skipBits(3);
        // An entry numbered 0 has its id skipped and gets no reader.
        if (k == 0)
        {
          localScratchBitArray.skipBits(13);
        }
        else
        {
          int m = localScratchBitArray.readBits(13);
          // A reader is created only once per id. A repeated id neither replaces it nor raises
          // remainingPmtCount again.
          if (localReaders.get(m) == null)
          {
            localReaders.put(m, new SectionReader(new PmtReader(localTsPayloadState, m)));
            localTsPayloadState.remainingPmtCount += 1;
          }
        }
      }
      // Outside mode 2, the reader at key 0 is dropped so this section is handled once. In mode 2
      // it stays, and later sections are read again.
      if (localTsPayloadState.mode != 2) {
        localReaders.remove(0);
      }
    }
  }
  
  /**
   * Nothing is set up here; consume uses only the state and scratch array from the constructor.
   */
  @Override
  public void init(TimestampAdjuster paramMonotonicClock, ExtractorOutput paramExtractorOutput, TsPayloadReader.TrackIdGenerator paramTrackIdProvider) {}
  
  public BinarySearchSeeker.TimestampSearchResult readFromStream(ExtractorInput paramByteStreamReader, long paramLong)
    throws IOException
  {
    // Scans at most 20000 bytes from the current position, fewer near the end of the stream. The
    // bytes are peeked into the reader in secondary, so the stream position itself is not moved by
    // the scan.
    long l1 = paramByteStreamReader.getPosition();
    // Example: at position 995000 in a 1000000-byte stream, only 5000 bytes are peeked.
    int i = (int)Math.min(20000L, paramByteStreamReader.getLength() - l1);
    ParsableByteArray localByteReader = (ParsableByteArray)secondary;
    // reset sizes the shared reader to this window, so one instance cannot run two scans at once.
    localByteReader.reset(i);
    paramByteStreamReader.peekFully(localByteReader.getData(), 0, i);
    int n = -1;
    int m = -1;
    // -9223372036854775807L marks an unset timestamp. PacketReader.parseTimestamp returns it when no
    // timestamp is parsed, and l2 holds it until the first usable timestamp is seen.
    long l2 = -9223372036854775807L;
    while (localByteReader.bytesLeft() >= 4)
    {
      // Slides forward one byte at a time until a 442 start code lines up; at least 4 bytes must
      // remain for a code to be read.
      if (PacketReader.readBigEndianInt(localByteReader.getPosition(), localByteReader.getData()) != 442)
      {
        localByteReader.skipBytes(1);
        continue;
      }
      // Skips the 4-byte code so that parseTimestamp starts on the bytes right after it.
      localByteReader.skipBytes(4);
      long l3 = PacketReader.parseTimestamp(localByteReader);
      if (l3 != -9223372036854775807L)
      {
        // Raw timestamps go through the adjuster in primary before any comparison with paramLong.
        long l4 = ((TimestampAdjuster)primary).adjustTsTimestamp(l3);
        // Once a timestamp passes the target, the result depends on the history. If no earlier
        // timestamp was found, the whole window lies past the target and a -1 result carries this
        // timestamp. Otherwise the offset saved for the previous timestamp is returned.
        if (l4 > paramLong)
        {
          if (l2 == -9223372036854775807L) {
            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(l4, l1);
          }
          return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(l1 + m);
        }
        // m is the position just after this timestamp, relative to the window start; adding l1
        // turns it into a stream offset.
        m = localByteReader.getPosition();
        // A timestamp at or below the target but within 100000 of it is close enough, and its
        // offset is returned at once. Example: with target 500000, a timestamp of 450000 stops
        // here, while 350000 is kept in l2 and the scan goes on.
        if (l4 + 100000L > paramLong) {
          return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(l1 + m);
        }
        l2 = l4;
      }
      // Every bail-out below jumps to the window limit, so a truncated pack ends the scan instead
      // of reading past the peeked bytes.
      int limit = localByteReader.limit();
      // Skip the rest of the pack: header, optional system header and PES packets.
      packEnd:
      {
        if (localByteReader.bytesLeft() < 10)
        {
          localByteReader.setPosition(limit);
        }
        else
        {
          localByteReader.skipBytes(9);
          // The low three bits of this byte give a count of 0 to 7 further bytes to skip.
          int j = localByteReader.readUnsignedByte() & 0x7;
          if (localByteReader.bytesLeft() < j)
          {
            localByteReader.setPosition(limit);
          }
          else
          {
            localByteReader.skipBytes(j);
            if (localByteReader.bytesLeft() >= 4)
            {
              // A 443 block carries its own 16-bit length. If that length runs past the window,
              // the rest of the window is dropped.
              if (PacketReader.readBigEndianInt(localByteReader.getPosition(), localByteReader.getData()) == 443)
              {
                localByteReader.skipBytes(4);
                // Example: a length of 12 skips the 12 bytes that follow the two-byte length
                // field.
                int k = localByteReader.readUnsignedShort();
                if (localByteReader.bytesLeft() < k)
                {
                  localByteReader.setPosition(limit);
                  break packEnd;
                }
                localByteReader.skipBytes(k);
              }
              while (localByteReader.bytesLeft() >= 4)
              {
                int startCode = PacketReader.readBigEndianInt(localByteReader.getPosition(), localByteReader.getData());
                // Stops at the next pack, at a 441 code, or at any word whose upper 24 bits are
                // not 1. Each remaining packet is skipped by its 16-bit length, clamped to the
                // window limit.
                if ((startCode == 442) || (startCode == 441) || (startCode >>> 8 != 1)) {
                  break;
                }
                localByteReader.skipBytes(4);
                if (localByteReader.bytesLeft() < 2)
                {
                  localByteReader.setPosition(limit);
                  break;
                }
                int k = localByteReader.readUnsignedShort();
                // Example: a length of 300 with 100 bytes left moves to the limit, so fewer than 4
                // bytes remain and both loops end.
                localByteReader.setPosition(Math.min(localByteReader.limit(), localByteReader.getPosition() + k));
              }
            }
            else
            {
              localByteReader.setPosition(limit);
            }
          }
        }
      }
      // n is the end of the last pack skipped, used as the resume offset when the window ends
      // below the target.
      n = localByteReader.getPosition();
    }
    // Only timestamps below the target were found, so a -2 result carries the last of them and the
    // offset after its pack. No timestamp at all gives UNSET.
    if (l2 != -9223372036854775807L) {
      return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(l2, l1 + n);
    }
    return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
  }
  
  @Override
  public int findSegment(long paramLong)
  {
    long[] arrayOfLong = (long[])secondary;
    // Finds the first time strictly after paramLong. With stayInBounds false, a value at or past
    // the last time gives the array length, which becomes -1. Example: with times 0, 1000 and
    // 2000, paramLong 1000 gives 2 and paramLong 2000 gives -1.
    int i = Util.binarySearchCeil(arrayOfLong, paramLong, false, false);
    if (i < arrayOfLong.length) {
      return i;
    }
    return -1;
  }
  
  @Override
  public void onStatusChanged(Node paramNode, int paramInt)
  {
    // onStatusUpdate writes the whole outer HTML of the traversal root, end tags included, so no
    // tail is written here.
  }
  
  /**
   * Builds a new EventStoreDatabase on every call. primary must provide a SQLiteOpenHelper or the
   * cast below throws, and secondary goes to the database as it is.
   */
  public Object get()
  {
    // The wall clock stamps events, DataHub's uptime clock measures durations.
    TimeSource localWallClock = System::currentTimeMillis;
    DataHub localDataHub = new DataHub(20);
    Object localObject = ((ValueProvider)primary).provideValue();
    ValueProvider localValueProvider = (ValueProvider)secondary;
    android.database.sqlite.SQLiteOpenHelper localStoreProvider = (android.database.sqlite.SQLiteOpenHelper)localObject;
    EventStoreConfig localConfig = EventStoreConfig.DEFAULT;
    return new EventStoreDatabase(localWallClock, localDataHub, localConfig, localStoreProvider, localValueProvider);
  }
  
  @Override
  public void onError(Exception paramException)
  {
    SourceGenerator localSourceGenerator = (SourceGenerator)secondary;
    LoadData localLoadData = (LoadData)primary;
    LoadData localLoadingData = localSourceGenerator.loadingData;
    // Acts only while the generator is still loading this same LoadData, so results from a
    // superseded load are ignored.
    if ((localLoadingData != null) && (localLoadingData == localLoadData))
    {
      FetcherReadyCallback localCallback = localSourceGenerator.callback;
      Key localOriginalKey = localSourceGenerator.originalKey;
      DataFetcher localDataFetcher = localLoadData.fetcher;
      // The failure is reported under originalKey, whereas onSuccess reports ready data under the
      // LoadData's sourceKey.
      localCallback.onDataFetcherFailed(localOriginalKey, paramException, localDataFetcher, localDataFetcher.getDataSource());
    }
  }
  
  @Override
  public long getTimeUs(int paramInt)
  {
    long[] arrayOfLong = (long[])secondary;
    // The index must lie from 0 to length - 1.
    Assertions.checkArgument(paramInt >= 0);
    Assertions.checkArgument(paramInt < arrayOfLong.length);
    // Each value is the start time of the segment at that index, the same array that findSegment
    // searches.
    return arrayOfLong[paramInt];
  }
  
  public void bindArguments(SupportSQLiteProgram paramStatementBinder)
  {
    Object[] arrayOfObject = (Object[])secondary;
    // A null array binds nothing.
    if (arrayOfObject != null)
    {
      int j = arrayOfObject.length;
      int i = 0;
      while (i < j)
      {
        Object localObject = arrayOfObject[i];
        // The index is raised before binding, so the first argument binds at 1.
        i++;
        if (localObject == null)
        {
          paramStatementBinder.bindNull(i);
          continue;
        }
        if ((localObject instanceof byte[]))
        {
          paramStatementBinder.bindBlob(i, (byte[])localObject);
          continue;
        }
        // Float widens to double; Short, Byte and Integer go in as long, and Boolean as 1 or 0.
        // Any other type throws IllegalArgumentException naming the 1-based index.
        if ((localObject instanceof Float))
        {
          // The float is widened exactly, so 0.1f binds as 0.10000000149011612 rather than 0.1.
          paramStatementBinder.bindDouble(i, ((Float)localObject).floatValue());
          continue;
        }
        if ((localObject instanceof Double))
        {
          paramStatementBinder.bindDouble(i, ((Double)localObject).doubleValue());
          continue;
        }
        if ((localObject instanceof Long))
        {
          paramStatementBinder.bindLong(i, ((Long)localObject).longValue());
          continue;
        }
        if ((localObject instanceof Integer))
        {
          paramStatementBinder.bindLong(i, ((Integer)localObject).intValue());
          continue;
        }
        if ((localObject instanceof Short))
        {
          paramStatementBinder.bindLong(i, ((Short)localObject).shortValue());
          continue;
        }
        if ((localObject instanceof Byte))
        {
          paramStatementBinder.bindLong(i, ((Byte)localObject).byteValue());
          continue;
        }
        if ((localObject instanceof String))
        {
          paramStatementBinder.bindString(i, (String)localObject);
          continue;
        }
        if (!(localObject instanceof Boolean)) {
          throw new IllegalArgumentException("Cannot bind " + localObject + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
        // Example: arguments null, true and "a" bind null at 1, the long 1 at 2 and "a" at 3.
        paramStatementBinder.bindLong(i, ((Boolean)localObject).booleanValue() ? 1L : 0L);
      }
    }
  }
  
  /**
   * Called once the decoder has the image bounds; the only effect here is on the buffered stream
   * in primary.
   */
  @Override
  public void onObtainBounds()
  {
    ((RecyclableBufferedInputStream)primary).fixMarkLimit();
  }
  
  @Override
  public void onDecodeComplete(BitmapPool paramBitmapPool, Bitmap paramBitmap)
  {
    try
    {
      // A null result means the wrapped stream read without error, and the bitmap is left to the
      // caller.
      IOException localIOException = ((ExceptionPassthroughInputStream)secondary).getException();
      if (localIOException != null)
      {
        // A bitmap decoded before the stream failed goes back to the pool before the stored
        // IOException is thrown.
        if (paramBitmap != null) {
          paramBitmapPool.put(paramBitmap);
        }
        throw localIOException;
      }
    }
    catch (Throwable localThrowable)
    {
      // sneakyThrow lets the checked exception leave a method that does not declare it.
      throw sneakyThrow(localThrowable);
    }
  }
  
  @Override
  public List getSegments(long paramLong)
  {
    // A floor search result of -1 means the time lies before the first entry. Cue.EMPTY entries
    // mark spans with no cue and give an empty list.
    int i = Util.binarySearchFloor((long[])secondary, paramLong, true, false);
    if (i != -1)
    {
      Cue localCue = ((Cue[])primary)[i];
      if (localCue != Cue.EMPTY) {
        return Collections.singletonList(localCue);
      }
    }
    return Collections.EMPTY_LIST;
  }
  
  @Override
  public void onFailure(okhttp3.Call paramCall, IOException paramIOException)
  {
    try
    {
      ((retrofit2.Callback)primary).onFailure((HttpCall)secondary, paramIOException);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Errors from the callback are printed and dropped unless throwIfFatal rethrows them.
      Exceptions.throwIfFatal(localThrowable);
      localThrowable.printStackTrace();
      return;
    }
  }
  
  @Override
  public void onResponse(okhttp3.Call paramCall, Response paramResponse)
  {
    retrofit2.Callback localRequestCallback = (retrofit2.Callback)primary;
    HttpCall localHttpCall = (HttpCall)secondary;
    retrofit2.Response localParsedResponse;
    // Parsing and delivery sit in separate try blocks. A parse failure goes to onFailure and
    // onResponse is never called. An exception thrown by onResponse is only printed and never
    // reaches onFailure. In every path, throwIfFatal rethrows fatal errors.
    try
    {
      // parseResponse turns the raw OkHttp response into the typed Retrofit response; anything it
      // throws goes to the catch below.
      localParsedResponse = localHttpCall.parseResponse(paramResponse);
    }
    catch (Throwable localThrowable)
    {
      Exceptions.throwIfFatal(localThrowable);
      try
      {
        localRequestCallback.onFailure(localHttpCall, localThrowable);
      }
      catch (Throwable localThrowable1)
      {
        Exceptions.throwIfFatal(localThrowable1);
        localThrowable1.printStackTrace();
      }
      return;
    }
    try
    {
      localRequestCallback.onResponse(localHttpCall, localParsedResponse);
      return;
    }
    catch (Throwable localThrowable)
    {
      Exceptions.throwIfFatal(localThrowable);
      localThrowable.printStackTrace();
      return;
    }
  }
  
  @Override
  public void onSuccess(Object paramObject)
  {
    SourceGenerator localSourceGenerator = (SourceGenerator)secondary;
    LoadData localLoadData = (LoadData)primary;
    LoadData localLoadingData = localSourceGenerator.loadingData;
    if ((localLoadingData != null) && (localLoadingData == localLoadData))
    {
      DiskCacheStrategy localDiskCacheStrategy = localSourceGenerator.helper.diskCacheStrategy;
      // Cacheable data is parked in dataToCache and the generator is rescheduled. Any other data,
      // including null, goes straight to the callback.
      if ((paramObject != null) && (localDiskCacheStrategy.isDataCacheable(localLoadData.fetcher.getDataSource())))
      {
        localSourceGenerator.dataToCache = paramObject;
        localSourceGenerator.callback.reschedule();
        return;
      }
      FetcherReadyCallback localCallback = localSourceGenerator.callback;
      Key localSourceKey = localLoadData.sourceKey;
      DataFetcher localDataFetcher = localLoadData.fetcher;
      // Uncached data is reported under sourceKey, with originalKey passed last.
      localCallback.onDataFetcherReady(localSourceKey, paramObject, localDataFetcher, localDataFetcher.getDataSource(), localSourceGenerator.originalKey);
    }
  }
  
  @Override
  public void onStatusUpdate(Node paramNode, int paramInt)
  {
    // jsoup writes a node's head and tail only from inside its package: the root of the traversal
    // (depth 0) writes its whole outer HTML, and the nodes under it add nothing. IOException from
    // the Appendable is wrapped in an unchecked SerializationException.
    if (paramInt != 0) {
      return;
    }
    try
    {
      ((Appendable)primary).append(paramNode.outerHtml());
      return;
    }
    catch (IOException localIOException)
    {
      throw new SerializationException(localIOException);
    }
  }
  
  @Override
  public Task then(Object paramObject)
    throws InterruptedException, ExecutionException, JSONException
  {
    try
    {
      SettingsController localSettingsController = (SettingsController)secondary;
      // Blocks on the worker executor for the settings JSON. When it is null, nothing is parsed,
      // cached or published, and a completed task with null is still returned.
      JSONObject localJSONObject = (JSONObject)((WorkerQueue)((SettingsFetchTask)primary).worker).executor.submit(new SettingsCallable(this, 2)).get();
      FileWriter localFileWriter = null;
      if (localJSONObject != null)
      {
        CachedSettings localSettings = ((SettingsParser)localSettingsController.parser).parseSettings(localJSONObject);
        CachedSettingsIo localCachedSettingsIo = (CachedSettingsIo)localSettingsController.cacheIo;
        // The expiry comes from the parsed settings, so the cache file and the settings in memory
        // carry the same value.
        long l = localSettings.expiresAtMillis;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
          Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
        }
        try
        {
          // expires_at is added before writing, so the cache file carries its expiry. A failed
          // write is logged, and loading goes on.
          localJSONObject.put("expires_at", l);
          File localFile = (File)localCachedSettingsIo.file;
          localFileWriter = new FileWriter(localFile);
          localFileWriter.write(localJSONObject.toString());
          localFileWriter.flush();
        }
        catch (Exception localException)
        {
          Log.e("FirebaseCrashlytics", "Failed to cache settings", localException);
        }
        finally
        {
          // Runs whether or not the write succeeded, so a writer that was opened is always handed
          // to closeOrLog.
          IoUtils.closeOrLog(localFileWriter, "Failed to close settings writer.");
        }
        SettingsController.logSettings(localJSONObject, "Loaded settings: ");
        String str = ((SettingsRequest)localSettingsController.request).instanceId;
        // The instance id is saved, then the settings are set in the reference before the task
        // completes, so code woken by the task sees them. trySetResult leaves an already completed
        // task unchanged.
        SharedPreferences.Editor localEditor = ((Context)localSettingsController.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
        localEditor.putString("existing_instance_identifier", str);
        // apply writes the preference in the background, so the instance id may not be on disk yet
        // when the task completes.
        localEditor.apply();
        ((AtomicReference)localSettingsController.settings).set(localSettings);
        ((TaskCompletionSource)((AtomicReference)localSettingsController.settingsTask).get()).trySetResult(localSettings);
      }
      // Waiters receive the settings through settingsTask, not through this returned task.
      return Tasks.forResult(null);
    }
    catch (Throwable localThrowable)
    {
      throw sneakyThrow(localThrowable);
    }
  }
  
  @Override
  public int getSegmentCount()
  {
    // One segment per stored time, matching the indexes that getTimeUs accepts.
    return ((long[])secondary).length;
  }
  
  public void writePadding()
  {
    ParsableByteArray localByteReader = (ParsableByteArray)secondary;
    byte[] arrayOfByte = Util.EMPTY_BYTE_ARRAY;
    // Points the shared reader at an empty array, dropping its previous buffer and leaving no
    // bytes to read.
    localByteReader.reset(arrayOfByte, arrayOfByte.length);
  }
  
  /**
   * Keeps the array's size and marks every slot -1; the entry list is dropped rather than cleared.
   */
  public void resetArrays()
  {
    int[] arrayOfInt = (int[])primary;
    if (arrayOfInt != null) {
      Arrays.fill(arrayOfInt, -1);
    }
    // With the list gone, insertGap and removeGap skip entry updates until a new list is set.
    secondary = null;
  }
  
  /**
   * Makes index paramInt valid; every new slot holds -1.
   */
  public void ensureCapacity(int paramInt)
  {
    int[] arrayOfInt = (int[])primary;
    if (arrayOfInt == null)
    {
      // The first allocation has max(paramInt, 10) + 1 slots, so ensureCapacity(4) gives 11 and
      // ensureCapacity(20) gives 21.
      int[] arrayOfInt1 = new int[Math.max(paramInt, 10) + 1];
      primary = arrayOfInt1;
      Arrays.fill(arrayOfInt1, -1);
      return;
    }
    // A request inside the current length changes nothing, and the array never shrinks.
    if (paramInt >= arrayOfInt.length)
    {
      int i;
      // Doubles until the length exceeds paramInt. Length 11 with paramInt 30 grows to 22 and then
      // 44.
      for (i = arrayOfInt.length; i <= paramInt; i *= 2) {}
      // The new array is stored in primary in the same step as the copy, and only the slots past
      // the old length are then set to -1.
      System.arraycopy(arrayOfInt, 0, primary = new int[i], 0, arrayOfInt.length);
      int[] arrayOfInt2 = (int[])primary;
      Arrays.fill(arrayOfInt2, arrayOfInt.length, arrayOfInt2.length, -1);
    }
  }
  
  /**
   * secondary is the package that owns a known string resource, and getString looks names up in
   * that package. A null context fails in checkNotNull.
   */
  public SimpleSqlQueryLibraryCases(Context paramContext)
  {
    kind = 26;
    com.google.android.gms.common.internal.Preconditions.checkNotNull(paramContext);
    Resources localResources = paramContext.getResources();
    primary = localResources;
    secondary = localResources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
  }
  
  /**
   * Role for readFromStream: the adjuster converts timestamps, and the empty ParsableByteArray is
   * reset to each scan window.
   */
  public SimpleSqlQueryLibraryCases(TimestampAdjuster paramMonotonicClock)
  {
    kind = 13;
    primary = paramMonotonicClock;
    secondary = new ParsableByteArray();
  }
  
  /**
   * Role for findViewWithinBounds and isViewPartiallyVisible: one criteria object is made here and
   * reused for every check.
   */
  public SimpleSqlQueryLibraryCases(LayoutHelper paramLayoutHelper)
  {
    kind = 29;
    primary = paramLayoutHelper;
    ViewBoundsCriteria localViewBoundsCriteria = new ViewBoundsCriteria();
    localViewBoundsCriteria.flags = 0;
    secondary = localViewBoundsCriteria;
  }
  
  /**
   * Role for consume: the scratch array holds exactly one 4-byte entry at a time.
   */
  public SimpleSqlQueryLibraryCases(TsPayloadState paramTsPayloadState)
  {
    kind = 28;
    secondary = paramTsPayloadState;
    primary = new ParsableBitArray(new byte[4], 4);
  }
  
  /**
   * Role for resumePlayback. primary gets a Handler on the current thread's looper, or on the main
   * looper when the thread has none.
   */
  public SimpleSqlQueryLibraryCases(PlayerState paramPlayerState)
  {
    kind = 16;
    secondary = paramPlayerState;
    primary = Util.createHandlerForCurrentOrMainLooper(null);
  }
  
  /**
   * Role for onStatusUpdate. createEncoder is called once here, and its result is not kept.
   */
  public SimpleSqlQueryLibraryCases(Appendable paramAppendable, OutputSettings paramOutputSettings)
  {
    kind = 0;
    primary = paramAppendable;
    secondary = paramOutputSettings;
    paramOutputSettings.createEncoder();
  }
  
  // Rethrows a checked exception from a method that does not declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable)
    throws T
  {
    // The cast to T is erased at run time, so the original throwable leaves as it is; the
    // RuntimeException return type only lets callers write throw.
    throw (T)paramThrowable;
  }
  
  @Override
  public String toString()
  {
    int i = 0;
    switch (kind)
    {
    case 12: 
      {
        // Kind 12 prints the first 9 values, each followed by a space, then the manipulator
        // itself, so values must hold at least 9 entries. Example: values 1 to 9 give "[ 1 2 3 4 5
        // 6 7 8 9 ] " and then the manipulator's string, while a null manipulator gives "[ ]
        // null".
        SudCacheDataManipulator localManipulator = (SudCacheDataManipulator)primary;
        String str = "[ ";
        if (localManipulator != null) {
          for (; i < 9; i++) {
            str = new StringBuilder(str).append(((SudCacheDataManipulator)primary).values[i]).append(" ").toString();
          }
        }
        return new StringBuilder(str).append("] ").append((SudCacheDataManipulator)primary).toString();
      }
    default: 
      return super.toString();
    }
  }
}
