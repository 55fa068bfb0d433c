/*
 * Tracks one RecyclerView item view: its positions, id, view type, scrap state and a word of
 * status flags. Positions use -1 for unknown; offsetPosition remembers the old and pre-layout
 * values before shifting, and getLayoutPosition prefers the pre-layout one. The status queries and
 * toString read the flags, while setIsRecyclable keeps a counter that drives bit 16. resetInternal
 * returns positions, counters, links and flags to their initial values.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public abstract class RecyclerItemHolder {
   public static final List<Object> EMPTY_PAYLOADS = Collections.<Object>emptyList();
   public RecyclerAdapter adapter;
   /**
    * Bits: 1 bound, 2 updated, 4 invalid, 8 removed, 16 not recyclable, 32 returned from scrap,
    * 128 ignored, 256 temporarily detached, 512 adapter position undefined; 1024 makes
    * getUnmodifiedPayloads return the empty list.
    */
   public int flags;
   public final View itemView;
   public long itemId;
   public int itemViewType;
   public int oldPosition;
   public ArrayList<Object> payloads;
   public int position;
   public int preLayoutPosition;
   public RecyclerView recyclerView;
   /**
    * Number of setIsRecyclable(false) calls not yet matched by a true call; bit 16 is set while it
    * is above zero.
    */
   public int recyclableCount;
   public ScrapContainer scrapContainer;
   public RecyclerItemHolder shadowedHolder;
   public RecyclerItemHolder shadowingHolder;
   public List<Object> unmodifiedPayloads;
   public WeakReference<RecyclerView> weakOwner;
   public boolean inChangeScrap;
   public int pendingBindCount;
   public int pendingPosition;

   public RecyclerItemHolder(View itemView) {
      this.position = -1;
      this.oldPosition = -1;
      this.itemId = -1L;
      this.itemViewType = -1;
      this.preLayoutPosition = -1;
      this.shadowedHolder = null;
      this.shadowingHolder = null;
      this.payloads = null;
      this.unmodifiedPayloads = null;
      this.recyclableCount = 0;
      this.scrapContainer = null;
      this.inChangeScrap = false;
      this.pendingBindCount = 0;
      this.pendingPosition = -1;
      // A null view is reported and then rejected; throw null raises a NullPointerException.
      if (itemView != null) {
         this.itemView = itemView;
      } else {
         ErrorReporter.report("itemView may not be null");
         throw null;
      }
   }

   public final void addFlags(int flag) {
      this.flags |= flag;
   }

   public final int getAbsoluteAdapterPosition() {
      RecyclerView owner = this.recyclerView;
      return owner == null ? -1 : owner.getAdapterPositionInRecyclerView(this);
   }

   /**
    * Unlike the absolute position, this is -1 unless the holder's own adapter is the same object
    * as the RecyclerView's current one, so a holder bound by a different adapter reports -1.
    */
   public final int getBindingAdapterPosition() {
      if (this.adapter == null) {
         return -1;
      } else {
         RecyclerView owner = this.recyclerView;
         if (owner == null) {
            return -1;
         } else {
            RecyclerAdapter ownerAdapter = owner.getAdapter();
            if (ownerAdapter == null) {
               return -1;
            } else {
               int adapterPosition = this.recyclerView.getAdapterPositionInRecyclerView(this);
               if (adapterPosition == -1) {
                  return -1;
               } else {
                  return this.adapter == ownerAdapter ? adapterPosition : -1;
               }
            }
         }
      }
   }

   /**
    * The pre-layout position wins while set; e.g. preLayoutPosition 3 and position 5 give 3, and
    * after a reset both are -1.
    */
   public final int getLayoutPosition() {
      int layoutPosition = this.preLayoutPosition;
      if (layoutPosition == -1) {
         layoutPosition = this.position;
      }

      return layoutPosition;
   }

   /**
    * unmodifiedPayloads is returned only when bit 1024 is clear and payloads has at least one
    * entry; every other case gives the shared immutable empty list.
    */
   public final List<Object> getUnmodifiedPayloads() {
      int currentFlags = this.flags;
      if ((currentFlags & 1024) == 0) {
         List pending = this.payloads;
         if (pending != null && pending.size() != 0) {
            return this.unmodifiedPayloads;
         }

         return EMPTY_PAYLOADS;
      } else {
         return EMPTY_PAYLOADS;
      }
   }

   // True when the item view is attached to a parent other than the owning RecyclerView.
   public final boolean isAttachedElsewhere() {
      View view = this.itemView;
      return view.getParent() != null && view.getParent() != this.recyclerView;
   }

   /**
    * The first shift after a reset copies position into oldPosition and preLayoutPosition.
    * Example: position 5, offset 2, applyToPreLayout false gives oldPosition 5, preLayoutPosition
    * 5, position 7; with true the pre-layout value also becomes 7.
    */
   public final void offsetPosition(int offset, boolean applyToPreLayout) {
      if (this.oldPosition == -1) {
         this.oldPosition = this.position;
      }

      if (this.preLayoutPosition == -1) {
         this.preLayoutPosition = this.position;
      }

      if (applyToPreLayout) {
         this.preLayoutPosition += offset;
      }

      this.position += offset;
      ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
      // Any non-null layout params must be RecyclerLayoutParams2, or the cast throws
      // ClassCastException.
      if (layoutParams != null) {
         ((RecyclerLayoutParams2)layoutParams).insetsValid = true;
      }
   }

   /**
    * The payload list is cleared in place rather than dropped; itemViewType, adapter,
    * scrapContainer, inChangeScrap and recyclerView keep their values.
    */
   public final void resetInternal() {
      this.flags = 0;
      this.position = -1;
      this.oldPosition = -1;
      this.itemId = -1L;
      this.preLayoutPosition = -1;
      this.recyclableCount = 0;
      this.shadowedHolder = null;
      this.shadowingHolder = null;
      List pending = this.payloads;
      if (pending != null) {
         pending.clear();
      }

      this.flags &= -1025;
      this.pendingBindCount = 0;
      this.pendingPosition = -1;
      RecyclerView.clearNestedRecyclerViewIfNotNested(this);
   }

   /**
    * Calls nest: false increments and true decrements. Example: false, false gives 2 with bit 16
    * set on the first; one true leaves 1 and the bit; a second true reaches 0 and clears it. A
    * true at 0 clamps to 0 and logs an error.
    */
   public final void setIsRecyclable(boolean recyclable) {
      int count = this.recyclableCount;
      if (recyclable) {
         count--;
      } else {
         count++;
      }

      this.recyclableCount = count;
      if (count < 0) {
         this.recyclableCount = 0;
         StringBuilder message = new StringBuilder("isRecyclable decremented below 0: unmatched pair of setIsRecyable() calls for ");
         message.append(this);
         Log.e("View", message.toString());
      } else if (!recyclable && count == 1) {
         this.flags |= 16;
      } else {
         if (recyclable && this.recyclableCount == 0) {
            this.flags &= -17;
         }

      }
   }

   public final boolean isBound() {
      return (this.flags & 1) != 0;
   }

   public final boolean isInvalid() {
      return (this.flags & 4) != 0;
   }

   /**
    * A view with transient state is not recyclable even when bit 16 is clear.
    */
   public final boolean isRecyclable() {
      int currentFlags = this.flags;
      boolean recyclable = false;
      if ((currentFlags & 16) == 0) {
         // Reads the shared animator map so the helper class is initialised.
         WeakHashMap animatorMap = ViewAnimators.animatorMap;
         if (!this.itemView.hasTransientState()) {
            recyclable = true;
         }
      }

      return recyclable;
   }

   public final boolean isRemoved() {
      return (this.flags & 8) != 0;
   }

   public final boolean isScrap() {
      boolean scrap;
      if (this.scrapContainer != null) {
         scrap = true;
      } else {
         scrap = false;
      }

      return scrap;
   }

   public final boolean isTmpDetached() {
      boolean detached;
      if ((this.flags & 256) != 0) {
         detached = true;
      } else {
         detached = false;
      }

      return detached;
   }

   public final boolean isUpdated() {
      return (this.flags & 2) != 0;
   }

   public final boolean shouldIgnore() {
      boolean ignore;
      if ((this.flags & 128) != 0) {
         ignore = true;
      } else {
         ignore = false;
      }

      return ignore;
   }

   public final boolean wasReturnedFromScrap() {
      return (this.flags & 32) != 0;
   }

   @Override
   public final String toString() {
      String className;
      if (this.getClass().isAnonymousClass()) {
         className = "ViewHolder";
      } else {
         className = this.getClass().getSimpleName();
      }

      StringBuilder builder = new StringBuilder(CommonUtils2.concatStrings(className, "{"));
      builder.append(Integer.toHexString(this.hashCode()));
      builder.append(" position=");
      builder.append(this.position);
      builder.append("");
      builder.append(this.itemId);
      builder.append(", oldPos=");
      builder.append(this.oldPosition);
      builder.append(", pLpos:");
      builder.append(this.preLayoutPosition);
      String header = builder.toString();
      builder = new StringBuilder(header);
      if (this.isScrap()) {
         String scrapKind;
         if (this.inChangeScrap) {
            scrapKind = "[changeScrap]";
         } else {
            scrapKind = "[attachedScrap]";
         }

         StringBuilder scrapText = new StringBuilder(" scrap ");
         scrapText.append(scrapKind);
         builder.append(scrapText.toString());
      }

      if (this.isInvalid()) {
         builder.append(" invalid");
      }

      if (!this.isBound()) {
         builder.append(" unbound");
      }

      if ((this.flags & 2) != 0) {
         builder.append(" update");
      }

      if (this.isRemoved()) {
         builder.append(" removed");
      }

      if (this.shouldIgnore()) {
         builder.append(" ignored");
      }

      if (this.isTmpDetached()) {
         builder.append(" tmpDetached");
      }

      if (!this.isRecyclable()) {
         StringBuilder recyclableText = new StringBuilder(" not recyclable(");
         recyclableText.append(this.recyclableCount);
         recyclableText.append(")");
         builder.append(recyclableText.toString());
      }

      // Invalid holders are also reported with an undefined adapter position, even when bit 512 is
      // clear.
      if ((this.flags & 512) != 0 || this.isInvalid()) {
         builder.append(" undefined adapter position");
      }

      if (this.itemView.getParent() == null) {
         builder.append(" no parent");
      }

      builder.append("}");
      return builder.toString();
   }
}
