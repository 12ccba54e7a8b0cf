#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin). Turns the AARs that maven-dependency-plugin
# copied into target/aar-files (main) and target/aar-test-files (test) into:
#   - their classes (classes.jar + libs/*.jar) expanded into target/classes / target/test-classes,
#     i.e. onto the compile and test class paths (Maven itself never puts an AAR on a class path);
#   - one aapt run over src/main/res + every AAR's res/ -> R.java for the app package and every
#     library package that owns resources, plus the resource apk Robolectric loads;
#   - target/test-classes/com/android/tools/test_config.properties pointing Robolectric at it.
set -euo pipefail

BASEDIR=${BASEDIR:?}
BUILD_DIR=${BUILD_DIR:?}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# EXTRA_R_PACKAGES: colon-separated extra packages that get a copy of R (optional)
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES_DIR=${RES_DIR:-$BASEDIR/src/main/res}
ASSETS_DIR=${ASSETS_DIR:-$BASEDIR/src/main/assets}

CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes
AAR_DIR=$BUILD_DIR/aar
R_DIR=$BUILD_DIR/generated-sources/aapt
APK=$BUILD_DIR/aapt/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$CLASSES" "$TEST_CLASSES" "$AAR_DIR" "$R_DIR" "$(dirname "$APK")"

# 1. explode each AAR into target/aar/<groupId>.<artifactId>/ and its classes onto the class path
explode() { # $1 = dir of *.aar, $2 = where to explode them, $3 = classes output dir
  local f name d j rc out
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    d=$2/$name
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qq -o "$f" -d "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # status 11 (plus a "caution" line) = the META-INF exclusion matched nothing: fine
      rc=0; out=$(unzip -qq -o "$j" -x 'META-INF/*' -d "$3" 2>&1) || rc=$?
      [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "android-res.sh: unzip $j failed ($rc): $out" >&2; exit 1; }
    done
  done
}
explode "$BUILD_DIR/aar-files" "$AAR_DIR" "$CLASSES"
explode "$BUILD_DIR/aar-test-files" "$BUILD_DIR/aar-test" "$TEST_CLASSES"

# 2. aapt: app res first (first -S wins), then every AAR that has resources (overlays)
res_args=(-S "$RES_DIR")
packages=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  # androidx AARs (brought by Play services, Firebase, flexbox) repeat the support library's
  # resources under the same names with other formats: their R classes read the support ones
  case $(basename "$d") in
    androidx.*) ;;
    *) [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res") ;;
  esac
  # an R class for every library whose R.txt is not empty (its classes.jar reads R fields)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages+=("$p")
  fi
done
# plus packages of the app's own former library modules (e.g. br.com.foo.sdk:br.com.foo.logger)
IFS=: read -r -a own <<< "${EXTRA_R_PACKAGES:-}"
packages+=("${own[@]}")
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
asset_args=()
[ -d "$ASSETS_DIR" ] && asset_args=(-A "$ASSETS_DIR")

rm -rf "$R_DIR"; mkdir -p "$R_DIR"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$R_DIR" -F "$APK"
{ set +x; } 2>/dev/null

# 3. Robolectric: com/android/tools/test_config.properties on the test class path
mkdir -p "$TEST_CLASSES/com/android/tools"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$app_pkg
PROPS
echo "android-res.sh: R classes for $app_pkg and ${#packages[@]} library packages; apk $APK"
