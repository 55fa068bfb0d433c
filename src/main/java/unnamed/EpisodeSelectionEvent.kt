package unnamed

/**
 * Asks the capy player to open its episode panel at a season and episode, focusing focusEpisode
 * (written from PlayCapyVideoViewModel.tryAutoOpenEpisodePanel, its producer).
 */
data class EpisodeSelectionEvent(val seasonNo: Int, val episodeIndex: Int, val focusEpisode: Int)
