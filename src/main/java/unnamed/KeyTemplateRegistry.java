/*
 * Static holder for a logger and a plain HashMap from template name to KeyTemplateEntry; the
 * private constructor means the class cannot be instantiated.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Key templates registered by name (Validators.getKeyTemplate reads them under this class's lock).
 */
public final class KeyTemplateRegistry {
    public static final Logger logger = Logger.getLogger(KeyTemplateRegistry.class.getName());

    public static final Map<String, KeyTemplateEntry> keyTemplates = new HashMap<>();

    private KeyTemplateRegistry() {
    }
}
