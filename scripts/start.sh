#!/usr/bin/env bash
# Starts the app in Robolectric from its launcher activity, with the ad-config stand-in server
# running, and follows it to the home screen; screenshots go to target/screens/.
cd "$(dirname "$0")/.."
exec scripts/with-adconfig.sh mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
