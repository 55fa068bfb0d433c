/*
 * Holds the raw list as given, uncopied and unchecked, so element types are whatever the caller
 * put in.
 */
package unnamed;

import java.util.List;

/**
 * The player's current tracks: one FlaggedGroup per track group, in the order the player lists
 * them.
 */
public final class FlaggedGroupList {
    public final List groups;

    public FlaggedGroupList(List groups) {
        this.groups = groups;
    }
}
