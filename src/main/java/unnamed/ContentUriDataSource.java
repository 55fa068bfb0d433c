/*
 * Reads bytes from a content or other resolver-backed URI through an AssetFileDescriptor,
 * following the open, read and close cycle of its data-source base. open gets the descriptor,
 * skips to the requested position and works out how many bytes remain. read hands out at most that
 * many and counts them down. close releases the stream and the descriptor and reports the end of
 * the transfer. The fields fileInputStream, assetFileDescriptor and bytesRemaining carry state
 * from open into read and close, so read must follow a successful open, and I/O failures are
 * wrapped in ContentDataSourceException with a reason code.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentUriDataSource extends BaseDataSource {
  public final ContentResolver contentResolver;
  /**
   * Set only after open gets past every check, so close calls transferEnded only for an open that
   * reached transferStarted.
   */
  public boolean opened;
  public Uri uri;
  public FileInputStream fileInputStream;
  /**
   * Creates an instance.
   *
   * @param context A context. The context's {@link ContentResolver} is used to open content URIs.
   */
  public ContentUriDataSource(Context context) {
    super(/* isNetwork= */ false);
    contentResolver = context.getContentResolver();
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public long open(DataSpec dataSpec) throws ContentDataSource$ContentDataSourceException {
    uri = dataSpec.uri;
    long length = dataSpec.length;
    long position = dataSpec.position;
    try {
      e();

      boolean isContentScheme = "content".equals(dataSpec.uri.getScheme());

      // Content URIs go through openTypedAssetFileDescriptor with an extra that accepts the
      // original media format; any other scheme is opened read-only with mode "r".
      if (isContentScheme) {
        Bundle options = new Bundle();
        options.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
        assetFileDescriptor = contentResolver.openTypedAssetFileDescriptor(dataSpec.uri, "*/*", options);
      } else {
        assetFileDescriptor = contentResolver.openAssetFileDescriptor(dataSpec.uri, "r");
      }

      if (assetFileDescriptor == null) {
        throw new IOException("Could not open file descriptor for: " + dataSpec.uri);
      }

      long assetFileDescriptorLength = assetFileDescriptor.getLength();
      FileInputStream assetFileDescriptorInputStream =
          new FileInputStream(assetFileDescriptor.getFileDescriptor());
      this.fileInputStream = assetFileDescriptorInputStream;

      // A known length (not -1) that is smaller than the requested position puts the start past
      // the end, reported with code 2008 like every out-of-range case here.
      if (assetFileDescriptorLength != -1L && position > assetFileDescriptorLength) {
        throw new ContentDataSource$ContentDataSourceException(2008, null);
      }

      // Offset by the value returned by getStartOffset().
      long assetFileDescriptorOffset = assetFileDescriptor.getStartOffset();
      // Example: with a start offset of 100 and position 50 the stream skips 150, and subtracting
      // 100 gives 50, which matches the position.
      long skipped =
          assetFileDescriptorInputStream.skip(assetFileDescriptorOffset + position)
              - assetFileDescriptorOffset;
      if (skipped != position) {
        // We expect the skip to be satisfied in full. If it isn't then we're probably trying to
        // skip beyond the end of the data.
        throw new ContentDataSource$ContentDataSourceException(2008, null);
      }
      if (assetFileDescriptorLength == -1L) {
        // The asset must extend to the end of the file. If FileInputStream.getChannel().size()
        // returns 0 then the remaining length cannot be determined.
        FileChannel channel = assetFileDescriptorInputStream.getChannel();
        long channelSize = channel.size();
        if (channelSize == 0) {
          bytesRemaining = -1L;
        } else {
          // channel.position() is already past the skip, so a channel size of 1000 at position 150
          // leaves 850 bytes.
          bytesRemaining = channelSize - channel.position();
          if (bytesRemaining < 0) {
            throw new ContentDataSource$ContentDataSourceException(2008, null);
          }
        }
      } else {
        // The asset must have at least assetFileDescriptorLength - skipped bytes remaining.
        bytesRemaining = assetFileDescriptorLength - skipped;
        // Example: a descriptor length of 400 with 50 bytes skipped leaves 350.
        if (bytesRemaining < 0) {
          throw new ContentDataSource$ContentDataSourceException(2008, null);
        }
      }
    } catch (ContentDataSource$ContentDataSourceException e) {
      // Rethrown unchanged so the exception keeps its own code instead of being wrapped again.
      throw e;
    } catch (IOException e) {
      // A FileNotFoundException maps to code 2005; any other IOException maps to 2000.
      throw new ContentDataSource$ContentDataSourceException(
          e instanceof FileNotFoundException ? 2005 : 2000, e);
    }

    // The requested length caps the remaining count: 350 remaining with a requested length of 100
    // gives 100, and an unknown remaining count (-1) takes the requested length.
    if (length != -1L) {
      bytesRemaining = bytesRemaining == -1L ? length : Math.min(bytesRemaining, length);
    }
    opened = true;
    transferStarted(dataSpec);

    // Returns the requested length if one was given, otherwise the computed remaining count, which
    // is -1 when the size is unknown.
    return length != -1L ? length : bytesRemaining;
  }

  public AssetFileDescriptor assetFileDescriptor;
  public long bytesRemaining;

  /**
   * A readLength of 0 returns 0 before the end check, and bytesRemaining of 0 signals the end with
   * -1. With bytesRemaining at 10 and readLength at 4096 at most 10 bytes are read, so the int
   * cast never exceeds readLength.
   */
  @Override
  public int read(byte[] buffer, int offset, int readLength) throws ContentDataSource$ContentDataSourceException {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      int bytesToRead =
          bytesRemaining == -1L
              ? readLength
              : (int) Math.min(bytesRemaining, readLength);
      bytesRead =
          fileInputStream.read(
              buffer, offset, bytesToRead);
    } catch (IOException e) {
      throw new ContentDataSource$ContentDataSourceException(2000, e);
    }

    // End of stream is passed on without touching bytesRemaining or the transfer count.
    if (bytesRead == -1) {
      return -1;
    }

    if (bytesRemaining != -1L) {
      bytesRemaining -= bytesRead;
    }
    bytesTransferred(bytesRead);
    return bytesRead;
  }

  /**
   * Nested finally blocks close the descriptor, clear the fields and fire transferEnded even when
   * closing the stream throws, and the cleared fields make a second close do nothing.
   */
  @Override
  public void close() throws ContentDataSource$ContentDataSourceException {
    uri = null;
    try {
      if (fileInputStream != null) {
        fileInputStream.close();
      }
    } catch (IOException e) {
      throw new ContentDataSource$ContentDataSourceException(2000, e);
    } finally {
      fileInputStream = null;
      try {
        if (assetFileDescriptor != null) {
          assetFileDescriptor.close();
        }
      } catch (IOException e) {
       throw new ContentDataSource$ContentDataSourceException(2000, e);
      } finally {
        assetFileDescriptor = null;
        if (opened) {
          opened = false;
          transferEnded();
        }
      }
    }
  }
}
