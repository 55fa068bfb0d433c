package unnamed

/**
 * What SearchBarView.setSearchBarAction takes: the screen that hosts the search bar
 * (MainPageActivity).
 */
interface SearchBarAction
