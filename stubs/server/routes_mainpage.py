"""Stand-in endpoints of the content backend for the home page (MainPageActivity): the channel
list (HomeChannelApi, read by ChannelRepository), the columns of one channel's page
(ChannelColumnsApi, read by LazyFragment and SubscriptionFragment) and the further spots of one
column (ChannelColumnsSpotsApi, a row's load-more) and the app's remote configuration
(RemoteConfigApi, read by RemoteConfigObserver when the page first has focus). The paths are the
values of AppGlobals' HOME_CHANNEL_PATH, CHANNEL_COLUMNS_PATH, CHANNEL_COLUMNS_SPOTS_PATH and
REMOTE_CONFIG_PATH (owned by the hubs part). Data beside it: data/home_channels.json,
data/channel_columns.json (each column's "match" names its channel; "{base}" in a spot's playUrl
is this server's address), data/remote_config.json (the configuration template: parameters and
parameter groups, each value under defaultValue.value).
"""
import json

from stubdata import envelope, load, missing, select

HOME_CHANNEL_PATH = "api/v4/tbroswer/homeChannel"  # AppGlobals.HOME_CHANNEL_PATH (HomeChannelApi)
CHANNEL_COLUMNS_PATH = "api/v4/tbroswer/channelColumns"  # AppGlobals.CHANNEL_COLUMNS_PATH
CHANNEL_COLUMNS_SPOTS_PATH = "api/v4/tbroswer/channelColumnsSpots"  # AppGlobals.CHANNEL_COLUMNS_SPOTS_PATH
REMOTE_CONFIG_PATH = "api/v4/tbroswer/remoteConfig"  # AppGlobals.REMOTE_CONFIG_PATH (RemoteConfigApi)
SPOTS_PAGE = 10  # spots of a column sent at once


def home_channel(req):
    """HomeChannelApi: JSON body isNamtso, zone, clientType, language, appVersion, isTcl, isGtv,
    isAtv. data lists the channels configured for them (each record's "match" names the zones,
    client types or languages it is for), in the order they are stored; the app sorts them by
    sortOrder."""
    return envelope(select(load("home_channels.json"), req.params))


def _columns(req, any_channel=False):
    """The channel columns stored for the request's parameters (of any channel when any_channel),
    by sortOrder, spot addresses answered with the host the request came to."""
    base = "http://%s/" % (req.headers.get("Host") or "127.0.0.1:18080")
    records = load("channel_columns.json")
    if any_channel:
        records = [dict(r, match={k: v for k, v in r.get("match", {}).items() if k != "channelId"})
                   for r in records]
    rows = json.loads(json.dumps(select(records, req.params)).replace("{base}", base))
    return sorted(rows, key=lambda c: c.get("sortOrder", 0))


def channel_columns(req):
    """ChannelColumnsApi: JSON body channelId, zone, clientType, language, appVersion. data lists
    the channel's columns, each with its first SPOTS_PAGE spots; an unknown channel gives []."""
    name = missing(req.params, "channelId")
    if name:
        return envelope(None, code=1, msg=name + " is required")
    columns = _columns(req)
    for column in columns:
        column["spots"] = column.get("spots", [])[:SPOTS_PAGE]
    return envelope(columns)


def channel_columns_spots(req):
    """ChannelColumnsSpotsApi: JSON body columnId, lastSpotId, zone, clientType, language. data is
    the next SPOTS_PAGE spots of that column after the spot lastSpotId; [] past the end."""
    name = missing(req.params, "columnId", "lastSpotId")
    if name:
        return envelope(None, code=1, msg=name + " is required")
    for column in _columns(req, any_channel=True):
        if str(column.get("id")) == str(req.params["columnId"]):
            spots = column.get("spots", [])
            ids = [str(s.get("id")) for s in spots]
            last = str(req.params["lastSpotId"])
            start = ids.index(last) + 1 if last in ids else len(spots)
            return envelope(spots[start:start + SPOTS_PAGE])
    return envelope([])


def remote_config(req):
    """RemoteConfigApi: an empty JSON body. success and data, the stored template."""
    return 200, {"success": True, "data": load("remote_config.json")}


ROUTES = [
    ("POST", HOME_CHANNEL_PATH, home_channel),
    ("POST", CHANNEL_COLUMNS_PATH, channel_columns),
    ("POST", CHANNEL_COLUMNS_SPOTS_PATH, channel_columns_spots),
    ("POST", REMOTE_CONFIG_PATH, remote_config),
]
