#!/bin/bash
# Run by Maven in generate-sources: copies src/main/java to $1, leaving out the files that
# pom.xml lists in excluded.sources ($2: paths under src/main/java, separated by white space),
# and adds stubs/app: the stand-ins for libraries and devices that can't be had, built with the app.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=$1
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
[ -d "$BASE/stubs/app" ] && cp -r "$BASE/stubs/app/." "$OUT/"
for f in ${2:-}; do
  [ -f "$OUT/$f" ] || { echo "excluded.sources: no such file: $f" >&2; exit 1; }
  rm "$OUT/$f"
done
