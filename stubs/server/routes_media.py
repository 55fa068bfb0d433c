"""Stand-in endpoints of the content backend for the media detail page: a title's
detail (VoiceVideoDetailsApi), a series season's detail (EpisodeDetailsApi) and one page of a
season's episodes (EpisodePageApi), served from data/media/details.json, and the "you may also
like" sites of a domain (YouMayAlsoLikeApi), served from data/site_recommends.json (routes_search.py's
site recommendations); a play source by its domain (PlaySourceInfoApi, from the titles' watch
providers) and the user's play-source preferences (ReportPlaySourceInfoApi, kept per zone and
language and listed at GET api/v4/tbroswer/reportPlaySource). The paths are the values of AppGlobals.VOICE_VIDEO_DETAILS_PATH,
EPISODE_DETAILS_PATH, EPISODE_PAGE_PATH, PLAY_SOURCE_INFO_PATH, REPORT_PLAY_SOURCE_PATH and the one YouMayAlsoLikeApi names; the real backend's paths are not in the sources in plain text.
"""
import copy

from stubdata import envelope, load, missing, page, select

VOICE_VIDEO_DETAILS_PATH = "api/v4/tbroswer/voiceVideoDetails"  # AppGlobals.VOICE_VIDEO_DETAILS_PATH
EPISODE_DETAILS_PATH = "api/v4/tbroswer/episodeDetails"         # AppGlobals.EPISODE_DETAILS_PATH
EPISODE_PAGE_PATH = "api/v4/tbroswer/episodePage"               # AppGlobals.EPISODE_PAGE_PATH
MAY_ALSO_LIKE_PATH = "api/v4/tbroswer/mayAlsoLike"              # YouMayAlsoLikeApi
PLAY_SOURCE_INFO_PATH = "api/v4/tbroswer/playSourceInfo"        # AppGlobals.PLAY_SOURCE_INFO_PATH
REPORT_PLAY_SOURCE_PATH = "api/v4/tbroswer/reportPlaySource"    # AppGlobals.REPORT_PLAY_SOURCE_PATH
EPISODE_PAGE_SIZE = 10                                          # the series screen's page of episodes

_reported = {}


def _same(a, b):
    return a not in (None, "") and b not in (None, "") and str(a).strip().lower() == str(b).strip().lower()


def video_details(req):
    """VoiceVideoDetailsApi: JSON body appVersion, zone, clientType, language, videoType, title,
    tmdbId, bhgod. data is the title with that tmdbId (or, without one, that title) and, when
    given, that videoType (a series with only its first season's first episodes); no such title
    gives code 404 and no data."""
    absent = missing(req.params, "zone", "language")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    tmdb_id, title, video_type = req.params.get("tmdbId"), req.params.get("title"), req.params.get("videoType")
    for media in select(load("media/details.json"), req.params):
        if tmdb_id not in (None, ""):
            if str(media["id"]) != str(tmdb_id).split(".")[0]:
                continue
        elif not _same(media.get("title"), title):
            continue
        if video_type not in (None, "") and not _same(media.get("videoType"), video_type):
            continue
        return envelope(_first_episodes(media))
    return envelope(None, code=404, msg="no such title")


def _first_episodes(media):
    """A series' detail holds only its first season's first page of episodes; the other seasons'
    episodes come page by page from EpisodePageApi (the series screen asks for them)."""
    answer = copy.deepcopy(media)
    for index, season in enumerate(answer.get("seasonDetailVOList") or []):
        season["episodeDetailVOList"] = (season.get("episodeDetailVOList") or [])[:EPISODE_PAGE_SIZE] if index == 0 else []
    return answer


