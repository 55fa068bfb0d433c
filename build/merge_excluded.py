"""git merge driver for build/excluded.txt: a path taken off on either side stays off, a path put on
either side comes on. Usage (git config): merge.excluded.driver "python3 build/merge_excluded.py %O %A %B"."""
import sys

def read(path):
    entries = {}
    head = []
    for line in open(path, encoding="utf-8").read().splitlines():
        if line.strip() and not line.startswith("#"):
            entries[line.split()[0]] = line
        else:
            head.append(line)
    return head, entries

_, base = read(sys.argv[1])
head, ours = read(sys.argv[2])
_, theirs = read(sys.argv[3])
merged = {}
for key in list(ours) + [k for k in theirs if k not in ours]:
    if key in base and (key not in ours or key not in theirs):
        continue
    line = theirs.get(key) if theirs.get(key) != base.get(key) and key in theirs else ours.get(key, theirs.get(key))
    merged[key] = line
with open(sys.argv[2], "w", encoding="utf-8") as fh:
    fh.write("\n".join(head + [merged[k] for k in sorted(merged)]) + "\n")
