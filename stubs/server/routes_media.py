"""Stand-in endpoints of the content backend for the media detail page (issue 7): a title's
detail (VoiceVideoDetailsApi) and a series season's detail (EpisodeDetailsApi), served from
data/media/details.json. The paths are the values of AppGlobals.VOICE_VIDEO_DETAILS_PATH and
AppGlobals.EPISODE_DETAILS_PATH; the real backend's paths are not in the sources in plain text.
"""
import copy

from stubdata import envelope, load, missing, select

VOICE_VIDEO_DETAILS_PATH = "api/v4/tbroswer/voiceVideoDetails"  # AppGlobals.VOICE_VIDEO_DETAILS_PATH
EPISODE_DETAILS_PATH = "api/v4/tbroswer/episodeDetails"         # AppGlobals.EPISODE_DETAILS_PATH


def _same(a, b):
    return a not in (None, "") and b not in (None, "") and str(a).strip().lower() == str(b).strip().lower()


def video_details(req):
    """VoiceVideoDetailsApi: JSON body appVersion, zone, clientType, language, videoType, title,
    tmdbId, bhgod. data is the title with that tmdbId (or, without one, that title) and, when
    given, that videoType; no such title gives code 404 and no data."""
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
        return envelope(media)
    return envelope(None, code=404, msg="no such title")


def episode_details(req):
    """EpisodeDetailsApi: JSON body appVersion, zone, clientType, language, title, seriesId,
    seasonId, seasonNumber, bhgod. data is the series with only the asked season (by seasonId,
    else seasonNumber) in seasonDetailVOList; an unknown series or season gives code 404."""
    absent = missing(req.params, "zone", "language", "seriesId")
    if absent:
        return envelope(None, code=400, msg="missing " + absent)
    series_id = str(req.params["seriesId"]).split(".")[0]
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
                answer = copy.deepcopy(media)
                answer["seasonDetailVOList"] = [season]
                return envelope(answer)
        return envelope(None, code=404, msg="no such season")
    return envelope(None, code=404, msg="no such series")


ROUTES = [
    ("POST", VOICE_VIDEO_DETAILS_PATH, video_details),
    ("POST", EPISODE_DETAILS_PATH, episode_details),
]
