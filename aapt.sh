#!/bin/sh
# Does what Android's build would before javac: unpacks each AAR that Maven copied to $1/aar, puts its
# classes beside the app's, and has aapt write R for the app and for every library, and the resource
# package that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -e
target=$1
res="-S src/main/res"
packages=
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $res --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
