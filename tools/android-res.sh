#!/usr/bin/env bash
# Android build steps Maven cannot do itself. Run by maven-antrun-plugin in generate-sources, after
# maven-dependency-plugin copied every resolved AAR to target/aar-files/<artifactId>.aar.
#  1. unpack each AAR to target/aars/<artifactId>/ (classes.jar, libs/*.jar, res/, AndroidManifest.xml, R.txt)
#  2. unzip every classes.jar and libs/*.jar into target/classes, which is on javac's, kotlinc's and
#     surefire's class path
#  3. aapt (Debian, linked against API 29 framework-res.apk) compiles src/main/res + all AAR res/ into
#       target/generated-sources/r/**/R.java   R for the app package and every library package
#       target/resources.ap_                   the binary resources Robolectric loads
#     and writes target/generated-test-resources/robolectric/com/android/tools/test_config.properties
# Usage: android-res.sh <basedir> <build dir> <app package>
set -euo pipefail
base=$1; target=$2; pkg=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
classes=$target/classes
aars=$target/aars
command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "android-res.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

extract() { # extract <zip> <dest dir> [unzip entry patterns / -x exclusions]
  local zip=$1 dest=$2; shift 2; mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    local out rc=0
    out=$(unzip -qo "$zip" "$@" -d "$dest" 2>&1) || rc=$?
    # 11: a listed pattern matched nothing (e.g. no libs/ in this AAR) - fine
    if [ $rc -ne 0 ] && [ $rc -ne 11 ]; then echo "$out" >&2; return $rc; fi
  else
    (cd "$dest" && jar xf "$zip")                       # slower fallback: whole archive
  fi
}

# 1 + 2
mkdir -p "$aars" "$classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); d=$aars/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"
    extract "$aar" "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt'
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && extract "$j" "$classes" -x 'META-INF/MANIFEST.MF'
    done
    # aapt (v1) rejects two things AGP 4+ writes into AAR values files, which aapt2 accepts:
    #  <id name="x"/> (aapt1 wants <item type="id" name="x"/>) and a format on a redeclared
    #  android: attr inside declare-styleable (<attr format="float" name="android:alpha"/>).
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
        -e 's|<id name=|<item type="id" name=|g' -e 's|</id>|</item>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g'
      # aapt1 fails on a forward reference @id/x to an id that a later @+id/x in the file declares
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
    fi
    touch "$d/.done"
  fi
done

# 3
res_args=(-S "$base/src/main/res")   # first -S wins on duplicates: the app overrides its libraries
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  # floatingsearchview (support-library era): only its classes are used, its res would not link
  if [ "$(basename "$d")" = floatingsearchview ]; then continue; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
  fi
done
# com.facebook: the code binds com.facebook.R.id.scrollView (the stand-in SDK has no R of its own)
pkgs+=(com.facebook)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
set -x
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$fw" "${res_args[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
{ set +x; } 2>/dev/null

cfg=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-res.sh: R.java for $pkg and $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"
