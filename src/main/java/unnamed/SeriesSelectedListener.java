package unnamed;

/**
 * What EpisodeSelectionViewTv.setOnSeriesSelectedListener keeps (written from that one caller,
 * which only stores it).
 */
public interface SeriesSelectedListener {
}
