/*
 * Stores sample bytes in a linked chain of fixed-size allocations borrowed from a shared
 * DefaultAllocator, and reads samples back out of it, including any encryption header before a
 * sample. Nodes cover adjacent ranges of absolute byte positions. preAllocate attaches memory to
 * the tail and appends the next node; discardTo returns fully read nodes from the head, and
 * discardFrom returns a chain's allocations. Changes to the allocator's counts and free array
 * happen inside blocks synchronized on the allocator, with notifyAll after allocations are
 * returned. The static copy helpers walk forward from a given node and return the node where the
 * copy ended, so a following read can continue from there.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {
   public final DefaultAllocator allocator;
   public final ByteReader scratch;
   public final int allocationSize;
   /**
    * readHead is the oldest node still holding memory; writeHead and writeTail mark the write
    * side, and each new node starts where the previous one ends.
    */
   public AllocationNode readHead;
   public AllocationNode writeHead;
   public AllocationNode writeTail;
   public long readOffset;

   public SampleDataQueue(DefaultAllocator allocator) {
      this.allocator = allocator;
      this.allocationSize = allocator.allocationSize;
      this.scratch = new ByteReader(32);
      // The queue starts as a single empty node at position 0, which serves as read head, write
      // head and tail until preAllocate gives it memory.
      AllocationNode node = new AllocationNode(this.allocationSize, 0L);
      this.readHead = node;
      this.writeHead = node;
      this.writeTail = node;
   }

   public final void discardTo(long position) {
      // -1 means there is nothing to discard.
      if (position != -1L) {
         // Each node ending at or before position is released: with 100-byte nodes, discardTo(250)
         // frees 0-100 and 100-200 and keeps 200-300.
         while(position >= this.readHead.endPosition) {
            DefaultAllocator allocator = this.allocator;
            Allocation allocation = (Allocation)this.readHead.allocation;
            // Hand the allocation back to the allocator's free list.
            synchronized (allocator) {
               // The free array has room because preAllocate grows it whenever allocatedCount
               // exceeds its length, and a return only moves one allocation from allocated to
               // available.
               allocator.availableAllocations[allocator.availableCount++] = allocation;
               allocator.allocatedCount--;
               allocator.notifyAll();
            }
            AllocationNode released = this.readHead;
            released.allocation = null;
            AllocationNode next = (AllocationNode)released.next;
            released.next = null;
            this.readHead = next;
         }

         // If writing had not moved past the discarded range, the write head is pulled forward so
         // it does not point at a released node.
         if (this.writeHead.startPosition < this.readHead.startPosition) {
            this.writeHead = this.readHead;
         }
      }

   }

   public final int preAllocate(int length) {
      AllocationNode tail = this.writeTail;
      // Only a tail without memory gets an allocation; it keeps that allocation, and an empty node
      // starting at its end is appended.
      if (tail.allocation == null) {
         DefaultAllocator allocator = this.allocator;
         Allocation allocation;
         // Reuse a free allocation if there is one, otherwise create a new block.
         synchronized (allocator) {
            // allocatedCount rises before the choice; with no free allocation a new array of
            // allocationSize is made, and the free array doubles once allocatedCount exceeds its
            // length.
            int allocated = ++allocator.allocatedCount;
            int available = allocator.availableCount;
            if (available > 0) {
               available--;
               allocator.availableCount = available;
               allocation = allocator.availableAllocations[available];
               // The taken slot is cleared so the free array no longer refers to an allocation in
               // use.
               allocator.availableAllocations[allocator.availableCount] = null;
            } else {
               allocation = new Allocation(new byte[allocator.allocationSize], 0);
               Allocation[] allocations = allocator.availableAllocations;
               if (allocated > allocations.length) {
                  allocator.availableAllocations = Arrays.copyOf(allocations, allocations.length * 2);
               }
            }
         }
         AllocationNode next = new AllocationNode(this.allocationSize, this.writeTail.endPosition);
         tail.allocation = allocation;
         tail.next = next;
      }

      // Returns how much of length fits before the tail's end, counted from readOffset: with the
      // tail ending at 300, readOffset 260 and length 100, it returns 40.
      return Math.min(length, (int)(this.writeTail.endPosition - this.readOffset));
   }

   public static AllocationNode readEncryptionAndData(AllocationNode node, DecoderInputBuffer inputBuffer, SampleInfo sampleInfo, ByteReader scratch) {
      // With this flag set, an encryption header precedes the data: a signal byte, the IV and
      // optionally a subsample table.
      if (inputBuffer.hasFlag(1073741824)) {
         long offset = sampleInfo.offset;
         int subsampleCount = 1;
         scratch.reset(1);
         node = copyOutToArray(node, offset, scratch.data, 1);
         offset += 1L;
         byte signalByte = scratch.data[0];
         // The high bit of the signal byte announces a subsample table, and the low seven bits
         // give the IV length; for example, 0x88 means a table plus an 8-byte IV.
         boolean subsampleEncryption = (signalByte & 128) != 0;
         int ivSize = signalByte & 127;
         CryptoData cryptoData = inputBuffer.cryptoInfo;
         // The IV array is kept at 16 bytes and zeroed first, so a shorter IV leaves zero bytes
         // after it.
         if (cryptoData.iv == null) {
            cryptoData.iv = new byte[16];
         } else {
            Arrays.fill(cryptoData.iv, (byte)0);
         }

         node = copyOutToArray(node, offset, cryptoData.iv, ivSize);
         offset += (long)ivSize;
         if (subsampleEncryption) {
            scratch.reset(2);
            node = copyOutToArray(node, offset, scratch.data, 2);
            offset += 2L;
            // Without a table there is one subsample; with one, the count is a 16-bit unsigned
            // value.
            subsampleCount = scratch.readUnsignedShort();
         }

         int[] clearBytes = cryptoData.clearBytes;
         // Existing arrays are reused when large enough, so they can be longer than
         // subsampleCount; numSubSamples gives the valid length.
         if (clearBytes == null || clearBytes.length < subsampleCount) {
            clearBytes = new int[subsampleCount];
         }

         int[] encryptedBytes = cryptoData.encryptedBytes;
         if (encryptedBytes == null || encryptedBytes.length < subsampleCount) {
            encryptedBytes = new int[subsampleCount];
         }

         if (subsampleEncryption) {
            // Each table entry takes 6 bytes, a 2-byte clear count and a 4-byte encrypted count,
            // so 3 subsamples read 18 bytes.
            int subsampleDataLength = 6 * subsampleCount;
            scratch.reset(subsampleDataLength);
            node = copyOutToArray(node, offset, scratch.data, subsampleDataLength);
            offset += (long)subsampleDataLength;
            scratch.setPosition(0);

            for(int i = 0; i < subsampleCount; ++i) {
               clearBytes[i] = scratch.readUnsignedShort();
               encryptedBytes[i] = scratch.readUnsignedIntToInt();
            }
         } else {
            // With no table, the rest of the sample is one encrypted subsample: a 1000-byte sample
            // whose header used 9 bytes (signal byte plus 8-byte IV) has 991 encrypted bytes.
            clearBytes[0] = 0;
            encryptedBytes[0] = sampleInfo.size - (int)(offset - sampleInfo.offset);
         }

         // Key, mode and pattern block counts come from the sample's crypto data and are set both
         // on the wrapper and on the framework CryptoInfo.
         CacheKey4 sampleCrypto = (CacheKey4)sampleInfo.cryptoInfo;
         int sdkVersion = PlatformInfo.sdkVersion;
         byte[] key = sampleCrypto.data;
         byte[] iv = cryptoData.iv;
         int mode = sampleCrypto.id;
         int encryptedBlocks = sampleCrypto.offset;
         int clearBlocks = sampleCrypto.length;
         cryptoData.numSubSamples = subsampleCount;
         cryptoData.clearBytes = clearBytes;
         cryptoData.encryptedBytes = encryptedBytes;
         cryptoData.key = key;
         cryptoData.iv = iv;
         cryptoData.mode = mode;
         cryptoData.encryptedBlocks = encryptedBlocks;
         cryptoData.clearBlocks = clearBlocks;
         MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoData.frameworkCryptoInfo;
         frameworkCryptoInfo.numSubSamples = subsampleCount;
         frameworkCryptoInfo.numBytesOfClearData = clearBytes;
         frameworkCryptoInfo.numBytesOfEncryptedData = encryptedBytes;
         frameworkCryptoInfo.key = key;
         frameworkCryptoInfo.iv = iv;
         frameworkCryptoInfo.mode = mode;
         // MediaCodec.CryptoInfo.Pattern exists from API 24, so the block pattern is applied only
         // there.
         if (PlatformInfo.sdkVersion >= 24) {
            PatternHolder patternHolder = cryptoData.patternHolder;
            MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern)patternHolder.pattern;
            pattern.set(encryptedBlocks, clearBlocks);
            ((MediaCodec.CryptoInfo)patternHolder.cryptoInfo).setPattern(pattern);
         }

         // Moves the sample past the header, so offset and size now describe only the payload.
         long sampleOffset = sampleInfo.offset;
         int bytesRead = (int)(offset - sampleOffset);
         sampleInfo.offset = sampleOffset + (long)bytesRead;
         sampleInfo.size -= bytesRead;
      }

      // Here the payload begins with a 4-byte length of the main data; the main data goes to data,
      // and every byte after it goes to supplementalData, which is cleared and reused if large
      // enough, else reallocated.
      if (inputBuffer.hasFlag(268435456)) {
         scratch.reset(4);
         node = copyOutToArray(node, sampleInfo.offset, scratch.data, 4);
         int sampleSize = scratch.readUnsignedIntToInt();
         sampleInfo.offset += 4L;
         sampleInfo.size -= 4;
         inputBuffer.ensureSpaceForWrite(sampleSize);
         node = copyOutToBuffer(node, sampleInfo.offset, inputBuffer.data, sampleSize);
         sampleInfo.offset += (long)sampleSize;
         int remaining = sampleInfo.size - sampleSize;
         sampleInfo.size = remaining;
         if (inputBuffer.supplementalData != null && inputBuffer.supplementalData.capacity() >= remaining) {
            ((Buffer)inputBuffer.supplementalData).clear();
         } else {
            inputBuffer.supplementalData = ByteBuffer.allocate(remaining);
         }

         node = copyOutToBuffer(node, sampleInfo.offset, inputBuffer.supplementalData, sampleInfo.size);
      } else {
         // Otherwise the whole payload goes into data after making room for it.
         inputBuffer.ensureSpaceForWrite(sampleInfo.size);
         node = copyOutToBuffer(node, sampleInfo.offset, inputBuffer.data, sampleInfo.size);
      }

      return node;
   }

   public static AllocationNode copyOutToBuffer(AllocationNode node, long position, ByteBuffer target, int length) {
      AllocationNode current;
      // Skips nodes that end at or before position; the returned node is the one holding the first
      // uncopied byte.
      for(current = node; position >= current.endPosition; current = (AllocationNode)current.next) {
      }

      int toCopy;
      while(length > 0) {
         toCopy = Math.min(length, (int)(current.endPosition - position));
         Allocation allocation = (Allocation)current.allocation;
         // The array index is the position's distance from the node start plus the allocation's
         // own offset into its array.
         target.put(allocation.data, (int)(position - current.startPosition) + allocation.offset, toCopy);
         length -= toCopy;
         position += (long)toCopy;
         if (position == current.endPosition) {
            current = (AllocationNode)current.next;
         }
      }

      return current;
   }

   public static AllocationNode copyOutToArray(AllocationNode node, long position, byte[] target, int length) {
      AllocationNode current;
      // Same walk as copyOutToBuffer, writing into target from index 0.
      for(current = node; position >= current.endPosition; current = (AllocationNode)current.next) {
      }

      int remaining = length;
      int toCopy;
      while(remaining > 0) {
         toCopy = Math.min(remaining, (int)(current.endPosition - position));
         Allocation allocation = (Allocation)current.allocation;
         // length - remaining is the next write index: after 60 of 100 bytes, the next chunk lands
         // at index 60.
         System.arraycopy(allocation.data, (int)(position - current.startPosition) + allocation.offset, target, length - remaining, toCopy);
         remaining -= toCopy;
         position += (long)toCopy;
         if (position == current.endPosition) {
            current = (AllocationNode)current.next;
         }
      }

      return current;
   }

   public final void discardFrom(AllocationNode node) {
      // A node without an allocation has nothing to return.
      if (node.allocation == null) {
         return;
      }

      DefaultAllocator allocator = this.allocator;
      // Return every allocation of the chain that still holds one.
      synchronized (allocator) {
         AllocationNode current = node;
         // Returns the node's allocation and those of the following nodes, stopping at the first
         // successor without one.
         while (current != null) {
            allocator.availableAllocations[allocator.availableCount++] = (Allocation)current.allocation;
            allocator.allocatedCount--;
            current = (AllocationNode)current.next;
            if (current != null && current.allocation != null) {
               continue;
            }
            current = null;
         }
         // Wakes threads waiting on the allocator once every allocation of the chain is back.
         allocator.notifyAll();
      }
      node.allocation = null;
      node.next = null;
   }
}
