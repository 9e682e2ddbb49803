#!/bin/bash
# Start the app (its launcher activity) under Robolectric, outside of mvn test, and save a
# screenshot.  usage: tools/start.sh [out.png]   (builds first unless START_NO_BUILD=1)
set -euo pipefail
cd "$(dirname "$0")/.."
[ "${START_NO_BUILD:-0}" = 1 ] || mvn -B -q test-compile
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  by.garrador.homeid.AppLauncher "${1:-target/screenshots/launch.png}"
