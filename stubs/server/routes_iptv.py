"""Stand-in for an Xtream panel, the server a user adds in the IPTV screens (IptvXtreamRequest sends
its calls there: POST with the query username, password, action and the action's id).

player_api.php  without action: the login answer (user_info, server_info); a wrong user name or
                password gets user_info.auth 0, as panels answer. With action:
                get_live_categories, get_vod_categories, get_series_categories: the category lists;
                get_live_streams, get_vod_streams, get_series: the streams, only those of
                category_id when it is sent; get_vod_info (vod_id), get_series_info (series_id):
                one movie or one series with its seasons and episodes; get_simple_data_table
                (stream_id): the programme of one channel (epg_listings).
panel_api.php   the login answer plus all categories and the channels (available_channels).
xmltv.php       the whole programme guide as XMLTV.
live/<user>/<pass>/<stream_id>.ts, movie/<user>/<pass>/<stream_id>.<container_extension>,
series/<user>/<pass>/<episode id>.<container_extension>: each listed stream of each account
                plays a minute of silence, a WAV made here (players find the format from the
                content, whatever the name says): ten seconds at once, then a second's worth a
                second, as a stream arrives while it plays.

Every action needs a good login; a bad one gets 401 with user_info.auth 0. Data: data/iptv_panel.json.
server_info names the host and port the request came to, so play URLs point at this stand-in.
"""
import calendar
import time
from xml.sax.saxutils import escape, quoteattr

from stubdata import load, silence_as_it_plays

PANEL = "iptv_panel.json"


def _account(params):
    for account in load(PANEL)["accounts"]:
        if account["username"] == params.get("username") and account["password"] == params.get("password"):
            return account
    return None


def _server_info(req):
    host = req.headers.get("Host") or "127.0.0.1"
    name, _, port = host.partition(":")
    server = load(PANEL)["server"]
    now = int(time.time())
    return {"xui": server.get("xui", False), "version": server.get("version"), "revision": server.get("revision"),
            "url": name, "port": port or "80", "https_port": "443", "server_protocol": "http", "rtmp_port": "8880",
            "timezone": server.get("timezone", "UTC"), "timestamp_now": now,
            "time_now": time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime(now))}


def _login_answer(req, account):
    user = {"username": account["username"], "password": account["password"], "message": "",
            "auth": 1, "status": account["status"], "exp_date": account["exp_date"],
            "is_trial": account["is_trial"], "active_cons": account["active_cons"],
            "created_at": account["created_at"], "max_connections": account["max_connections"],
            "allowed_output_formats": account["allowed_output_formats"]}
    return {"user_info": user, "server_info": _server_info(req)}


def _in_category(items, params):
    category = params.get("category_id")
    if category in (None, ""):
        return list(items)
    return [i for i in items if str(i.get("category_id")) == str(category)]


def _series_stream(series):
    return {k: v for k, v in series.items() if k not in ("seasons", "episodes")}


def _find(items, key, value):
    for item in items:
        if str(item.get(key)) == str(value):
            return item
    return None


def _epg_of(stream_id):
    return [e for e in load(PANEL)["epg"] if str(e["stream_id"]) == str(stream_id)]


def _stamp(text):
    return calendar.timegm(time.strptime(text, "%Y-%m-%d %H:%M:%S"))


