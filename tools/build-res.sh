#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied every
# <type>aar</type> dependency to target/aar-files/ (and, for the test scope, to target/aar-files-test/).
#  1. unpacks each AAR to target/aars/<name>/ and extracts its classes.jar (+ libs/*.jar) into
#     target/classes, which is on javac's, kotlinc's and surefire's classpath
#  2. test-only AARs (androidx.test:monitor from Robolectric): classes into target/test-classes
#  3. aapt1 over app res + every AAR's res -> target/resources.ap_ and R.java for the app package
#     and every library package (--extra-packages) in target/generated-sources/r
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Usage: build-res.sh <project-basedir> <app-package>
set -euo pipefail
BASE="$(cd "$1" && pwd)"
APP_PKG="$2"
T="$BASE/target"
AARS="$T/aars"
GEN="$T/generated-sources/r"
CLASSES="$T/classes"
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$AARS" "$T/aars-test" "$T/aapt1-ids" "$T/src-main"
mkdir -p "$GEN" "$AARS" "$CLASSES" "$T/test-classes/com/android/tools"

for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"
done
for f in "$T"/aar-files-test/*.aar; do
  [ -e "$f" ] || continue
  [ -f "$T/aar-files/$(basename "$f")" ] && continue
  n=$(basename "$f" .aar); mkdir -p "$T/aars-test/$n"; unzip -qo "$f" -d "$T/aars-test/$n"
  if [ -f "$T/aars-test/$n/classes.jar" ]; then unzip -qo "$T/aars-test/$n/classes.jar" -d "$T/test-classes"; fi
done

LIB_RES=()
PKGS=()
for d in "$AARS"/*/; do
  d="${d%/}"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$CLASSES"; fi
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then LIB_RES+=("$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
  fi
done
# META-INF/*.kotlin_module must stay (kotlinc needs them for top-level/extension functions)
rm -f "$CLASSES/module-info.class" "$CLASSES/META-INF/MANIFEST.MF"

bash "$BASE/tools/aapt1-compat.sh" "$T/aapt1-ids" "$APP_RES" "${LIB_RES[@]}"

S_ARGS=(-S "$APP_RES")                       # first -S wins on duplicates
for r in "${LIB_RES[@]}"; do S_ARGS+=(-S "$r"); done
S_ARGS+=(-S "$T/aapt1-ids")
A_ARGS=()
if [ -d "$BASE/src/main/assets" ]; then A_ARGS=(-A "$BASE/src/main/assets"); fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FW" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "build-res: ${#LIB_RES[@]} library res dirs, R.java for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"
