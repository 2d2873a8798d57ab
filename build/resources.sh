#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt2 (package aapt) against Debian's framework-res.apk
# (package android-framework-res). pom.xml runs it in generate-sources, after copy-dependencies has
# put the AARs in target/aars. It unpacks each AAR (classes into target/classes, androidx.test's
# monitor into target/test-classes), compiles their res/ and src/main/res, and links them into
# target/resources.ap_ with every id that the hand-written R.java gives. The libraries' R classes
# go to target/generated-sources/aapt; the app's own generated R is dropped, R.java stays its only R.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/flat" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes"
overlays=()
packages=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d="$T/aar/$n"
  unzip -qo "$a" -d "$d"
  classes="$T/classes"
  case "$n" in monitor-*|espresso-*) classes="$T/test-classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    overlays+=(-R "$T/flat/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"

# R.java's fields as aapt2 stable ids: "com.lantetec.vademecum:type/name = 0x7f......";
# a style's '_' stands for '.' (Theme_Vademecum is Theme.Vademecum).
awk '/static final class/ { type = $5 }
     /static final int/ { name = $5; if (type == "style") gsub(/_/, ".", name);
                          sub(/;/, "", $7); print "com.lantetec.vademecum:" type "/" name " = " $7 }' \
  src/main/java/com/lantetec/vademecum/R.java > "$T/stable-ids.txt"

aapt2 link --auto-add-overlay -I "$FW" --manifest src/main/AndroidManifest.xml \
  -o "$T/resources.ap_" --java "$T/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --stable-ids "$T/stable-ids.txt" \
  "${overlays[@]}" -R "$T/flat/app.zip"
rm "$T/generated-sources/aapt/com/lantetec/vademecum/R.java"
