/*
 * Describes one key type: its key class and primitive class, its supported formats, and how to get
 * its primitives.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface KeyManagerEntry {
    LanguageData getPrimitive(Class<?> cls) throws GeneralSecurityException;

    Set getSupportedKeyFormats();

    LanguageData getPrimitiveSet();

    Class getKeyClass();

    Class getPrimitiveClass();
}
