/*
 * Resource provider that also exposes a configuration callback through getConfig.
 */
package unnamed;

public interface ConfigProvider extends ResourceProvider {
    Callback7 getConfig();
}
