#!/bin/bash
# build/aapt.sh AARS_DIR OUT_DIR FRAMEWORK_RES_APK   (run by maven-antrun-plugin in generate-sources)
# Debian's aapt (aapt1) compiles the app's res + every unpacked AAR's res/ (overlays, app first) into
# OUT_DIR/resources.ap_ and writes R.java, with one set of ids, for the app package and for every
# AAR's package (read from its AndroidManifest.xml) into OUT_DIR/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
AARS=$1 OUT=$2 FW=$3
S=() P=()
while IFS= read -r m; do
  d=$(dirname "$m")
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$m" | head -1)")
done < <(find "$AARS" -name AndroidManifest.xml -not -path '*/aapt/*' | sort)
mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
