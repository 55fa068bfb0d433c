package unnamed;

public interface SettingsProvider {
    AppSettings getSettings();
}
