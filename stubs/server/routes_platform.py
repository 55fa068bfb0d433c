"""Stand-in endpoints of the content backend for the platform part: HttpCore's init request,
sent once when the application initialises HttpCore with the content_api_host setting
(InitService: GET /init, answered with an InitServiceResp, which holds no fields)."""


def init(req):
    """InitService.init: no parameters; an empty object."""
    return 200, {}


ROUTES = [
    ("GET", "init", init),
]
