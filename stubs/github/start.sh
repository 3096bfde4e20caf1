#!/usr/bin/env bash
# Starts the GitHub API stand-in (server.js beside this file) on 127.0.0.1:443 for the token given,
# with a short-lived key for api.github.com made here by the JDK's keytool (keys.p12, not committed).
# Usage: bash stubs/github/start.sh <token>
set -e
cd "$(dirname "$0")"
rm -f keys.p12
keytool -genkeypair -alias api.github.com -keyalg RSA -keysize 2048 -validity 2 -dname CN=api.github.com \
    -ext san=dns:api.github.com -storetype PKCS12 -keystore keys.p12 -storepass changeit -keypass changeit
exec node server.js "$1" keys.p12 changeit
