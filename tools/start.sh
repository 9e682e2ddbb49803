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
# serve NAME PREFIX CLASS [java options]: runs the stand-in CLASS (its log in target/NAME.log) and, once it serves,
# sets ADDRESS to what it prints after "NAME: " (which starts with PREFIX)
PIDS=""
trap 'kill $PIDS 2>/dev/null || true' EXIT
serve() {
  java "${@:4}" -cp "$CP" "$3" > "target/$1.log" 2>&1 &
  PIDS="$PIDS $!"
  for _ in $(seq 100); do grep -q "^$1: $2" "target/$1.log" && break; sleep 0.1; done
  ADDRESS=$(sed -n "s/^$1: \($2.*\)/\1/p" "target/$1.log")
  [ -n "$ADDRESS" ] || { cat "target/$1.log"; exit 1; }
}
serve cameras 127 cameras.Cameras
CAMERAS_HOST=$ADDRESS
serve realtime ws realtime.Realtime
REALTIME_URL=$ADDRESS
echo "realtime server at $REALTIME_URL"
serve backend http backend.Backend -Dcameras.host="$CAMERAS_HOST" -Drealtime.url="$REALTIME_URL"
BASE_URL=$ADDRESS
echo "backend at $BASE_URL (SMS codes: target/backend.log), cameras at $CAMERAS_HOST (target/cameras.log)"
java -Drobolectric.usePreinstrumentedJars=false -Xmx3g -Dapi.base.url="$BASE_URL" -Drealtime.url="$REALTIME_URL" \
  -cp "$CP" by.garrador.homeid.AppLauncher "${1:-target/screenshots/launch.png}"
