package unnamed;

/** The schema of one message class, as a MessageInfoSource describes it. */
public interface MessageSchemaInfo {
}