def player_api(req):
    account = _account(req.params)
    if account is None:
        return (401 if req.params.get("action") else 200), {"user_info": {"auth": 0}}
    data = load(PANEL)
    action = req.params.get("action")
    if not action:
        return 200, _login_answer(req, account)
    if action == "get_live_categories":
        return 200, data["live_categories"]
    if action == "get_vod_categories":
        return 200, data["vod_categories"]
    if action == "get_series_categories":
        return 200, data["series_categories"]
    if action == "get_live_streams":
        return 200, [dict(s, stream_type="live") for s in _in_category(data["live_streams"], req.params)]
    if action == "get_vod_streams":
        return 200, [dict(s, stream_type="movie") for s in _in_category(data["vod_streams"], req.params)]
    if action == "get_series":
        return 200, [dict(_series_stream(s), stream_type="series") for s in _in_category(data["series"], req.params)]
    if action == "get_vod_info":
        vod = _find(data["vod_streams"], "stream_id", req.params.get("vod_id"))
        if vod is None:
            return 200, []
        info = {"name": vod["name"], "plot": "", "rating": vod["rating"], "releasedate": vod["year"]}
        movie = {"stream_id": vod["stream_id"], "name": vod["name"], "added": vod["added"],
                 "category_id": vod["category_id"], "container_extension": vod["container_extension"],
                 "custom_sid": vod["custom_sid"], "direct_source": vod["direct_source"]}
        return 200, {"info": info, "movie_data": movie}
    if action == "get_series_info":
        series = _find(data["series"], "series_id", req.params.get("series_id"))
        if series is None:
            return 200, []
        return 200, {"seasons": series["seasons"], "info": _series_stream(series), "episodes": series["episodes"]}
    if action == "get_simple_data_table":
        listings = []
        for n, e in enumerate(_epg_of(req.params.get("stream_id"))):
            listings.append({"id": str(n + 1), "epg_id": e["epg_id"], "channel_id": e["epg_id"],
                             "title": e["title"],
                             "description": e["description"],
                             "lang": "en", "start": e["start"], "end": e["end"],
                             "start_timestamp": str(_stamp(e["start"])), "stop_timestamp": str(_stamp(e["end"])),
                             "now_playing": 0, "has_archive": 0})
        return 200, {"epg_listings": listings}
    return 400, {"user_info": {"auth": 1}, "error": "unknown action " + action}


def panel_api(req):
    account = _account(req.params)
    if account is None:
        return 200, {"user_info": {"auth": 0}}
    data = load(PANEL)
    answer = _login_answer(req, account)
    answer["categories"] = {"live": data["live_categories"], "movie": data["vod_categories"],
                            "series": data["series_categories"], "radio": []}
    channels = {}
    for s in data["live_streams"]:
        channels[str(s["stream_id"])] = dict(s, stream_type="live", type_name="Live Streams", live="1")
    for s in data["vod_streams"]:
        channels[str(s["stream_id"])] = dict(s, stream_type="movie", type_name="Movies", live="0")
    answer["available_channels"] = channels
    return 200, answer


def xmltv(req):
    if _account(req.params) is None:
        return 401, {"user_info": {"auth": 0}}
    data = load(PANEL)
    lines = ['<?xml version="1.0" encoding="UTF-8"?>', '<tv generator-info-name="stub-panel">']
    for s in data["live_streams"]:
        if s.get("epg_channel_id"):
            lines.append('  <channel id=%s><display-name>%s</display-name></channel>'
                         % (quoteattr(s["epg_channel_id"]), escape(s["name"])))
    for e in data["epg"]:
        start = time.strftime("%Y%m%d%H%M%S +0000", time.gmtime(_stamp(e["start"])))
        stop = time.strftime("%Y%m%d%H%M%S +0000", time.gmtime(_stamp(e["end"])))
        lines.append('  <programme start=%s stop=%s channel=%s><title>%s</title><desc>%s</desc></programme>'
                     % (quoteattr(start), quoteattr(stop), quoteattr(e["epg_id"]), escape(e["title"]),
                        escape(e["description"])))
    lines.append("</tv>")
    return 200, "\n".join(lines) + "\n", "application/xml; charset=utf-8"


ROUTES = [
    ("GET", "player_api.php", player_api),
    ("POST", "player_api.php", player_api),
    ("GET", "panel_api.php", panel_api),
    ("POST", "panel_api.php", panel_api),
    ("GET", "xmltv.php", xmltv),
    ("POST", "xmltv.php", xmltv),
]

_media = silence_as_it_plays(60, 10)
for _user in load(PANEL)["accounts"]:
    _login = "%s/%s/" % (_user["username"], _user["password"])
    for _s in load(PANEL)["live_streams"]:
        ROUTES.append(("GET", "live/%s%s.ts" % (_login, _s["stream_id"]), _media))
    for _s in load(PANEL)["vod_streams"]:
        ROUTES.append(("GET", "movie/%s%s.%s" % (_login, _s["stream_id"], _s["container_extension"]), _media))
    for _s in load(PANEL)["series"]:
        for _e in sum(_s["episodes"].values(), []):
            ROUTES.append(("GET", "series/%s%s.%s" % (_login, _e["id"], _e["container_extension"]), _media))
