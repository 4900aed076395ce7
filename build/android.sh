#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (classes into target/classes, test-only ones into
# target/test-classes), patches their resources for aapt1 and runs aapt: R.java for the app and
# each library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
tr ':' '\n' < $T/aar-main.txt | sed '/^$/d' | sort -u > $T/aar-main.list
tr ':' '\n' < $T/aar-test.txt | sed '/^$/d' | sort -u | comm -23 - $T/aar-main.list > $T/aar-test.list
resdirs=(); pkgs=()
unpack() { # aar, classes dir, with resources?
  local aar=$1 out=$2 d=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ "$3" = yes ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  return 0
}
while read -r a; do unpack "$a" $T/classes yes; done < $T/aar-main.list
while read -r a; do unpack "$a" $T/test-classes no; done < $T/aar-test.list
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d assets ] && assets=(-A assets)
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S res "${resdirs[@]}" -I $FW \
  -J $T/generated-sources/r --extra-packages "$extra" "${assets[@]}" -F $T/resources.ap_
