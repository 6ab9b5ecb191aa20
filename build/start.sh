#!/usr/bin/env bash
# Starts the app on this machine: the stand-in server from stubs/, then the launcher activity under Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/server/StubServer.java &
server=$!
trap 'kill $server' EXIT
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
