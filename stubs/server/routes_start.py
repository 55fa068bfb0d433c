"""Stand-in endpoints of the content backend for the start path (HomePageActivity): search
keywords, the ad configuration list by client type, the search engine and the self-ad
configuration. The paths are the values the app's path constants must hold (AppGlobals, owned by
the hubs part); the real backend's paths are not in the sources in plain text.
"""
from stubdata import envelope, load, missing, select

SEARCH_ENGINE_PATH = "api/search/engine"       # AppGlobals.SEARCH_ENGINE_PATH (SearchEngineApi)
SEARCH_KEYWORD_PATH = "api/search/keyword"     # SearchKeyWordApi's path
AD_CONFIG_LIST_PATH = "api/ad/config/list"     # AppGlobals.AD_CONFIG_LIST_PATH (AdConfigListApi)
SELF_AD_CONFIG_PATH = "api/ad/self/config"     # AppGlobals.SELF_AD_CONFIG_PATH (SelfAdConfigApi)


def search_engine(req):
    """SearchEngineApi: JSON body appVersion, zone, clientType, language (all required). data is
    the engine for them with the lowest engineOrder, or null when none is configured."""
    absent = missing(req.params, "appVersion", "zone", "clientType", "language")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    engines = sorted(select(load("search_engines.json"), req.params), key=lambda e: e.get("engineOrder", 0))
    return envelope(engines[0] if engines else None)


def search_keyword(req):
    """SearchKeyWordApi: JSON body zone, clientType, language, key, platform, googleTips. data
    lists the keywords for the zone/language/client whose text holds key (all of them when key
    is empty), at most 10, with the envelope's success flag."""
    key = str(req.params.get("key") or "").strip().lower()
    words = [w for w in select(load("search_keywords.json"), req.params) if key in w.get("text", "").lower()]
    return envelope(words[:10], success=True)


def ad_config_list(req):
    """AdConfigListApi: query adProjectId and clientType (both required). data lists the ad
    configurations of that project for that client type."""
    absent = missing(req.params, "adProjectId", "clientType")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    return envelope(select(load("ad_configs.json"), req.params))


def self_ad_config(req):
    """SelfAdConfigApi: the query holds whatever the request sends (it declares no fields); the
    first configuration fitting it is the whole response, with no envelope."""
    configs = select(load("self_ad_config.json"), req.params)
    return (200, configs[0]) if configs else (404, {})


ROUTES = [
    ("POST", SEARCH_ENGINE_PATH, search_engine),
    ("POST", SEARCH_KEYWORD_PATH, search_keyword),
    ("GET", AD_CONFIG_LIST_PATH, ad_config_list),
    ("GET", SELF_AD_CONFIG_PATH, self_ad_config),
]
