"""Stand-in endpoints of the content backend for the settings part: the release notes the about
page lists (UpdateApi, read by AboutActivity through ReleaseLogCallback), and the per-language
legal page the legal screen's do-not-sell row opens in the browser page (AppGlobals'
languagePageBaseUrl + the language code). The paths are values of AppGlobals (owned by the hubs
part).
"""
import html

from stubdata import load, select

UPDATE_PATH = "api/v4/tbroswer/update"  # AppGlobals.UPDATE_PATH (UpdateApi)


def update(req):
    """UpdateApi: query packageName, clientType, countryCode, dnum, isAll. result lists the release
    notes stored for the package (each record's "match" names it), newest first; errcode "200"
    with an empty list when there are none."""
    logs = sorted(select(load("release_logs.json"), req.params), key=lambda r: -r["versionCode"])
    return 200, {"errcode": "200", "description": "success", "result": logs}


LEGAL_PAGE_PATH = "api/v4/tbroswer/legalPage/"  # AppGlobals.languagePageBaseUrl


def legal_page(language):
    """The legal page of one language from data/legal_pages.json, as HTML."""
    def handler(req):
        page = next(p for p in load("legal_pages.json") if p["language"] == language)
        return 200, ("<!DOCTYPE html><html lang=\"%s\"><head><meta charset=\"utf-8\"><title>%s</title></head>"
                     "<body><h1>%s</h1><p>%s</p></body></html>"
                     % (language, html.escape(page["title"]), html.escape(page["title"]), html.escape(page["body"]))), \
            "text/html; charset=utf-8"
    return handler


ROUTES = [
    ("GET", UPDATE_PATH, update),
] + [("GET", LEGAL_PAGE_PATH + p["language"], legal_page(p["language"])) for p in load("legal_pages.json")]
