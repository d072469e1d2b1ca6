#!/usr/bin/env bash
# Makes the TLS material for the local server stand-in (stubs/localserver), once:
#   <out>/server.p12      key + self-signed certificate whose SAN lists every host the app calls
#   <out>/truststore.p12  that certificate alone, for -Djavax.net.ssl.trustStore
#   <out>/hosts           "127.0.0.1 host ..." for -Djdk.net.hosts.file
# Usage: make-certs.sh [out-dir] [loopback address the names resolve to, default 127.0.0.1]   (default: <project>/target/localserver). Store password: localserver.
# Reruns do nothing unless a file is missing or the host list changed.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
OUT=${1:-$ROOT/target/localserver}
PASS=localserver
HOSTS="api.app.example web.app.example chat.api.example files.example config.example service.example
site.example app.example download.example www.qq.com www.baidu.com openspeech.bytedance.com
fanyi-api.baidu.com tmt.tencentcloudapi.com"
HOSTS=$(echo $HOSTS)
ADDRESS=${2:-127.0.0.1}
LINE="$ADDRESS localhost $HOSTS"
mkdir -p "$OUT"
if [ -f "$OUT/server.p12" ] && [ -f "$OUT/truststore.p12" ] && [ "$(cat "$OUT/hosts" 2>/dev/null)" = "$LINE" ]; then
  exit 0
fi
rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.crt" "$OUT/hosts"
SAN="dns:localhost,ip:127.0.0.1"
for h in $HOSTS; do SAN="$SAN,dns:$h"; done
keytool -genkeypair -alias localserver -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=localserver" -ext "SAN=$SAN" \
  -storetype PKCS12 -keystore "$OUT/server.p12" -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
keytool -exportcert -rfc -alias localserver -keystore "$OUT/server.p12" -storetype PKCS12 \
  -storepass "$PASS" -file "$OUT/server.crt" >/dev/null 2>&1
keytool -importcert -noprompt -alias localserver -file "$OUT/server.crt" \
  -storetype PKCS12 -keystore "$OUT/truststore.p12" -storepass "$PASS" >/dev/null 2>&1
echo "$LINE" > "$OUT/hosts"
