#!/bin/sh
# The start command: opens an activity under Robolectric the way Android would and writes a PNG
# of its screen. Usage: ./start.sh [ACTIVITY-CLASS [name=value | name:bool=true | name:long=5 ...]]
cd "$(dirname "$0")" || exit 1
activity=${1:-io.legado.app.ui.main.MainActivity}
[ $# -gt 0 ] && shift
extras=$(printf '%s&' "$@")
png=${START_PNG:-$PWD/build/screen.png}
python3 tools/android_libs.py && mvn -B -q test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.activity="$activity" -Dstart.extras="${extras%&}" -Dstart.png="$png" | grep -v '^\[0m'
