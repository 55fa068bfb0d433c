"""Stand-in endpoints of the content backend for the start path: HomePageActivity's requests,
the recommend flags (its "keyword" request), the ad configuration list by client type, the search
engine and the self-ad configuration (HttpCore's init call is in routes_platform.py). The paths
are the values the app's path constants hold (AppGlobals, owned by the hubs part); the real
backend's paths are not in the sources in plain text.
"""
from stubdata import envelope, load, missing, select

RECOMMEND_FLAG_PATH = "api/v4/tbroswer/recommendFlag"  # AppGlobals.RECOMMEND_FLAG_PATH (RecommendFlagApi)
SEARCH_ENGINE_PATH = "api/search/engine"       # AppGlobals.SEARCH_ENGINE_PATH (SearchEngineApi)
AD_CONFIG_LIST_PATH = "api/ad/config/list"     # AppGlobals.AD_CONFIG_LIST_PATH (AdConfigListApi)
SELF_AD_CONFIG_PATH = "api/ad/self/config"     # AppGlobals.SELF_AD_CONFIG_PATH (SelfAdConfigApi)


def recommend_flag(req):
    """RecommendFlagApi: JSON body appVersion, systemVersion, disableIpLocation, isNamtso, zone,
    clientType, language, isTcl, isGtv, isAtv. data lists the flags (sysKey, sysValue) set for
    them; zone, clientType and language are required."""
    absent = missing(req.params, "zone", "clientType", "language")
    if absent:
        return envelope(None, code=400, msg="missing " + absent, success=False)
    flags = {}
    for flag in select(load("recommend_flags.json"), req.params):
        flags[flag["sysKey"]] = flag  # a later, narrower record overrides an earlier one
    return envelope(list(flags.values()), success=True)


def search_engine(req):
    """SearchEngineApi: JSON body appVersion, zone, clientType, language (all required). data is
    the engine for them with the lowest engineOrder, or null when none is configured."""
    absent = missing(req.params, "appVersion", "zone", "clientType", "language")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    engines = sorted(select(load("search_engines.json"), req.params), key=lambda e: e.get("engineOrder", 0))
    return envelope(engines[0] if engines else None)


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
    ("POST", RECOMMEND_FLAG_PATH, recommend_flag),
    ("POST", SEARCH_ENGINE_PATH, search_engine),
    ("GET", AD_CONFIG_LIST_PATH, ad_config_list),
    ("GET", SELF_AD_CONFIG_PATH, self_ad_config),
]
