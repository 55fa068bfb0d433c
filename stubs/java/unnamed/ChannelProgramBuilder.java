package unnamed;

/**
 * Stands in for androidx.tvprovider's PreviewProgram.Builder (tvprovider is not served).
 */
public class ChannelProgramBuilder extends TvProgramBuilder {
}
