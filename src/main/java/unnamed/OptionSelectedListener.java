/*
 * Receives the PanelOption itself rather than a row index, so a listener gets the speed, subtitle
 * or definition object directly.
 */
package unnamed;

/**
 * Told which entry of the player's selection panel was clicked (written from SelectionPanelViewTv
 * and OptionsAdapter).
 */
public interface OptionSelectedListener {
    void onOptionSelected(PanelOption option);
}
