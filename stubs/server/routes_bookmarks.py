"""Stand-in endpoint of the content backend for bookmarks: the import of web bookmarks by share
code (BookMarkCodeApi). The shares are kept in data/bookmark_codes.json: each a code, the time it
was made and its page tree (webPages: id, title, date, parentId, url for a link, children for a
folder; the top-level pages have parentId "0", the import's root page). The answer carries the
tree as the app reads it: JSON {"webPages": [...]} gzip-compressed and Base64-encoded, in "data".
The community endpoints' paths are hidden strings in the app, so they get no route here.
"""
import base64
import gzip
import json

from stubdata import load

BOOKMARK_CODE_PATH = "api/v4/tbroswer/bookMarkCode"  # BookMarkCodeApi.BOOKMARK_CODE_PATH


def import_bookmark_code(req):
    """BookMarkCodeApi: query field shareCode (required). The share of that code (compared
    without regard to case or surrounding blanks), with no envelope; 404 when no share has the
    code, 400 without one."""
    code = str(req.params.get("shareCode") or "").strip()
    if not code:
        return 400, {}
    found = [s for s in load("bookmark_codes.json") if str(s.get("code", "")).lower() == code.lower()]
    if not found:
        return 404, {}
    share = found[0]
    packed = gzip.compress(json.dumps({"webPages": share.get("webPages", [])}).encode("utf-8"))
    return 200, {
        "code": share["code"],
        "createTime": share.get("createTime"),
        "data": base64.b64encode(packed).decode("ascii"),
    }


ROUTES = [
    ("GET", BOOKMARK_CODE_PATH, import_bookmark_code),
]
