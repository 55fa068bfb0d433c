/*
 * Streams an Android app asset as a data source. open maps the URI path to an asset name, opens
 * the asset, skips to the requested position and works out how many bytes may be read. read counts
 * bytesRemaining down, and close releases the stream. The transferInitializing, transferStarted,
 * bytesTransferred and transferEnded calls report each stage to BaseDataSource, and the opened
 * flag makes close report the end only after a successful open.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
  public final AssetManager assets;
  
  public long bytesRemaining;
  public Uri uri;
  public InputStream inputStream;
  public boolean opened;
  
  public AssetDataSource(Context context) {
    super(false);
    assets = context.getAssets();
  }
  
  @Override
  public final long open(Config config) throws AssetDataSource$AssetDataSourceException {
    try {
      Uri uri = config.uri;
      long skipped = config.position;
      this.uri = uri;
      String path = uri.getPath();
      path.getClass();
      // Strips the 15-character asset prefix, so "/android_asset/a/b.mp3" becomes "a/b.mp3"; any
      // other leading slash is dropped as well.
      if (path.startsWith("/android_asset/")) {
        path = path.substring(15);
      } else if (path.startsWith("/")) {
        path = path.substring(1);
      }
      
      transferInitializing();
      inputStream = assets.open(path, 1);
      // A short skip is treated as an error rather than reading from the wrong position.
      if (inputStream.skip(skipped) < skipped) {
        throw new AssetDataSource$AssetDataSourceException(2008, null);
      }
      long l = config.length;
      // A length of -1 means none was given, so the stream's available() count is used instead,
      // and Integer.MAX_VALUE from it is taken as an unknown length (-1).
      if (l != -1) {
        bytesRemaining = l;
      } else {
        bytesRemaining = inputStream.available();
        if (bytesRemaining == 2147483647L) {
          bytesRemaining = -1;
        }
      } 
    } 
    catch (AssetDataSource$AssetDataSourceException e) {
      throw e;
    }
    catch (IOException e) {
      // Missing assets get a different error code from other I/O failures.
      throw new AssetDataSource$AssetDataSourceException(e instanceof FileNotFoundException ? 2005 : 2000, e);
    }
    
    opened = true;
    transferStarted(config);
    return bytesRemaining;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws AssetDataSource$AssetDataSourceException {
    long remaining;
    if (length == 0) {
      return 0;
    }
    // Zero remaining signals the end of input; -1 means the length is unknown and reading goes on
    // until the stream itself ends.
    if ((remaining = bytesRemaining) == 0) {
      return -1;
    }
    int bytesRead;
    try {
      int bytesToRead;
      if (remaining != -1) {
        bytesToRead = (int) Math.min(remaining, length);
      } else {
        bytesToRead = length;
      } 
      InputStream inputStream = this.inputStream;
      int buildValue = BuildInfo.sdkInt;
      bytesRead = inputStream.read(buffer, offset, bytesToRead);
    } catch (IOException iOException) {
      throw new AssetDataSource$AssetDataSourceException(2000, iOException);
    } 
    if (bytesRead == -1) {
      return -1;
    }
    // Only a known length is counted down.
    if (bytesRemaining != -1)
      bytesRemaining -= bytesRead; 
    bytesTransferred(bytesRead);
    return bytesRead;
  }
  
  @Override
  public final Uri getUri() {
    return uri;
  }
  
  @Override
  public final void close() throws AssetDataSource$AssetDataSourceException {
    uri = null;
    try {
      InputStream inputStream = this.inputStream;
      if (inputStream != null)
        inputStream.close(); 
    } catch (IOException iOException) {
      throw new AssetDataSource$AssetDataSourceException(2000, iOException);
    } finally {
      this.inputStream = null;
      if (opened) {
        opened = false;
        transferEnded();
      } 
    } 
  }
}
