#!/usr/bin/env bash
# Links the app's resources with the AARs' ones (Debian's aapt2, against framework-res.apk),
# keeping every id of the given R.java, and unpacks the AARs' classes for javac and the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RJAVA=src/main/java/com/drasaren/app/R.java
mkdir -p $T/classes $T/test-libs $T/res/libs $T/generated-sources/r $T/test-classes/com/android/tools

# AARs: classes into target/classes (main) or target/test-libs (test only), resources compiled once.
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/res/libs/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir.tmp"
    unzip -q -o "$aar" -d "$dir.tmp"
    [ -f "$dir.tmp/classes.jar" ] && unzip -q -o "$dir.tmp/classes.jar" -d $T/classes
    for jar in "$dir.tmp"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
    if [ -d "$dir.tmp/res" ] && [ -n "$(ls -A "$dir.tmp/res")" ]; then
      aapt2 compile --dir "$dir.tmp/res" -o "$dir.tmp/res.zip"
    fi
    mv "$dir.tmp" "$dir"
  fi
  if [ -f "$dir/res.zip" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/test-aars/*.aar; do
  name=$(basename "$aar")
  [ -f "$T/aars/$name" ] && continue
  [ -d "$T/test-libs/.$name" ] && continue
  mkdir -p "$T/test-libs/.$name"
  unzip -q -o "$aar" classes.jar -d "$T/test-libs/.$name" 2>/dev/null || true
  [ -f "$T/test-libs/.$name/classes.jar" ] && unzip -q -o "$T/test-libs/.$name/classes.jar" -d $T/test-libs
done

# Stable ids: one line per int field of the given R.java.
awk '/public static final class/ {type=$5} /public static final int [A-Za-z0-9_]+ = 0x7f/ {
  gsub(/;/, ""); if (type != "styleable") print "com.drasaren.app:" type "/" $5 " = " $7 }' $RJAVA > $T/res/stable-ids.txt

rm -rf $T/res/app.zip $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt2 compile --dir src/main/res -o $T/res/app.zip
libs=()
for z in $T/res/libs/*/res.zip; do libs+=(-R "$z"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.drasaren.app$' | paste -sd: -)
aapt2 link -o $T/app.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  "${libs[@]}" -R $T/res/app.zip --auto-add-overlay --stable-ids $T/res/stable-ids.txt \
  --java $T/generated-sources/r --extra-packages "$extra"

# The given R.java is the app's R: every id aapt2 gave a resource of it must be the given one.
gen=$T/generated-sources/r/com/drasaren/app/R.java
awk '/public static final class/ {type=$5} /public static final int [A-Za-z0-9_]+=0x7f/ {
  split($5, a, "="); sub(/;/, "", a[2]); if (type != "styleable") print type "/" a[1] " " a[2] }' $gen | sort > $T/res/ids-linked.txt
awk '{ sub(/^com.drasaren.app:/, ""); print $1 " " $3 }' $T/res/stable-ids.txt | sort > $T/res/ids-given.txt
bad=$(join $T/res/ids-given.txt $T/res/ids-linked.txt | awk '$2 != $3')
if [ -n "$bad" ]; then echo "res.sh: ids differ from R.java:"; echo "$bad"; exit 1; fi
rm "$gen"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.drasaren.app
PROPS
