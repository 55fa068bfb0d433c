"""Lays the source tree that kotlinc and javac read: symlinks to every file under src/main/java and
stubs/java, less the paths and folders named in build/excluded.txt (a path a line, then its reason)."""
import os, shutil, sys

base, dest = sys.argv[1], sys.argv[2]
excluded = []
with open(os.path.join(base, "build", "excluded.txt"), encoding="utf-8") as fh:
    for line in fh:
        line = line.strip()
        if line and not line.startswith("#"):
            excluded.append(line.split()[0].rstrip("/"))
excluded_set = set(excluded)
folders = tuple(e + "/" for e in excluded)

def left_out(rel):
    return rel in excluded_set or rel.startswith(folders)

if os.path.isdir(dest):
    shutil.rmtree(dest)
for root in ("src/main/java", "stubs/java"):
    top = os.path.join(base, root)
    for dirpath, _, files in os.walk(top):
        for name in files:
            if not name.endswith((".java", ".kt")):
                continue
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, base)
            if left_out(rel):
                continue
            target = os.path.join(dest, os.path.relpath(path, top))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(path, target)
