"""Stand-in for the files a web page offers for download (the download service fetches whatever
URL the page hands it). Two files, their bytes made in place (nothing stored): a small text file
and a 2 MiB binary sent in 64 KiB pieces a few milliseconds apart, so a download of it can be
paused half way. Both honour "Range: bytes=N-" (206 with Content-Range, Accept-Ranges: bytes), which
the download task sends to resume. Any other path answers 404 (the server's own answer).
"""
import re

from stubdata import pieces

CHUNK = 64 * 1024


def _text(length):
    line = b"stand-in download file, one line of many\n"
    return (line * (length // len(line) + 1))[:length]


def _binary(length):
    return bytes((i * 31 + 7) & 0xFF for i in range(length))


FILES = {
    "downloads/readme.txt": (_text(12 * 1024), "text/plain", 0),
    "downloads/sample.bin": (_binary(2 * 1024 * 1024), "application/octet-stream", 0.05),
}


def serve_file(req):
    """GET downloads/<name>: the file's bytes, from the offset a Range header asks for."""
    data, content_type, pause = FILES[req.path]
    total = len(data)
    start = 0
    match = re.match(r"bytes=(\d+)-", req.headers.get("Range") or "")
    headers = {"Accept-Ranges": "bytes"}
    status = 200
    if match:
        start = int(match.group(1))
        if start >= total:
            return 416, b"", content_type, {"Content-Range": "bytes */%d" % total, "Content-Length": "0"}
        status = 206
        headers["Content-Range"] = "bytes %d-%d/%d" % (start, total - 1, total)
    headers["Content-Length"] = str(total - start)
    return status, pieces(data[start:], CHUNK, pause), content_type, headers


ROUTES = [("GET", path, serve_file) for path in FILES]
