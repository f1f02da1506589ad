#!/bin/bash
# Run by Maven from target/: unpacks the AARs that Maven copied into aars/main and aars/test, puts
# their classes beside the app's and the tests' classes, and makes R and resources.ap_ with aapt
# from the app's resources and the AARs'. Writes Robolectric's test_config.properties.
set -e
unpack() {
  for a in aars/$1/*.aar; do
    d=aars/$1/$(basename "$a" .aar); rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
mkdir -p classes test-classes/com/android/tools generated-sources/r
unpack main classes
unpack test test-classes
res=; pkgs=; sep=
for d in aars/main/*/; do
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs=$pkgs$sep$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"); sep=:
done
base=$(cd .. && pwd)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" $res \
  --extra-packages "$pkgs" -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" com.lorrilio.ramadannameahla \
  > test-classes/com/android/tools/test_config.properties
