#!/usr/bin/env bash
# The part of the Android Gradle Plugin's work this Maven build needs. Called by exec-maven-plugin:
#
#   android.sh classes LIST DEST
#       unpack classes.jar (and libs/*.jar) of every AAR named in LIST into the directory DEST
#   android.sh resources LIST OUT TESTCLASSES [EXTRA]   (run in the project's root: src/main/AndroidManifest.xml, src/main/res)
#       aapt: the app's res + the res of every AAR in LIST ->
#         OUT/r/**/R.java     for the app package and every AAR package (same ids everywhere)
#         OUT/resources.ap_   compiled manifest + resources.arsc + res/, for Robolectric's binary resources
#         TESTCLASSES/com/android/tools/test_config.properties   tells Robolectric where they are
#       EXTRA: more packages (colon-separated) that get an R class, such as a library package of the tree
#
# LIST is a class-path-style file from maven-dependency-plugin:build-classpath (includeTypes=aar), in Maven's
# resolution order (depth-first, in declaration order). aapt gives the first -S the highest priority: the
# app's resources override all AARs; between AARs that define the same resource differently, the one Maven
# lists first wins (AGP would prefer a library over its dependencies; no such conflict exists in this set).
set -euo pipefail

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

aars() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

case "$1" in
classes)
  list=$2 dest=$(mkdir -p "$3" && cd "$3" && pwd)
  tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
  for aar in $(aars "$list"); do
    rm -rf "$tmp"/*
    (cd "$tmp" && jar xf "$aar")
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$dest" && jar xf "$jar"); fi
    done
  done
  ;;
resources)
  list=$2 out=$3 testclasses=$4
  rm -rf "$out/aar" "$out/r"
  mkdir -p "$out/aar" "$out/r" "$testclasses/com/android/tools"
  out=$(cd "$out" && pwd)
  res=(-S src/main/res)
  packages=(${5//:/ })
  n=0
  for aar in $(aars "$list"); do
    n=$((n + 1))
    dir=$out/aar/$n-$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" AndroidManifest.xml res)
    # AndroidX AARs (utilcode's base) define the support library's resources again, some with other attr
    # formats: their R classes take the support library's resources of the same names instead
    case "$aar" in */androidx/*) ;; *)
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi ;;
    esac
    packages+=("$(manifest_package "$dir/AndroidManifest.xml")")
  done
  extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I "$FRAMEWORK_RES" \
    --extra-packages "$extra" \
    -J "$out/r" -F "$out/resources.ap_"
  cat > "$testclasses/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$(manifest_package src/main/AndroidManifest.xml)
EOF
  ;;
*)
  echo "usage: $0 classes LIST DEST | resources LIST OUT TESTCLASSES [EXTRA]" >&2
  exit 2
  ;;
esac
