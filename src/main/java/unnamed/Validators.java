/*
 * Static precondition helpers. Most of them hand failures to other reporters (DebugToaster,
 * BundleHelper, CallbackDispatcher2) rather than throwing here; checkElementIndex throws
 * IndexOutOfBoundsException itself. objectsEqual is an equality test that tolerates null.
 * getKeyTemplate looks up a named template in KeyTemplateRegistry and throws
 * GeneralSecurityException when the name is absent.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Logger;

public abstract class Validators {
   public static void checkArgumentWithMessage(String message, boolean expression) {
      if (!expression) {
         DebugToaster.show(message);
      }

   }

   public static void checkState(boolean expression) {
      if (!expression) {
         BundleHelper.fail();
      }

   }

   public static void checkElementIndex(int index, int size) {
      // The valid range is 0 to size - 1, so a size of 0 rejects every index.
      if (index < 0 || index >= size) {
         throw new IndexOutOfBoundsException();
      }
   }

   public static void checkArgument(boolean expression) {
      if (!expression) {
         CallbackDispatcher2.throwIllegalState();
      }

   }

   public static void checkNotNull(Object reference) {
      if (reference == null) {
         CallbackDispatcher2.throwIllegalState();
      }

   }

   public static void checkNotNullWithMessage(Object reference, String message) {
      if (reference == null) {
         BundleHelper.failWithMessage(message);
      }

   }

   public static boolean objectsEqual(Object first, Object second) {
      boolean equal;
      // The same reference, including both being null, counts as equal; a null first argument
      // against a non-null second is unequal without calling equals.
      if (first != second) {
         if (first != null) {
            equal = first.equals(second);
         } else {
            equal = false;
         }
      } else {
         equal = true;
      }

      return equal;
   }

   public static KeyTemplateEntry getKeyTemplate(String name) throws GeneralSecurityException {
      Logger logger = KeyTemplateRegistry.logger;
      Map templates;
      synchronized (KeyTemplateRegistry.class) {
         // The registry's template map is read under the KeyTemplateRegistry class lock and
         // wrapped read-only before the lookup.
         templates = Collections.unmodifiableMap(KeyTemplateRegistry.keyTemplates);
      }

      KeyTemplateEntry template = (KeyTemplateEntry) templates.get(name);
      if (template == null) {
         // For a name "X" the message reads "cannot find key template: X".
         throw new GeneralSecurityException("cannot find key template: ".concat(name));
      }
      return template;
   }
}
