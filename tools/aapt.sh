#!/bin/bash
# Usage: tools/aapt.sh main|test   (run from project basedir; called by exec-maven-plugin)
# main: unzip AAR classes into target/classes, run aapt over app + AAR res, write R.java + resources.ap_
#       and Robolectric's com/android/tools/test_config.properties.
# test: unzip test-scope AAR classes (androidx.test:monitor) into target/test-classes.
set -euo pipefail
MODE=${1:-main}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
unpack_classes() { # $1 = aar dir, $2 = dest
  mkdir -p "$2"
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}
explode() { # $1 = dir of .aar files, $2 = dir to explode into (one subdir per aar)
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do [ -f "$f" ] && unzip -qo "$f" -d "$2/$(basename "$f" .aar)"; done
  return 0
}
if [ "$MODE" = test ]; then
  explode $T/test-aar-files $T/test-aars
  for d in $T/test-aars/*/; do unpack_classes "$d" $T/test-classes; done
  exit 0
fi
explode $T/aar-files $T/aars
RDIR=$T/generated-sources/r
rm -rf "$RDIR"; mkdir -p "$RDIR" $T/classes $T/generated-test-resources/com/android/tools
HI=(); LO=(); PKGS=()
for d in $T/aars/*/; do
  unpack_classes "$d" $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PKGS+=("$p")
    # old com.android.support res go last so the androidx definitions win
    case $p in android.support.*|android.arch.*) LO+=("${d%/}/res");; *) HI+=("${d%/}/res");; esac
  fi
done
python3 tools/mergeres.py $T/merged-res src/main/res stubs/res "${HI[@]}" "${LO[@]}"
# c.d.a: the rate-prompt stand-in in stubs/ reads its strings through c.d.a.R
EXTRA=$(printf '%s\n' "${PKGS[@]}" c.d.a | sort -u | paste -sd:)
set -x
aapt package -f -m --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" -S $T/merged-res \
  -J "$RDIR" -F $T/resources.ap_ --extra-packages "$EXTRA"
set +x
B=$(pwd)
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_custom_package=com.ralbeza.sinclaircalculator
PROPS
