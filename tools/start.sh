#!/bin/bash
# Start the app (its launcher activity) under Robolectric, outside of mvn test, and save a
# screenshot.  usage: tools/start.sh [out.png]   (builds first unless START_NO_BUILD=1)
# The replacement backend (stubs/server/backend) runs beside it on 127.0.0.1; the app is pointed at it
# with -Dapi.base.url, and the SMS codes it "sends" are in target/backend.log.
set -euo pipefail
cd "$(dirname "$0")/.."
[ "${START_NO_BUILD:-0}" = 1 ] || mvn -B -q test-compile
CP="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
java -cp "$CP" backend.Backend > target/backend.log 2>&1 &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null || true' EXIT
for _ in $(seq 100); do grep -q '^backend: http' target/backend.log && break; sleep 0.1; done
BASE_URL=$(sed -n 's/^backend: \(http.*\)/\1/p' target/backend.log)
[ -n "$BASE_URL" ] || { cat target/backend.log; exit 1; }
echo "backend at $BASE_URL (SMS codes: target/backend.log)"
java -Drobolectric.usePreinstrumentedJars=false -Xmx3g -Dapi.base.url="$BASE_URL" \
  -cp "$CP" by.garrador.homeid.AppLauncher "${1:-target/screenshots/launch.png}"
