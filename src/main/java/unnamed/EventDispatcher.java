package unnamed;

/**
 * A role SimpleSqlQuery and MultiEventAdapter take on; no caller reaches a member through it.
 */
public interface EventDispatcher {
}
