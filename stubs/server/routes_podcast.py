"""Stand-in for the podcast episodes' audio files (issue 8): an episode's playUrl points here, and
the podcast player streams it. GET podcast/audio/episode.wav answers twenty seconds of 8 kHz mono
16-bit WAV tone, made here. The show and episode endpoints themselves (PodcastApi) have hidden
paths (EncodedStrings.STRING_18/19/20) and are not stood in for.
"""
import io
import math
import wave


def _tone():
    out = io.BytesIO()
    with wave.open(out, "wb") as wav:
        wav.setnchannels(1)
        wav.setsampwidth(2)
        wav.setframerate(8000)
        wav.writeframes(b"".join(int(8000 * math.sin(i * 2 * math.pi * 440 / 8000)).to_bytes(2, "little", signed=True)
                                 for i in range(160000)))
    body = out.getvalue()
    return lambda req: (200, [body], "audio/wav", {"Content-Length": str(len(body))})


ROUTES = [
    ("GET", "podcast/audio/episode.wav", _tone()),
]
