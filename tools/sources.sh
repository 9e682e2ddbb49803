#!/bin/bash
# Run by Maven in generate-sources: copies src/main/java to $1, leaving out the files that
# pom.xml lists in excluded.sources ($2: paths under src/main/java, separated by white space).
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=$1
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
for f in ${2:-}; do
  [ -f "$OUT/$f" ] || { echo "excluded.sources: no such file: $f" >&2; exit 1; }
  rm "$OUT/$f"
done
