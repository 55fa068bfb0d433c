"""Stand-in endpoints of the content backend for search: the site recommendation a web page's
similar sites come from (GoogleUrlRecommendApi). The path is the value AppGlobals names; the
keyword-tips, trending, keyword-search, media-search-result and origin-suggestion requests go to
paths and hosts held only in hidden strings, so they get no route here. The search-engine
endpoint is served by routes_launch.py.
"""
import urllib.parse

from stubdata import load, select

GOOGLE_RECOMMEND_PATH = "api/v4/tbroswer/googleRecommend"  # AppGlobals.GOOGLE_RECOMMEND_PATH


def site_recommend(req):
    """GoogleUrlRecommendApi: form field url (required), headers origin and user-agent. The answer
    is the recommendation of the url's host (a leading "www." or not), with no envelope; 404 when
    none is known, 400 without a url."""
    url = (req.params.get("url") or "").strip()
    if not url:
        return 400, {}
    host = (urllib.parse.urlsplit(url if "://" in url else "http://" + url).hostname or "").lower()
    found = select(load("site_recommends.json"), {"domain": host})
    return (200, found[0]) if found else (404, {})


ROUTES = [
    ("POST", GOOGLE_RECOMMEND_PATH, site_recommend),
]
