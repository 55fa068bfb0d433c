"""Shared helpers of the content-backend stand-in's route files: reading the JSON data files
under data/, filtering records by the parameters a request sends, paging, and the response
envelope the app's Entity classes read (code, msg, data, timestamp).

A record may carry a "match" object: for each name in it (zone, clientType, language, ...) the
request's parameter of that name must equal the value, or be one of the values when it is a list
(case-insensitive); "*" or a missing name matches anything; a record that names a value does not
match a request leaving that parameter out. "minAppVersion"/"maxAppVersion" in "match" bound the request's appVersion (dotted
numbers). The "match" object is never sent back.
"""
import io
import json
import os
import re
import time
import wave

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
_cache = {}


def load(name):
    """The parsed JSON file data/<name>, re-read when it changes on disk."""
    path = os.path.join(DATA, name)
    mtime = os.path.getmtime(path)
    hit = _cache.get(path)
    if hit is None or hit[0] != mtime:
        with open(path, encoding="utf-8") as fh:
            hit = (mtime, json.load(fh))
        _cache[path] = hit
    return hit[1]


def _version(text):
    """Dotted numbers as a tuple padded to four parts, so "1" and "1.0" compare equal."""
    parts = [int(n) for n in re.findall(r"\d+", str(text))][:4]
    return tuple(parts + [0] * (4 - len(parts)))


def matches(record, params):
    rule = record.get("match") or {}
    for name, want in rule.items():
        if name in ("minAppVersion", "maxAppVersion"):
            have = params.get("appVersion")
            if have in (None, ""):
                continue
            if name == "minAppVersion" and _version(have) < _version(want):
                return False
            if name == "maxAppVersion" and _version(have) > _version(want):
                return False
            continue
        have = params.get(name)
        if want == "*":
            continue
        if have in (None, ""):
            return False
        wanted = want if isinstance(want, list) else [want]
        if str(have).lower() not in [str(w).lower() for w in wanted] and "*" not in wanted:
            return False
    return True


def payload(record):
    return {k: v for k, v in record.items() if k != "match"}


def select(records, params):
    """The records whose "match" fits the request's parameters, without their "match"."""
    return [payload(r) for r in records if matches(r, params)]


def page(items, params, num_key="pageNum", size_key="pageSize", default_size=20):
    """One page of items: pageNum counts from 1; a missing or bad value gives the first page."""
    try:
        num = max(1, int(params.get(num_key) or 1))
    except (TypeError, ValueError):
        num = 1
    try:
        size = max(1, int(params.get(size_key) or default_size))
    except (TypeError, ValueError):
        size = default_size
    return items[(num - 1) * size:num * size]


def envelope(data, code=0, msg="success", **extra):
    body = {"code": code, "msg": msg, "data": data, "timestamp": int(time.time() * 1000)}
    body.update(extra)
    return 200, body


def missing(params, *names):
    """The first required parameter the request left empty, or None."""
    for name in names:
        if params.get(name) in (None, ""):
            return name
    return None


def pieces(data, size, pause):
    """The bytes in pieces of this size, pause seconds apart (none for 0), for a body that arrives
    over time."""
    for start in range(0, len(data), size):
        yield data[start:start + size]
        if pause:
            time.sleep(pause)


def wav(frames):
    """A route answering these 8 kHz mono 16-bit frames as a WAV file."""
    out = io.BytesIO()
    with wave.open(out, "wb") as sound:
        sound.setnchannels(1)
        sound.setsampwidth(2)
        sound.setframerate(8000)
        sound.writeframes(frames)
    body = out.getvalue()
    return lambda req: (200, [body], "audio/wav", {"Content-Length": str(len(body))})


def silence_as_it_plays(seconds, at_once):
    """A route answering seconds of silence as a WAV (see wav): at_once seconds' worth straight
    away, the rest a second's worth a second, as a stream arrives while it plays."""
    body = wav(b"\0\0" * 8000 * seconds)(None)[1][0]
    head = 44 + 16000 * at_once

    def serve(req):
        def chunks():
            yield body[:head]
            yield from pieces(body[head:], 16000, 1)
        return 200, chunks(), "audio/wav", {"Content-Length": str(len(body))}
    return serve
