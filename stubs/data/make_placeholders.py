#!/usr/bin/env python3
"""Writes the placeholder PNGs under stubs/data/packs/<pack>/ (suits/suit_N.png and icon.png).

Each suit is a small suit silhouette in the pack's colour on a transparent background; nothing
is taken from outside. Run from anywhere: python3 stubs/data/make_placeholders.py
"""
import os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
PACKS = {  # folder: (colour of each suit)
    "men": [(30, 40, 90), (60, 60, 60), (20, 20, 20)],
    "women": [(150, 30, 80), (200, 120, 160)],
    "police": [(20, 30, 70), (40, 60, 40)],
    "kids": [(230, 160, 20), (40, 150, 200), (200, 60, 40)],
}

def png(path, w, h, pixel):
    raw = b"".join(b"\0" + b"".join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)

def suit(colour, w=60, h=90):
    def pixel(x, y):
        half = 12 + y * 18 // h          # body widens towards the bottom
        if abs(x - w // 2) > half or y < 8:
            return (0, 0, 0, 0)           # transparent around the suit
        return colour + (255,)
    return pixel

for pack, colours in PACKS.items():
    for i, c in enumerate(colours, 1):
        png(os.path.join(HERE, "packs", pack, "suits", "suit_%d.png" % i), 60, 90, suit(c))
    png(os.path.join(HERE, "packs", pack, "icon.png"), 48, 48, lambda x, y, c=colours[0]: c + (255,))
