"""Stand-in endpoints of the content backend for the settings part: the release notes the about
page lists (UpdateApi, read by AboutActivity through ReleaseLogCallback). The path is the value of
AppGlobals' UPDATE_PATH (owned by the hubs part).
"""
from stubdata import load, select

UPDATE_PATH = "api/v4/tbroswer/update"  # AppGlobals.UPDATE_PATH (UpdateApi)


def update(req):
    """UpdateApi: query packageName, clientType, countryCode, dnum, isAll. result lists the release
    notes stored for the package (each record's "match" names it), newest first; errcode "200"
    with an empty list when there are none."""
    logs = sorted(select(load("release_logs.json"), req.params), key=lambda r: -r["versionCode"])
    return 200, {"errcode": "200", "description": "success", "result": logs}


ROUTES = [
    ("GET", UPDATE_PATH, update),
]
