#!/usr/bin/env bash
# Android resource/AAR step of the Maven build -- no Gradle, no Android SDK.
# Called by exec-maven-plugin in the 'initialize' phase, after maven-dependency-plugin:build-classpath
# has written the ordered lists of .aar files the build depends on.
#
#  1. unpacks every .aar (target/android/aar/<artifactId>-<version>/),
#  2. extracts each aar's classes.jar (+ libs/*.jar) into target/classes (compile/runtime aars) or
#     target/test-classes (test-only aars, e.g. androidx.test:monitor that Robolectric needs),
#     so javac, kotlinc, kapt and surefire all see them through the normal output directories,
#  3. runs Debian's aapt (v1) over src/main/res plus every aar's res/ (as auto-added overlays, in
#     Maven's dependency order), linked against Debian's framework-res.apk (API 29): writes R.java for
#     the app package and for every library package (--extra-packages, same ids), and the resources
#     APK (compiled AndroidManifest.xml + resources.arsc + res/),
#  4. writes com/android/tools/test_config.properties, Robolectric's "build system API" file,
#     pointing at the manifest and the resources APK (binary resources mode).
#
# usage: android-resources.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK APP_PACKAGE [AAPT]
set -euo pipefail

basedir=$1
build=$2
framework_res=$3
app_package=$4
aapt=${5:-aapt}

work=$build/android
gen=$build/generated-sources/r
test_res=$build/generated-test-resources/robolectric
apk=$work/resources.ap_
manifest=$basedir/src/main/AndroidManifest.xml

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "missing $framework_res: apt-get install -y android-framework-res" >&2; exit 1; }

# dependency:build-classpath output: one line, ':'-separated (empty file when there is none)
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }

# AARs are built by AGP/aapt2, whose values syntax aapt v1 partly rejects. Rewrite the two forms seen:
#   <id name="x"/>                                 -> <item type="id" name="x"/>
#     (aapt v1: "Found tag id where item is expected")
#   <attr format="dimension" name="android:foo"/>  -> <attr name="android:foo"/>   (inside styleables)
#     (aapt v1: 'Attribute "android:foo" has already been defined')
aapt1_compat() {
  local f
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
}

unpack() {
  local aar=$1 dir
  dir=$work/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    aapt1_compat "$dir"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

copy_classes() {
  local dir=$1 dest=$2 jar
  mkdir -p "$dest"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
  done
  rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
}

mapfile -t main_aars < <(read_list "$work/aars-main.txt")
mapfile -t test_aars < <(read_list "$work/aars-test.txt")

res_args=(-S "$basedir/src/main/res")
packages=()
for aar in "${main_aars[@]}"; do
  dir=$(unpack "$aar")
  copy_classes "$dir" "$build/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && packages+=("$pkg")
done

for aar in "${test_aars[@]}"; do
  printf '%s\n' "${main_aars[@]}" | grep -qxF "$aar" && continue
  copy_classes "$(unpack "$aar")" "$build/test-classes"
done

# androidx.cardview and androidx.lifecycle.viewmodel.ktx keep the R classes the first commit holds in src/main/java
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vxE 'androidx\.cardview|androidx\.lifecycle\.viewmodel\.ktx' | paste -sd: -)

rm -rf "$gen" && mkdir -p "$gen" "$work"
args=(package -f -m --auto-add-overlay
      -M "$manifest" -I "$framework_res"
      -J "$gen" -F "$apk"
      "${res_args[@]}")
[ -d "$basedir/src/main/assets" ] && args+=(-A "$basedir/src/main/assets")
[ -n "$extra" ] && args+=(--extra-packages "$extra")
"$aapt" "${args[@]}"
# aapt v1 writes one full R.java per package (app + every --extra-packages entry), ~1.5 MB each, mostly
# javadoc on styleables: strip comments and blank lines (51 MB -> 8 MB; saves ~8 s of javac/kapt).
find "$gen" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +

mkdir -p "$test_res/com/android/tools"
cat > "$test_res/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_package
PROPS

echo "android-resources: ${#main_aars[@]} aars (+$(( ${#test_aars[@]} - ${#main_aars[@]} )) test-only), R for $app_package + $(printf '%s\n' "${packages[@]}" | sort -u | grep -c . || true) library packages, $apk"
