/*
 * Builds a Typeface from one font family object through Typeface's hidden
 * createFromFamiliesWithDefault method. getCreateMethod looks that method up by reflection, and
 * createTypeface calls it with a one-element family array built from the inherited elementClass.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamiliesTypefaceCreator extends TypefaceCreator {
  @Override
  public Typeface createTypeface(Object firstFontFamily) {
    try {
      // The array's element type must match the type used in the lookup, so the array is built
      // reflectively and not as Object[].
      Object familyArray = Array.newInstance(elementClass, 1);
      Array.set(familyArray, 0, firstFontFamily);
      // The receiver is null because the method is static.
      return (Typeface) createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
    } catch (IllegalAccessException | InvocationTargetException e) {
      ErrorLog.logError(e);
      // Failures are logged and give null instead of an exception.
      return null;
    }
  }

  @Override
  public Method getCreateMethod(Class fontFamilyClass) throws NoSuchMethodException {
    // The lookup needs the array type, so a throwaway one-element array supplies its class.
    Class<?> familyArray = Array.newInstance(fontFamilyClass, 1).getClass();
    Method createMethod =
        Typeface.class.getDeclaredMethod(
            "createFromFamiliesWithDefault", familyArray, String.class, int.class, int.class);
    createMethod.setAccessible(true);
    return createMethod;
  }
}
