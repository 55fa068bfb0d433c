"""Stand-in series pages for the episode player (PlayCapyVideoActivity, PlayCapyVideoViewModel):
each season of a series in data/capy/series.json is a page at <locale>/detail/drama/<websiteParam>
(the path SimpleSqlQuery.buildDetailUrl builds from the page's host), an HTML page whose
__NEXT_DATA__ script holds the page data the view model reads: the series name, category 1, the
host, the seasons, this season's episodes (the first with its subtitles), the episode it opens on
(the first) and its media, a WAV tone at capy/media/<websiteParam>.wav (none for a season marked
"media": false), and a subtitle file at capy/subtitles/<websiteParam>.<lang>.srt."""
import html
import json
import math

from stubdata import load, wav


def _page(series, season):
    def handler(req):
        host = req.headers.get("Host") or "127.0.0.1"
        base = "http://%s/capy/" % host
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
