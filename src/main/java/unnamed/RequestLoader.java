/*
 * Loads an AsyncResult2 either by default or for a given playlist and media snapshot.
 */
package unnamed;

public interface RequestLoader
{
    AsyncResult2 loadDefault();

    AsyncResult2 load(PlaylistInfo playlistInfo, final MediaPlaylistSnapshot media);
}
