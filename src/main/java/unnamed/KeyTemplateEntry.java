package unnamed;

/**
 * One key template of KeyTemplateRegistry, the value Validators.getKeyTemplate hands out by name.
 */
public final class KeyTemplateEntry {
}
