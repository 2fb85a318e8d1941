#!/bin/bash
# aar.sh AAPT FRAMEWORK_RES_APK SRC_MAIN BUILD_DIR     (run by Maven in generate-sources)
# Input:  BUILD_DIR/aars/{main,test}/*.aar   (copied there by maven-dependency-plugin:copy-dependencies)
# Output: BUILD_DIR/aar/<name>/              each AAR unzipped
#         BUILD_DIR/classes, test-classes    + classes.jar and libs/*.jar of main resp. test AARs
#         BUILD_DIR/generated-sources/r      R.java for the app package and each AAR package that has res/
#         BUILD_DIR/resources.apk            compiled manifest + resources.arsc + res/ + assets/ (for Robolectric)
#         BUILD_DIR/merged-assets            AAR assets, then the app's on top
set -euo pipefail
aapt=$1 fw=$2 src=$3 out=$4
res=(-S "$src/res") pkgs=()
rm -rf "$out/aar" "$out/merged-assets" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/merged-assets" "$out/generated-sources/r" "$out/classes" "$out/test-classes"
for scope in main test; do
  classes=$out/classes; [ $scope = test ] && classes=$out/test-classes
  for f in "$out/aars/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$out/aar/$(basename "$f" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # keep META-INF/services etc.; drop what would clash with or invalidate our own jar
      [ -e "$j" ] && (cd "$classes" && jar xf "$j" && rm -f META-INF/MANIFEST.MF META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 rejects a format on a framework attr inside declare-styleable (aapt2 ignores it):
      #   <attr format="float" name="android:alpha"/>  ->  <attr name="android:alpha"/>   (constraintlayout 2.x)
      # and knows no <id name="x"/> shorthand:  ->  <item type="id" name="x"/>   (lifecycle 2.3+, savedstate 1.1+)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(grep -o '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$out/merged-assets/"; fi
  done
done
if [ -d "$src/assets" ]; then cp -r "$src/assets/." "$out/merged-assets/"; fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
"$aapt" package -f -m --auto-add-overlay \
  -M "$src/AndroidManifest.xml" -I "$fw" "${res[@]}" -A "$out/merged-assets" \
  ${extra:+--extra-packages "$extra"} \
  -J "$out/generated-sources/r" -F "$out/resources.apk"
# drop the copies so that the next build sees exactly the current dependency set (no stale versions)
rm -rf "$out/aars"
