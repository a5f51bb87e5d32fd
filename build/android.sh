#!/usr/bin/env bash
# Android build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to
# target/aar (target/aar-test for tests), puts their classes on the class path, and makes the R
# classes and the resource table (target/resources.ap_) with Debian's aapt. Robolectric finds the
# app through com/android/tools/test_config.properties on the test class path.
# Argument: the build directory (default target).
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=()
packages=()
unpack() { # aar, classes dir
  local dir="$t/aar-x/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  return 0
}
for aar in "$t"/aar/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aar-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-classes"; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets --auto-add-overlay --extra-packages "$extra" -I "$framework" -F "$t/resources.ap_"

base=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$t" && pwd)/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.obtevo.dailycleaner
PROPS
