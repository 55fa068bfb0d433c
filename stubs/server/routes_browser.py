"""Stand-in web pages for the browser page (BrowsePageActivity): the pages a test or the start
command opens in the browser's web view. Each HTML file under data/browser is served at
web/<file name>, as it is stored."""
import os

from stubdata import DATA

PAGES = os.path.join(DATA, "browser")


def page(name):
    def handler(req):
        with open(os.path.join(PAGES, name), encoding="utf-8") as fh:
            return 200, fh.read(), "text/html; charset=utf-8"
    return handler


ROUTES = [("GET", "web/" + name, page(name)) for name in sorted(os.listdir(PAGES)) if name.endswith(".html")]
