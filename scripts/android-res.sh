#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test},
# puts their classes on the class path (target/classes, target/test-classes),
# and links all resources with aapt1 into target/resources.ap_ + R.java files.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=() PKGS=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in "$T"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar-x/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do   # emoji2 1.x ships libs/repackaged.jar
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    [ $kind = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt2-isms that aapt1 rejects, rewritten to their aapt1 equivalents:
      #  <id name="x"/> -> <item type="id" name="x"/>;  <attr format=".." name="android:x"/> -> no format
      #  (aapt1 calls it a redefinition);  <dimen>30%</dimen> -> a dimen item of format fraction
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # resources for API 30+ may name framework resources that API 29's framework-res lacks
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      RES+=(-S "$d/res")
    fi
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
# aapt2 accepts forward references @id/x to ids declared later with @+id/x, aapt1 does not: declare them all
mkdir -p "$T/aar-x/_ids/res/values"
{ echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_.]+' src/main/res "$T"/aar-x/*/res --include='*.xml' | sort -u |
    sed -E 's#@id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$T/aar-x/_ids/res/values/ids.xml"
RES+=(-S "$T/aar-x/_ids/res")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I "$FW" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.norlelix.morgan_wallen
PROPS
