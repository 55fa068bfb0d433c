/*
 * Binds a language recognizer and its options to an OptionalModuleManager fetched from a
 * process-wide registry. The lookup is keyed by a module name chosen by whether the recognizer
 * uses a bundled model.
 */
package unnamed;

public final class LanguageIdentifierWrapper {
    public final LanguageRecognizer recognizer;
    public final IdentifierOptions options;
    public final OptionalModuleManager moduleManager;

    public LanguageIdentifierWrapper(LanguageRecognizer languageRecognizer, IdentifierOptions identifierOptions) {
        this.recognizer = languageRecognizer;
        this.options = identifierOptions;
        String moduleName = !languageRecognizer.useBundledModel ? "play-services-mlkit-language-id" : "language-id";
        Class<IdentifierRegistry> cls = IdentifierRegistry.class;
        OptionalModuleManager manager;
        // Java monitors are reentrant, so the inner block re-takes the lock already held.
        synchronized (cls) {
            LoggingOptions loggingOptions = new LoggingOptions(moduleName);
            synchronized (cls) {
                // The registry is created once, on first use, under the class lock.
                if (IdentifierRegistry.instance == null) {
                    IdentifierRegistry.instance = new ModuleLoader(0);
                }
                manager = (OptionalModuleManager) IdentifierRegistry.instance.get(loggingOptions);
            }
        }
        this.moduleManager = manager;
    }
}
