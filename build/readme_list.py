"""Prints build/excluded.txt for the README: how many of the first commit's Java and Kotlin files
compile, then the list, where a folder whose files all stay out for one reason is one line, other
files one line each. Usage: python3 build/readme_list.py > section.md"""
import os
import subprocess
from collections import defaultdict

FIRST_COMMIT = "93f6df07"

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
reasons = {}
for line in open(os.path.join(base, "build", "excluded.txt"), encoding="utf-8"):
    if line.strip() and not line.startswith("#"):
        path = line.split()[0]
        reasons[path] = line[len(path):].strip()


def git(*args):
    return subprocess.run(["git", "-C", base, *args], capture_output=True, text=True, check=True).stdout


def left_out(path):
    return any(path == p or path.startswith(p + "/") for p in reasons)


# A first-commit file counts under the name it was renamed to (A.2.java into its right name).
first = [p for p in git("ls-tree", "-r", "--name-only", FIRST_COMMIT).split() if p.endswith((".java", ".kt"))]
renamed = {}
for line in git("diff", "-M", "--diff-filter=R", "--name-status", FIRST_COMMIT, "--", "src").splitlines():
    _, old, new = line.split("\t")
    renamed[old] = new
now = [renamed.get(p, p) for p in first]
present = [p for p in now if os.path.exists(os.path.join(base, p))]
built = sum(1 for p in present if not left_out(p))
print(f"Of the first commit's {len(first)} Java and Kotlin files, {built} compile today; a file named like")
print("`A.2.java` counts under the right name it was given, and the others are below, but for")
print(f"{len(first) - len(present)} deleted as a repeat. The list as it stands:")
print()
by_folder = defaultdict(list)
for path in reasons:
    by_folder[os.path.dirname(path)].append(path)
for folder in sorted(by_folder):
    files = by_folder[folder]
    present = [f for f in os.listdir(os.path.join(base, folder)) if f.endswith((".java", ".kt"))]
    why = {reasons[f] for f in files}
    if len(files) == len(present) and len(why) == 1:
        print(f"- `{folder}/` ({len(files)} files): {why.pop()}")
    else:
        for f in sorted(files):
            print(f"- `{f}`: {reasons[f]}")
