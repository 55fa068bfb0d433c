package unnamed;

/**
 * The listener a report store passes its events to (DispatchCallback hands it on); MessageListener
 * is one. No member is called through this type itself.
 */
public interface BaseListener {
}
