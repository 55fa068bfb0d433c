"""Stand-in endpoints of the content backend for the home page (MainPageActivity): the channel
list (HomeChannelApi, read by ChannelRepository). The path is the value of AppGlobals'
HOME_CHANNEL_PATH (owned by the hubs part).
"""
from stubdata import envelope, load, select

HOME_CHANNEL_PATH = "api/v4/tbroswer/homeChannel"  # AppGlobals.HOME_CHANNEL_PATH (HomeChannelApi)


def home_channel(req):
    """HomeChannelApi: JSON body isNamtso, zone, clientType, language, appVersion, isTcl, isGtv,
    isAtv. data lists the channels configured for them (each record's "match" names the zones,
    client types or languages it is for), in the order they are stored; the app sorts them by
    sortOrder."""
    return envelope(select(load("home_channels.json"), req.params))


ROUTES = [
    ("POST", HOME_CHANNEL_PATH, home_channel),
]
