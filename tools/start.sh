#!/bin/bash
# Start the app (its launcher activity) under Robolectric, outside of mvn test, and save a
# screenshot.  usage: tools/start.sh [out.png]   (builds first unless START_NO_BUILD=1)
# The replacement backend (stubs/server/backend) runs beside it on 127.0.0.1; the app is pointed at it
# with -Dapi.base.url, and the SMS codes it "sends" are in target/backend.log.  The cameras' stand-in
# (stubs/server/cameras) runs beside them; the backend's camera links point at it, and it logs each RTSP
# request in target/cameras.log. So does the replacement realtime server of the calls (stubs/server/realtime),
# which the app and the backend's panel stand-in reach by -Drealtime.url.
set -euo pipefail
cd "$(dirname "$0")/.."
[ "${START_NO_BUILD:-0}" = 1 ] || mvn -B -q test-compile
CP="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
java -cp "$CP" cameras.Cameras > target/cameras.log 2>&1 &
CAMERAS=$!
trap 'kill $CAMERAS 2>/dev/null || true' EXIT
for _ in $(seq 100); do grep -q '^cameras: 127' target/cameras.log && break; sleep 0.1; done
CAMERAS_HOST=$(sed -n 's/^cameras: \(127.*\)/\1/p' target/cameras.log)
[ -n "$CAMERAS_HOST" ] || { cat target/cameras.log; exit 1; }
java -cp "$CP" realtime.Realtime > target/realtime.log 2>&1 &
REALTIME=$!
trap 'kill $CAMERAS $REALTIME 2>/dev/null || true' EXIT
for _ in $(seq 100); do grep -q '^realtime: ws' target/realtime.log && break; sleep 0.1; done
REALTIME_URL=$(sed -n 's/^realtime: \(ws.*\)/\1/p' target/realtime.log)
[ -n "$REALTIME_URL" ] || { cat target/realtime.log; exit 1; }
echo "realtime server at $REALTIME_URL"
java -Dcameras.host="$CAMERAS_HOST" -Drealtime.url="$REALTIME_URL" -cp "$CP" backend.Backend > target/backend.log 2>&1 &
BACKEND=$!
trap 'kill $BACKEND $CAMERAS $REALTIME 2>/dev/null || true' EXIT
for _ in $(seq 100); do grep -q '^backend: http' target/backend.log && break; sleep 0.1; done
BASE_URL=$(sed -n 's/^backend: \(http.*\)/\1/p' target/backend.log)
[ -n "$BASE_URL" ] || { cat target/backend.log; exit 1; }
echo "backend at $BASE_URL (SMS codes: target/backend.log), cameras at $CAMERAS_HOST (target/cameras.log)"
java -Drobolectric.usePreinstrumentedJars=false -Xmx3g -Dapi.base.url="$BASE_URL" -Drealtime.url="$REALTIME_URL" \
  -cp "$CP" by.garrador.homeid.AppLauncher "${1:-target/screenshots/launch.png}"
