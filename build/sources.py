#!/usr/bin/env python3
"""Links the sources that are in the build into target/sources, which both compilers read.
build/out-of-build.txt lists the parts still out (fnmatch patterns relative to src/main/java);
the README says why each is out."""
import fnmatch, os, shutil, sys

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
src = os.path.join(base, 'src', 'main', 'java')
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, 'target')
out = os.path.join(target, 'sources')
listing = os.environ.get('OUT_OF_BUILD') or os.path.join(base, 'build', 'out-of-build.txt')
patterns = [l.strip() for l in open(listing) if l.strip() and not l.startswith('#')] if os.path.exists(listing) else []
if os.path.isdir(out):
    shutil.rmtree(out)
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if any(fnmatch.fnmatch(rel, p) for p in patterns):
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(root, f), dest)
