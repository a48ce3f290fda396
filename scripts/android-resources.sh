#!/usr/bin/env bash
# Prepares what the Android build needs before the compilers run (called by the pom in generate-sources):
#  - unpacks each library AAR (copied to target/aar by maven-dependency-plugin): its classes.jar and libs/*.jar
#    into target/classes, which is on the compile and test class paths; its res/ for aapt;
#  - compiles src/main/res with the AARs' res by Debian's aapt into the R classes of the app and of every
#    package whose R the code or a library reads, and into the resource package that Robolectric loads;
#  - writes com/android/tools/test_config.properties for Robolectric;
#  - links the sources that the pom does not exclude into the compilers' source root.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
app_package=com.elnono.tenants.blueowlcoffee
# packages whose R the app's own code imports
extra=(com.elnono.secretdj com.stripe.android com.talrono.judokit.android sqip.cardentry)

mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    # this aapt reads ids declared as <item type="id">, not the newer <id> tag
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$target/classes" 2>/dev/null || true; }
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && extra+=("$pkg")
  fi
done

extra_packages=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") -I "$framework_res" \
  --custom-package "$app_package" --extra-packages "$extra_packages" \
  -J "$target/generated-sources/r" -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$app_package
PROPS

# The sources that the compilers take: every file under src/main/java that the pom's excludes do not name
app=$target/generated-sources/app
rm -rf "$app" && mkdir -p "$app"
excluded=$(sed -n 's#.*<exclude>\(.*\)</exclude>.*#\1#p' "$root/pom.xml")
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | grep -vxF -f <(printf '%s\n' "$excluded") |
  while read -r f; do
    mkdir -p "$app/$(dirname "$f")" && ln -s "$root/src/main/java/$f" "$app/$f"
  done
