#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml), from the project's root, with the build folder as $1:
# unpacks the support library's AARs, puts their classes on the class paths (the test-only ones on the
# test class path) and makes R and the resources apk that Robolectric reads with Debian's aapt.
set -euo pipefail
t=$1
unpack() { # $1 folder of copied AARs, $2 classes folder
  for a in $(find "$1" -name '*.aar'); do
    mkdir -p "${a%.aar}" "$2"
    unzip -qo "$a" -d "${a%.aar}"
    for j in "${a%.aar}"/classes.jar "${a%.aar}"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack "$t/aar" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"

res=() pkgs=()
for m in $(find "$t/aar" -name AndroidManifest.xml); do
  if [ -d "$(dirname "$m")/res" ]; then res+=(-S "$(dirname "$m")/res"); fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"))
done
mkdir -p "$t/generated-sources/r" "$t/android"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/android/resources.ap_"
