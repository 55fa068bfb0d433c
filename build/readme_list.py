"""Prints build/excluded.txt for the README: a folder whose files all stay out for one reason is one
line, other files one line each. Usage: python3 build/readme_list.py > section.md"""
import os
from collections import defaultdict

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
reasons = {}
for line in open(os.path.join(base, "build", "excluded.txt"), encoding="utf-8"):
    if line.strip() and not line.startswith("#"):
        path = line.split()[0]
        reasons[path] = line[len(path):].strip()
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
