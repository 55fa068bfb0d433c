/*
 * Builds a fixed array of the seventeen video category names once, when the class loads.
 */
package unnamed;

import java.util.HashSet;

public abstract class VideoCategories
{
    /**
     * Holds every video category name; the order is not defined.
     */
    public static final String[] CATEGORIES;

    static
    {
        HashSet set = new HashSet();
        set.add("FAMILY_KIDS");
        set.add("SPORTS");
        set.add("SHOPPING");
        set.add("MOVIES");
        set.add("COMEDY");
        set.add("TRAVEL");
        set.add("DRAMA");
        set.add("EDUCATION");
        set.add("ANIMAL_WILDLIFE");
        set.add("NEWS");
        set.add("GAMING");
        set.add("ARTS");
        set.add("ENTERTAINMENT");
        set.add("LIFE_STYLE");
        set.add("MUSIC");
        set.add("PREMIER");
        set.add("TECH_SCIENCE");
        // The array is sized to the set, so it holds exactly the seventeen names and no empty
        // slots.
        CATEGORIES = (String[]) set.toArray(new String[set.size()]);
    }
}
