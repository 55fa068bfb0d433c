package unnamed;

/**
 * The component DataHub's default createComponent asks the registry for before it builds its
 * ConfigurableHelper.
 */
public interface RequiredComponent {
}
