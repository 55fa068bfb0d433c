package unnamed;

/**
 * What M3uResolveCallback is handed as the owner of a playlist fetch: the repository the fetched
 * channels are stored through (IptvRepository).
 */
public interface M3uOwner {
}