def _season(req, series_id):
    """The asked season (by seasonId, else seasonNumber) of that series, or None."""
    season_id, number = req.params.get("seasonId"), req.params.get("seasonNumber")
    for media in select(load("media/details.json"), req.params):
        if str(media["id"]) != series_id:
            continue
        for season in media.get("seasonDetailVOList") or []:
            if season_id not in (None, ""):
                hit = str(season["seasonId"]) == str(season_id).split(".")[0]
            else:
                hit = str(season["seasonNumber"]) == str(number).split(".")[0]
            if hit:
                return media, season
        return media, None
    return None, None


def episode_page(req):
    """EpisodePageApi: JSON body appVersion, zone, clientType, language, seriesId, seasonId,
    pageSize, pageNum, seasonNumber. data is the season with one page of its episodes (pageNum
    from 1) and episodeHasPreviousPage set; an unknown series or season gives code 404."""
    absent = missing(req.params, "zone", "language", "seriesId")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    media, season = _season(req, str(req.params["seriesId"]).split(".")[0])
    if season is None:
        return envelope(None, code=404, msg="no such season" if media else "no such series")
    answer = copy.deepcopy(season)
    answer["episodeDetailVOList"] = page(season.get("episodeDetailVOList") or [], req.params)
    try:
        answer["episodeHasPreviousPage"] = int(req.params.get("pageNum") or 1) > 1
    except (TypeError, ValueError):
        answer["episodeHasPreviousPage"] = False
    return envelope(answer)


def episode_details(req):
    """EpisodeDetailsApi: JSON body appVersion, zone, clientType, language, title, seriesId,
    seasonId, seasonNumber, bhgod. data is the series with only the asked season (by seasonId,
    else seasonNumber) in seasonDetailVOList; an unknown series or season gives code 404."""
    absent = missing(req.params, "zone", "language", "seriesId")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    media, season = _season(req, str(req.params["seriesId"]).split(".")[0])
    if season is None:
        return envelope(None, code=404, msg="no such season" if media else "no such series")
    answer = copy.deepcopy(media)
    answer["seasonDetailVOList"] = [season]
    return envelope(answer)


def may_also_like(req):
    """YouMayAlsoLikeApi: JSON body domain, recomData, zone, language, appVersion. data is the
    recommendation of that domain (its similar sites), or an empty one when none is known."""
    absent = missing(req.params, "domain", "zone", "language")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    found = select(load("site_recommends.json"), {"domain": str(req.params["domain"]).strip().lower()})
    return envelope(found[0] if found else {})


def play_source_info(req):
    """PlaySourceInfoApi: JSON body domain (required). data is the watch provider of that domain
    (domain, url, providerName, logoPath, type) from the titles, or null with code 404."""
    absent = missing(req.params, "domain")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    for media in load("media/details.json"):
        for provider in media.get("watchProviders") or []:
            if _same(provider.get("domain"), req.params["domain"]):
                return envelope(provider)
    return envelope(None, code=404, msg="no such source")


def report_play_source(req):
    """ReportPlaySourceInfoApi: JSON body zone, language, bhgod, userWatchProviders (the user's
    sources with their switches). They are kept per zone and language; data is true. A GET
    with zone and language lists what was kept."""
    absent = missing(req.params, "zone", "language")
    if absent:
        return envelope(False, code=400, msg="missing " + absent)
    key = (str(req.params["zone"]).lower(), str(req.params["language"]).lower())
    if req.method == "GET":
        return envelope(_reported.get(key, []))
    _reported[key] = list(req.params.get("userWatchProviders") or [])
    return envelope(True)


ROUTES = [
    ("POST", VOICE_VIDEO_DETAILS_PATH, video_details),
    ("POST", EPISODE_DETAILS_PATH, episode_details),
    ("POST", EPISODE_PAGE_PATH, episode_page),
    ("POST", MAY_ALSO_LIKE_PATH, may_also_like),
    ("POST", PLAY_SOURCE_INFO_PATH, play_source_info),
    ("POST", REPORT_PLAY_SOURCE_PATH, report_play_source),
    ("GET", REPORT_PLAY_SOURCE_PATH, report_play_source),
]
