#!/usr/bin/env bash
# Android step of the Maven build; exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin has copied the AARs into target/android/aar-main (compile + runtime
# scope) and target/android/aar-test (test scope only, e.g. androidx.test:monitor).
#
#   android-resources.sh <project.basedir> <project.build.directory> <resources .ap_ to write>
#
# 1. Unpacks each AAR and extracts its classes.jar (and libs/*.jar) into target/classes
#    (main AARs) or target/test-classes (test AARs): Maven resolves AARs but puts none on a
#    class path, and javac and Surefire both read those two folders.
# 2. Runs Debian's aapt over src/main/res plus every AAR's res/, linked against
#    framework-res.apk: it writes R.java for the app and for each library that has an R
#    class (non-empty R.txt), all with the same ids, and the .ap_ that Robolectric loads
#    (com/android/tools/test_config.properties, android_resource_apk).
set -euo pipefail

base=$1
out=$2
apk=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
gen=$out/generated-sources/r
work=$out/android              # emptied in the initialize phase (maven-clean-plugin)
state=$out/android-extracted   # what this script put into target/classes, target/test-classes

# --- tools: Debian's aapt, framework-res.apk, unzip; apt-get them when we are root ---------
missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
[ -f "$framework" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android] apt-get install ${missing[*]}"
    apt-get update -q >/dev/null
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${missing[@]}" >/dev/null
  else
    echo "[android] missing ${missing[*]}; run: sudo apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

# --- 1. AAR classes onto the class paths --------------------------------------------------
unpack() {  # <folder of .aar files> <classes folder> <list of extracted files>
  local aar dir jar
  # forget what the previous build extracted: a library version may have changed since
  if [ -f "$3" ]; then (cd "$2" && xargs -d '\n' rm -f < "$3"); fi
  : > "$3"
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$2"
      unzip -Z1 "$jar" | grep -v '/$' >> "$3" || true
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
mkdir -p "$state"
unpack "$work/aar-main" "$out/classes" "$state/main.txt"
unpack "$work/aar-test" "$out/test-classes" "$state/test.txt"

# --- 2. aapt: one resource table for the app and all libraries ----------------------------
res=(-S "$base/src/main/res")           # first -S wins; later ones are overlays
packages=()
for dir in "$work"/aar-main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m \
  -M "$manifest" \
  "${res[@]}" \
  --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} \
  -A "$base/src/main/assets" \
  -I "$framework" \
  -J "$gen" \
  -F "$apk"
echo "[android] aapt: $(( ${#res[@]} / 2 )) res folders, R for ${#packages[@]} libraries -> ${apk#$base/}"
