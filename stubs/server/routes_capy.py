"""Stand-in series pages for the episode player (PlayCapyVideoActivity, PlayCapyVideoViewModel):
each season of a series in data/capy/series.json is a page at <locale>/detail/drama/<websiteParam>
(the path SimpleSqlQuery.buildDetailUrl builds from the page's host), an HTML page whose
__NEXT_DATA__ script holds the page data the view model reads: the series name, category 1, the
host, the seasons, this season's episodes (the first with its subtitles), the episode it opens on
(the first) and its media, a WAV tone at capy/media/<websiteParam>.wav (none for a season marked
"media": false), and a subtitle file at capy/subtitles/<websiteParam>.<lang>.srt.
The URLs the player builds from a page are https ones on the page's host, with no port (the
player's Uri.Builder would escape one): the pages are also served over TLS on port 443 (or
STUB_CAPY_TLS_PORT, which then stands in the host, for a client that reads it), with a certificate
for 127.0.0.1 made when the stand-in starts (openssl) and served at capy/tls-cert.pem for a client
to trust."""
import html
import json
import math
import os
import ssl
import subprocess
import sys
import tempfile
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

from stubdata import load, wav

TLS_PORT = int(os.environ.get("STUB_CAPY_TLS_PORT", "443"))
HTTP_PORT = int(sys.argv[sys.argv.index("--port") + 1]) if "--port" in sys.argv else \
    int(os.environ.get("STUB_SERVER_PORT", "18080"))


def _page(series, season):
    def handler(req):
        name = (req.headers.get("Host") or "127.0.0.1").rsplit(":", 1)[0]
        host = name if TLS_PORT == 443 else "%s:%d" % (name, TLS_PORT)
        base = "http://%s:%d/capy/" % (name, HTTP_PORT)
        param = season["websiteParam"]
        subtitles = [dict(sub, subtitlingUrl="%ssubtitles/%s.%s.srt" % (base, param, sub["languageAbbr"]))
                     for sub in season.get("subtitles") or []]
        episodes = [{"seriesNo": n, "subtitlingList": subtitles if n == 1 else []}
                    for n in range(1, season["episodes"] + 1)]
        media = [{"currentDefinition": "GROOT_SD", "mediaUrl": base + "media/" + param + ".wav"}] \
            if season.get("media", True) else []
        data = {"locale": series["locale"], "props": {"pageProps": {
            "name": series["name"], "category": 1, "host": host, "websiteParam": param,
            "seriesNo": season["seriesNo"], "seasonText": series["seasonText"],
            "currentEpisodeNumber": 1, "episodeVo": episodes, "mediaInfoList": media,
            "seasons": [{"seriesNo": s["seriesNo"], "websiteParam": s["websiteParam"]} for s in series["seasons"]]}}}
        body = ('<!DOCTYPE html><html><head><title>%s</title></head><body>'
                '<script id="__NEXT_DATA__" type="application/json">%s</script></body></html>'
                % (html.escape(series["name"]), json.dumps(data)))
        return 200, body, "text/html; charset=utf-8"
    return handler


def _subtitle(req):
    return 200, "1\n00:00:00,000 --> 00:00:05,000\nA stand-in line\n", "application/x-subrip"


# Ten seconds of a 660 Hz tone (8 kHz mono).
TONE = wav(b"".join(int(8000 * math.sin(i * 2 * math.pi * 660 / 8000)).to_bytes(2, "little", signed=True)
                    for i in range(8000 * 10)))

ROUTES = []
for _series in load("capy/series.json"):
    for _season in _series["seasons"]:
        _param = _season["websiteParam"]
        ROUTES.append(("GET", "%s/detail/drama/%s" % (_series["locale"], _param), _page(_series, _season)))
        if _season.get("media", True):
            ROUTES.append(("GET", "capy/media/%s.wav" % _param, TONE))
        for _sub in _season.get("subtitles") or []:
            ROUTES.append(("GET", "capy/subtitles/%s.%s.srt" % (_param, _sub["languageAbbr"]), _subtitle))


CERT_DIR = tempfile.mkdtemp(prefix="capy-tls-")
CERT = os.path.join(CERT_DIR, "cert.pem")
PAGES = {path: handler for method, path, handler in ROUTES if "/detail/drama/" in path}


class _Request:
    def __init__(self, headers):
        self.headers = headers


class _TlsPages(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):
        pass

    def do_GET(self):
        handler = PAGES.get(self.path.split("?")[0].strip("/"))
        status, body, content_type = handler(_Request(self.headers)) if handler else \
            (404, "no stand-in page", "text/plain")
        data = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def _serve_tls():
    key = os.path.join(CERT_DIR, "key.pem")
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj",
                    "/CN=127.0.0.1", "-addext", "subjectAltName=IP:127.0.0.1", "-keyout", key, "-out", CERT],
                   check=True, capture_output=True)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(CERT, key)
    try:
        server = ThreadingHTTPServer(("127.0.0.1", TLS_PORT), _TlsPages)
    except OSError:
        return
    server.daemon_threads = True
    server.socket = context.wrap_socket(server.socket, server_side=True)
    server.serve_forever()


def _cert(req):
    with open(CERT, encoding="ascii") as fh:
        return 200, fh.read(), "application/x-pem-file"


ROUTES.append(("GET", "capy/tls-cert.pem", _cert))
if __name__ != "__main__" and os.environ.get("STUB_CAPY_TLS_PORT") != "0":
    threading.Thread(target=_serve_tls, name="capy-tls", daemon=True).start()
