#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:copy-dependencies has copied the AARs to target/aars/{main,test}/*.aar.
#  1. unpack each AAR into target/aars/<main|test>/<name>/
#  2. explode its classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only AARs such as androidx.test:monitor)
#  3. aapt: R.java for the app package and every library package, target/resources.ap_
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
#     (4.18.1's DefaultManifestFactory reads android_resource_apk, android_merged_manifest,
#      android_custom_package; assets travel inside the resource APK via aapt -A)
set -euo pipefail
BASE=${1:-$(pwd)}
TARGET=${2:-$BASE/target}
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/resources.ap_

mkdir -p "$TARGET"

explode() { # $1 = dir with *.aar, $2 = class output dir
  local dir=$1 out=$2 aar name
  mkdir -p "$out"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ ! -d "$dir/$name" ] || [ "$aar" -nt "$dir/$name" ]; then
      rm -rf "$dir/$name"; mkdir -p "$dir/$name"
      unzip -q -o "$aar" -d "$dir/$name"
    fi
    for j in "$dir/$name/classes.jar" "$dir/$name"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
  done
  return 0
}
# if the set of AARs changed since the last build, start the class dirs afresh
# (an exploded older version would otherwise linger in target/classes)
for kind in main test; do
  dir=$TARGET/aars/$kind; out=$TARGET/classes; [ $kind = test ] && out=$TARGET/test-classes
  mkdir -p "$dir"
  list=$(cd "$dir" && ls *.aar 2>/dev/null | sort || true)
  if [ "$list" != "$(cat "$dir.list" 2>/dev/null)" ]; then
    echo "android-prepare: AAR set ($kind) changed: clearing $out and exploded AARs"
    rm -rf "$out" "$TARGET/aars/res-fixed"
    find "$dir" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
    printf '%s' "$list" > "$dir.list"
  fi
done
explode "$TARGET/aars/main" "$TARGET/classes"
explode "$TARGET/aars/test" "$TARGET/test-classes"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$GEN"; mkdir -p "$GEN"
# public framework attrs of the aapt framework (API 29); newer ones (android:lStar...) get dropped
ATTRS=$TARGET/framework-attrs.txt
if [ ! -s "$ATTRS" ]; then
  "$AAPT" dump resources "$FRAMEWORK" | grep -o 'spec resource 0x0101[0-9a-f]* android:attr/[A-Za-z_]*' \
    | sed 's#.*android:attr/##' | sort -u > "$ATTRS"
fi
FIXED=$TARGET/aars/res-fixed
res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$TARGET"/aars/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # AGP gives every library an R class; aapt does that with --extra-packages.
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    name=$(basename "$d")
    if [ ! -d "$FIXED/$name" ] || [ "$d/res" -nt "$FIXED/$name" ]; then
      rm -rf "$FIXED/$name"
      python3 "$BASE/scripts/fix-res.py" "${d%/}/res" "$FIXED/$name" --framework-attrs "$ATTRS"
    fi
    res_args+=(-S "$FIXED/$name")
  fi
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets_args=()
[ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")

cmd=("$AAPT" package -f -m --auto-add-overlay
  -M "$MANIFEST"
  -I "$FRAMEWORK"
  "${res_args[@]}" "${assets_args[@]}"
  ${extra:+--extra-packages "$extra"}
  -J "$GEN"
  -F "$APK")
printf '%q ' "${cmd[@]}" > "$TARGET/aapt-command.txt"
if ! "${cmd[@]}" > "$TARGET/aapt.log" 2>&1; then
  cat "$TARGET/aapt.log" >&2
  echo "aapt failed; command in $TARGET/aapt-command.txt" >&2
  exit 1
fi

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
echo "android-prepare: $(find "$GEN" -name R.java | wc -l) R.java files, $(stat -c %s "$APK") bytes in $APK"
