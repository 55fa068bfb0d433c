package unnamed;

/**
 * Stands in for androidx.tvprovider's WatchNextProgram.Builder (tvprovider is not served).
 */
public class PlayNextEntryBuilder extends TvProgramBuilder {
}
