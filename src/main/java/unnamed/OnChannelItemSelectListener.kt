/*
 * One callback, whose position must be read against the list that the flag names.
 */
package unnamed

/**
 * Told which channel row was clicked: by ChannelAdapter (the channel list) with isExpandChannel
 * false, by ExpandChannelAdapter (the drawer's list) with true. MainPageActivity listens.
 */
interface OnChannelItemSelectListener {
    fun onChannelItemSelect(pos: Int, isExpandChannel: Boolean)
}
