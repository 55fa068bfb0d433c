"""Stand-in for the podcast episodes' audio files: an episode's playUrl points here, and
the podcast player streams it. GET podcast/audio/episode.wav answers twenty seconds of 8 kHz mono
16-bit WAV tone, made here. The show and episode endpoints themselves (PodcastApi) have hidden
paths (EncodedStrings.STRING_18/19/20) and are not stood in for.
"""
import math

from stubdata import wav

ROUTES = [
    ("GET", "podcast/audio/episode.wav",
     wav(b"".join(int(8000 * math.sin(i * 2 * math.pi * 440 / 8000)).to_bytes(2, "little", signed=True)
                  for i in range(160000)))),
]
