"""Stand-in for the ad server, its VAST tag host and its event reporting (the floating VAST ad of
com/pelrevio/ad): AdVastTagApi asks for a VAST tag (AppGlobals.AD_VAST_TAG_PATH), the app fetches
that VAST file, GetSpriteImgApi asks for the sprite images of its media file, and the VAST's
impression and tracking URLs come back here, where each call is recorded. The home page's
waterfall ad (LiveStreamVasTagtApi, WATERFALL_PATH) gets its ad here too: its media, a silent
WAV, is made here and sent at the rate it plays.

Data beside it: data/ads/vast_tags.json (the tag per ad position, a record's "match" picks the
position, area, ...), data/ads/waterfall.json (the waterfall ad per position and area),
data/ads/sprites.json (the frames per creative id), the VAST files and the sprite image under
data/ads/. Tag, media and frame addresses are written relative to this server and answered with
the host the request came to.
"""
import os
import threading
import time

from stubdata import DATA, envelope, load, matches, pieces, wav

AD_VAST_TAG_PATH = "api/v4/tbroswer/adVastTag"      # AppGlobals.AD_VAST_TAG_PATH (AdVastTagApi)
SPRITE_PATH = "ads/adsVideo/bh/videoToSprite"        # GetSpriteImgApi
TRACK_PATH = "ads/track"                             # the VAST files' Impression/Tracking URLs
REPORTS_PATH = "ads/reports"                         # what was recorded, for tests and a look
WATERFALL_PATH = "ads/delivery/getWaterfall/ad"      # LiveStreamVasTagtApi (the home page's waterfall ad)

_reports = []
_lock = threading.Lock()


def _base(req):
    return "http://%s/" % (req.headers.get("Host") or "127.0.0.1:18080")


def vast_tag(req):
    """AdVastTagApi: JSON body position, area, appName, ... data.vastTag is the VAST address of
    the first record matching them; none matching gives data null (the app retries later)."""
    for record in load("ads/vast_tags.json"):
        if matches(record, req.params):
            return envelope({"vastTag": _base(req) + record["vastTag"]})
    return envelope(None)


def _as_it_plays(route, rate):
    """The route's answer sent a second of media (rate bytes) a second, as an ad streams in while it
    plays."""
    def serve(req):
        status, body, content_type, headers = route(req)
        return status, pieces(b"".join(body), rate, 1), content_type, headers
    return serve


def _file(name, content_type):
    def handler(req):
        with open(os.path.join(DATA, "ads", name), "rb") as fh:
            body = fh.read()
        if content_type.startswith("application/xml"):
            body = body.decode("utf-8").replace("{base}", _base(req)).encode("utf-8")
        return 200, body, content_type
    return handler


def waterfall(req):
    """LiveStreamVasTagtApi: JSON body position, area, mediaCp, ... data is the ad of the first
    record matching them (adType 2: adsUrl is the media itself; an empty adsUrl means no ad);
    none matching gives data null, which the app takes as a failed request."""
    for record in load("ads/waterfall.json"):
        if matches(record, req.params):
            ad = {k: v for k, v in record.items() if k != "match"}
            if ad.get("adsUrl"):
                ad["adsUrl"] = _base(req) + ad["adsUrl"]
            return envelope(ad)
    return envelope(None)


def sprites(req):
    """GetSpriteImgApi: JSON body videoList [{creativeId, videoUrl, ...}]. data.spriteImages holds
    the frames of the first video whose creative id is known; none known gives an empty list."""
    frames = load("ads/sprites.json")
    for video in req.params.get("videoList") or []:
        urls = frames.get(str(video.get("creativeId")))
        if urls:
            return envelope({"spriteImages": [{"imageUrl": [_base(req) + u for u in urls]}]})
    return envelope({"spriteImages": []})


def track(req):
    """A VAST tracking call: query event (impression, start, firstQuartile, ...) and ad."""
    with _lock:
        _reports.append({"event": req.query.get("event", ""), "ad": req.query.get("ad", ""),
                         "time": int(time.time() * 1000)})
    return 200, {"code": 0}


def reports(req):
    """The recorded tracking calls, oldest first, filtered by the query's event and ad when given;
    page (from 1) and pageSize (default 50) page them."""
    with _lock:
        rows = [r for r in _reports
                if all(not req.query.get(k) or r[k] == req.query[k] for k in ("event", "ad"))]
    page, size = int(req.query.get("page") or 1), int(req.query.get("pageSize") or 50)
    return envelope({"total": len(rows), "list": rows[(page - 1) * size:page * size]})


ROUTES = [
    ("POST", AD_VAST_TAG_PATH, vast_tag),
    ("GET", "ads/vast/floating.xml", _file("floating.xml", "application/xml; charset=utf-8")),
    ("GET", "ads/vast/empty.xml", _file("empty.xml", "application/xml; charset=utf-8")),
    ("POST", SPRITE_PATH, sprites),
    ("GET", "ads/img/sprite.png", _file("sprite.png", "image/png")),
    ("GET", TRACK_PATH, track),
    ("GET", REPORTS_PATH, reports),
    ("POST", WATERFALL_PATH, waterfall),
    # Thirty seconds of silence: 8 kHz, 16-bit mono is 16,000 bytes a second.
    ("GET", "ads/video/waterfall.wav", _as_it_plays(wav(b"\0\0" * 8000 * 30), 16000)),
]
