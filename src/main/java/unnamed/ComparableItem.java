package unnamed;

/**
 * A creator of the language identifier's model, registered with the component registry; DataHub
 * builds the LanguageRecognizer from the first one in SortComparator.DEFAULT_ORDER.
 */
public interface ComparableItem {
}
