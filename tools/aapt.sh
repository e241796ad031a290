#!/bin/bash
# usage: aapt.sh <target dir> <class path>
# R.java for the app and for every AAR on the class path (--extra-packages, same ids), and
# <target>/app-res.apk = compiled resources of app + AARs, for Robolectric (android_resource_apk).
set -euo pipefail
T=$1; CP=$2; B=$(cd "$(dirname "$0")/.." && pwd)
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/generated-sources/aapt" "$T/aar-res"
S=(); P=()
IFS=: read -ra E <<<"$CP"
for j in "${E[@]}"; do
  aar=${j%.jar}.aar; [ -f "$aar" ] || continue
  d="$T/aar-res/$(basename "${j%.jar}")"
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    # aapt2 wrote these AARs: aapt (v1) wants <item type="id"> for <id>
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    [ -d "$d/res" ] && python3 "$B/tools/aar-res-fix.py" "$d/res"
  fi
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); [ -n "$p" ] && P+=("$p")
done
# R classes of the project's own resource packages (one res/ folder, as its modules were merged)
P+=(com.dorrarex.uikit2 com.dorrarex.strings com.dorrarex.platform.components.myk.auth com.dorrarex.platform.components.myk.auth.presentation com.dorrarex.platform.components.common.network.impl com.dorrarex.platform.components.location.map.base
    com.dorrarex.core_ui com.dorrarex.core_utils com.dorrarex.platform.components.ui_kit.compose com.dorrarex.platform.components.uikit.compose
    com.dorrarex.platform.components.ble_tags.local_search.impl com.dorrarex.platform.components.ble_tags.ktag com.dorrarex.platform.components.myk.myksdk
    com.dorrarex.remote.security_service.base com.dorrarex.platform.components.common.device_info.impl com.dorrarex.platform.components.licensing.core.impl
    com.dorrarex.platform.components.myk.auth.sso.facebook.impl)
X=$(IFS=:; echo "${P[*]}")
# framework-res.apk is API 29: AARs name newer android: attrs (lStar, ...). Build an include apk
# that adds the API 35 attrs (ids from android-all's android.R$attr) to package "android".
FW_EXTRA="$T/android-extra.apk"
if [ ! -f "$FW_EXTRA" ]; then
  AA=$(tr ':' '\n' <<<"$CP" | grep '/android-all' | head -1); x="$T/fw-extra"; mkdir -p "$x/res/values"
  java -cp "$AA" "$B/tools/DumpAttrs.java" | grep ' 0x0101' > "$x/attrs35.txt"
  aapt dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z_0-9]+' | sed 's#.*android:attr/##' | sort -u > "$x/attrs29.txt"
  awk 'NR==FNR{h[$1]=1;next} !($1 in h)' "$x/attrs29.txt" "$x/attrs35.txt" > "$x/missing.txt"
  { echo '<resources>'; while read -r n id; do echo "<attr name=\"$n\" format=\"reference|string|integer|color|float|dimension|fraction|boolean\"/><public type=\"attr\" name=\"$n\" id=\"$id\"/>"; done < "$x/missing.txt"; echo '</resources>'; } > "$x/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$x/AndroidManifest.xml"
  aapt package -f -x -M "$x/AndroidManifest.xml" -S "$x/res" -F "$FW_EXTRA"
fi
# The app's assets (build.properties) go into the apk too, where the asset manager reads them.
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" "${A[@]}" \
  -I "$FW" -I "$FW_EXTRA" -J "$T/generated-sources/aapt" ${X:+--extra-packages "$X"} -F "$T/app-res.apk" 2> >(grep -v 'ResourceType W' >&2)
echo "aapt: R for com.dorrarex.petka + ${#P[@]} AAR packages; $T/app-res.apk"
