"""Stand-in for the content backend's ad-block rule API (AdBlockRulesApi, path AppGlobals.AD_BLOCK_RULES_PATH,
asked by the home page's MainPageViewModel.getAdBlockRules) and for the rule lists it names: the
records of data/adblock_rules.json that fit the request (zone, clientType, appVersion), each with
its fileUrl on this server; the lists themselves (filter-list text) are the files of data/adblock,
served at adblock/<file name>."""
import os

from stubdata import DATA, envelope, load, select

AD_BLOCK_RULES_PATH = "api/v4/tbroswer/adBlockRules"  # AppGlobals.AD_BLOCK_RULES_PATH
LISTS = os.path.join(DATA, "adblock")


def rules(req):
    base = "http://%s/" % (req.headers.get("Host") or "127.0.0.1:18080")
    found = select(load("adblock_rules.json"), req.params)
    return envelope([dict(r, fileUrl=base + "adblock/" + r["file"]) for r in found])


def rule_list(name):
    def handler(req):
        with open(os.path.join(LISTS, name), encoding="utf-8") as fh:
            return 200, fh.read(), "text/plain; charset=utf-8"
    return handler


ROUTES = [("POST", AD_BLOCK_RULES_PATH, rules)] + \
    [("GET", "adblock/" + name, rule_list(name)) for name in sorted(os.listdir(LISTS)) if name.endswith(".txt")]
