#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class paths,
# compiles the app's and the libraries' resources with Debian's aapt (R classes and the resource
# apk that Robolectric loads) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

unpack() { # aar, class output dir, keep res (yes/no)
  local aar=$1 out=$2 tmp
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ "$3" = yes ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    local name; name=$(basename "$aar" .aar)
    mv "$tmp/res" "$T/aar-res/$name"
  fi
  rm -rf "$tmp"
}
for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$T/classes" yes; done
for aar in "$T"/aar/test/*.aar; do unpack "$aar" "$T/test-classes" no; done

# aapt v1 refuses three things in the AARs' res: <id name=".."/>, a format on an android: attr
# inside a declare-styleable, and android:lStar (unknown to the API 29 framework-res).
find "$T/aar-res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
{ grep -rl 'android:lStar' "$T/aar-res" || true; } | xargs -r sed -i -E 's#android:lStar="[^"]*"##g'

RES_ARGS=(-S src/main/res)
for d in "$T"/aar-res/*; do RES_ARGS+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup:com.gyf.immersionbar

ROOT=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$ROOT/$T/resources.ap_
android_custom_package=com.evvetec.constellation
PROPS
