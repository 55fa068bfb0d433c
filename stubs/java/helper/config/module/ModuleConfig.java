package helper.config.module;

/**
 * Stand-in for the TTVS platform's module switches (not served): with no platform to turn a
 * module off, every module is on.
 */
public final class ModuleConfig {

    private ModuleConfig() {
    }

    public static boolean isEnabled(String module) {
        return true;
    }
}
