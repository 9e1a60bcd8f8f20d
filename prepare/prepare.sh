#!/usr/bin/env bash
# Runs before Maven: fetches the Android libraries (prepare/pom.xml), unzips each AAR so that its
# classes.jar can stand on Maven's class path (system scope, build/aar/<name>/classes.jar), and
# runs aapt once to make R for the app and every library package and the resources APK that
# Robolectric reads (build/test-config/com/android/tools/test_config.properties points at it).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk

mvn -q -B -f prepare/pom.xml validate

rm -rf build/aar build/gen build/test-config
mkdir -p build/gen build/test-config/com/android/tools
res_dirs=()
packages=()
for lib in build/libs/*; do
  name=$(basename "${lib%.*}")
  dir=build/aar/$name
  mkdir -p "$dir"
  if [[ $lib == *.jar ]]; then
    cp "$lib" "$dir/classes.jar"
    continue
  fi
  unzip -q -o "$lib" -d "$dir"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    # Android 10's aapt rejects three forms that these libraries' resources use.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
       s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
       s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_dirs+=(-S "$dir/res")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J build/gen \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  -I "$framework" --extra-packages "$extra" -F build/resources.apk

cat > build/test-config/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$root/build/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=io.bloco.largetext
PROPERTIES
