#!/usr/bin/env bash
# Runs a command with the ad-config stand-in server (stubs/adconfig) listening on localhost:8765,
# logging to target/adconfig.log, and stops the server afterwards.
# Example: scripts/with-adconfig.sh mvn -B test
set -u
cd "$(dirname "$0")/.."
mkdir -p target
java stubs/adconfig/AdConfigServer.java >target/adconfig.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 1 100); do
  (exec 3<>/dev/tcp/localhost/8765) 2>/dev/null && break
  kill -0 $server 2>/dev/null || { cat target/adconfig.log; exit 1; }
  sleep 0.2
done
"$@"
