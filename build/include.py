"""Takes paths off build/excluded.txt so the build compiles them: python3 build/include.py PATH...
A path inside a listed folder splits that folder's line into lines for its files and subfolders."""
import fcntl, os, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
listing = os.path.join(base, "build", "excluded.txt")

with open(listing, "r+", encoding="utf-8") as fh:
    fcntl.flock(fh, fcntl.LOCK_EX)
    lines = fh.read().splitlines()
    for arg in sys.argv[1:]:
        rel = os.path.relpath(os.path.abspath(arg), base).rstrip("/")
        while True:
            keys = [l.split()[0].rstrip("/") if l.strip() and not l.startswith("#") else None for l in lines]
            if rel in keys:
                del lines[keys.index(rel)]
                continue
            holder = next((i for i, k in enumerate(keys) if k and rel.startswith(k + "/")), None)
            if holder is None:
                break
            folder, reason = keys[holder], lines[holder][len(lines[holder].split()[0]):]
            parts = []
            for name in sorted(os.listdir(os.path.join(base, folder))):
                sub = folder + "/" + name
                if os.path.isdir(os.path.join(base, sub)):
                    if sub not in keys:
                        parts.append(sub + "/" + reason)
                elif name.endswith((".java", ".kt")):
                    parts.append(sub + reason)
            lines[holder:holder + 1] = parts
    fh.seek(0)
    fh.truncate()
    fh.write("\n".join(lines) + "\n")
