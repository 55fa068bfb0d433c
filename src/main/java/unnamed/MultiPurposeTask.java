/*
 * One class fills several callback roles, and synthId, fixed at construction, picks the behavior.
 * For the extractor, id 17 reflectively loads an optional FLAC extractor and other ids load the
 * MIDI one. For loading, id 23 emits four localized status labels and other ids emit null. The
 * create method lazily builds one shared provider and pairs it with a set from the registry. The
 * static helpers either always throw or set one bitmap decoding option.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.ralsadex.browser.R;
import com.thoughtworks.xstream.io.StreamException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Set;

public final class MultiPurposeTask implements Action, ComponentFactory2, ListLoader {
   public final int synthId;

   public MultiPurposeTask(int id) {
      this.synthId = id;
   }

   public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
      options.inPreferredColorSpace = colorSpace;
   }

   /**
    * Always throws an AssertionError whose message joins the three values with no separator
    * between them.
    */
   public static void throwThreadAssertion(Object first, Object second, Object third) {
      throw new AssertionError("Thread " + first + second + third);
   }

   public static void rethrowAsStreamException(Throwable cause) {
      throw new StreamException(cause);
   }

   /**
    * Reflection keeps the extractor classes optional here. An absent class reaches the caller as a
    * checked ClassNotFoundException.
    */
   public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      switch(this.synthId) {
      case 17:
         // Yields null unless isAvailable returns exactly Boolean.TRUE, so a false or null answer
         // means no FLAC extractor. The constructor looked up takes one int.
         return !Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke((Object)null)) ? null : Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
      default:
         return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
      }
   }

   @Override
   public void load(DisposableCallbackObserver observer) {
      switch(this.synthId) {
      case 23:
         ArrayList list = new ArrayList();
         // The four labels go out together as one list, in this fixed order.
         list.add(AppGlobals.getApplication().getString(R.string.all));
         list.add(AppGlobals.getApplication().getString(R.string.completed));
         list.add(AppGlobals.getApplication().getString(R.string.downloading));
         list.add(AppGlobals.getApplication().getString(R.string.failed));
         observer.onNext(list);
         return;
      default:
         observer.onNext(null);
      }
   }

   @Override
   public void invoke(Object value) {
      // Every variant ignores the value.
   }

   @Override
   public Object create(ComponentRegistry2 registry) {
      Set set = registry.getSet(CacheKeyPart.of(ComponentImpl.class));
      // Double-checked initialization: the unlocked read skips the lock once the shared provider
      // exists. The second read inside the lock keeps two threads from each creating one.
      DefaultProvider2 provider = DefaultProvider2.instance;
      if (provider == null) {
         synchronized (DefaultProvider2.class) {
            provider = DefaultProvider2.instance;
            if (provider == null) {
               provider = new DefaultProvider2(0);
               DefaultProvider2.instance = provider;
            }
         }
      }
      return new SetProvider(set, provider);
   }
}
