"""Stand-in for the M3U playlist URLs a user adds in the IPTV screens (AddPlayUrlViewModel fetches
them through M3uParser's client) and for the streams those playlists name.

iptv/m3u/<name>.m3u        each file data/m3u/<name>.m3u, "{base}" replaced by this server's own
                           address (from the Host the request came to), so the channels' logos and
                           stream URLs point at this stand-in.
iptv/live/<id>.m3u8|.ts    one stream per channel URL in those files: a short HLS playlist, enough
                           for a player to open the URL; for .ts a minute of silence, a WAV
                           (players find the format from the content) sent as it plays.
iptv/logo/<id>.png         the channel logo: a 1x1 PNG.
"""
import base64
import glob
import os
import re

from stubdata import DATA, silence_as_it_plays

M3U = os.path.join(DATA, "m3u")
PNG = base64.b64decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGNgYGD4DwABBAEAX+XDSwAAAABJRU5ErkJggg==")


def _base(req):
    return "http://%s/" % (req.headers.get("Host") or "127.0.0.1:18080")


def _playlist(path):
    def handler(req):
        with open(path, encoding="utf-8") as fh:
            return 200, fh.read().replace("{base}", _base(req)), "audio/x-mpegurl"
    return handler


def _stream(req):
    return 200, ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                 "#EXT-X-ENDLIST\n"), "application/vnd.apple.mpegurl"


_ts = silence_as_it_plays(60, 10)


def _logo(req):
    return 200, [PNG], "image/png", {"Content-Length": str(len(PNG))}


ROUTES = []
_seen = set()
for _file in sorted(glob.glob(os.path.join(M3U, "*.m3u"))):
    ROUTES.append(("GET", "iptv/m3u/" + os.path.basename(_file), _playlist(_file)))
    with open(_file, encoding="utf-8") as _fh:
        for _path in re.findall(r"\{base\}(iptv/(?:live|logo)/[\w.]+)", _fh.read()):
            if _path in _seen:
                continue
            _seen.add(_path)
            if _path.endswith(".png"):
                ROUTES.append(("GET", _path, _logo))
            elif _path.endswith(".ts"):
                ROUTES.append(("GET", _path, _ts))
            else:
                ROUTES.append(("GET", _path, _stream))
