package unnamed;

/**
 * A role SimpleSqlQuery takes on; no caller reaches a member through it.
 */
public interface ResponseHandler {
}
