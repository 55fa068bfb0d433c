package unnamed;

public
interface RequestResolver {
    public SessionManager resolve(MediaItem mediaItem);
}
