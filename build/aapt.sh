#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes in
# target/classes, and packages src/main/res with their resources into target/resources.ap_
# (the resource APK Robolectric loads), generating every R class into target/generated-sources/r.
set -euo pipefail
aar=target/aar
gen=target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes "$gen"
res_args=()
packages=()
for f in "$aar"/*.aar; do
  d="${f%.aar}"
  rm -rf "$d"
  unzip -q -o "$f" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
  done
  if [ -d "$d/res" ]; then
    # aapt1 reads <id name=".."/> only as <item type="id" name=".."/>.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" \
  -J "$gen" -F target/resources.ap_ --extra-packages "$extra"
# The committed R classes stay the ones compiled.
rm -f "$gen"/com/lorvibex/shop/R.java "$gen"/androidx/drawerlayout/R.java "$gen"/androidx/recyclerview/R.java
