#!/usr/bin/env bash
# Prepares the Android side of the Maven build (generate-sources):
#  1. unpacks each AAR dependency's classes.jar and libs/*.jar into the class output folder,
#  2. lays the compiled source tree: src/main/java and stubs/java less the paths in build/excluded.txt,
#  3. runs Debian's aapt over src/main/res and the AARs' res to make R and the resources apk,
#  4. writes the test_config.properties that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$base/target}
aars=$out/aars
classes=$out/classes
mkdir -p "$classes" "$out/aar-res" "$out/test-classes/com/android/tools"

# 1. AAR classes and resources (once per AAR)
pkgs=""
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar-res/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class'
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name/> in values nor android:lStar, nor format= on android: attrs
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"/d' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' -path '*color*' -exec sed -i -e 's#android:lStar#app:lStar#g' {} +
      grep -lq 'xmlns:app' "$dir"/res/color*/*.xml 2>/dev/null || true
      for f in $(grep -l 'app:lStar' "$dir"/res/color*/*.xml 2>/dev/null); do
        grep -q 'xmlns:app=' "$f" || sed -i -e 's#<selector #<selector xmlns:app="http://schemas.android.com/apk/res-auto" #' "$f"
      done
    fi
    touch "$dir/.done"
  fi
done

# 2. the source tree the compilers read
python3 "$base/build/sources.py" "$base" "$out/src"
# kotlinc reads the Java sources itself and sees no member Lombok would generate: files that use
# Lombok go into the tree delomboked (the jar is the second argument), one folder at a time
lombok=${2:-}
if [ -n "$lombok" ] && [ -f "$lombok" ]; then
  for d in $(grep -Rl --include='*.java' '^import lombok' "$out/src" | xargs -r -n1 dirname | sort -u); do
    files=$(grep -l '^import lombok' "$d"/*.java)
    tmp=$(mktemp -d)
    java -jar "$lombok" delombok -q -d "$tmp" $files 2>/dev/null || true
    for f in $files; do [ -s "$tmp/$(basename "$f")" ] && rm "$f" && cp "$tmp/$(basename "$f")" "$f"; done
    rm -rf "$tmp"
  done
fi

# 3. R and the resources apk
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
resargs=(-S "$base/src/main/res")
extra="com.ralsadex.browser.portal.home:com.ralsadex.browser.portal.browse:com.ralsadex.iptv:com.ralsadex.common:com.ralsadex.ff.component.overseabannerad:com.ralsadex.ff.component.animer"
for dir in "$out"/aar-res/*/; do
  [ -d "$dir/res" ] || continue
  resargs+=(-S "$dir/res")
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$p" ] && extra="$extra:$p"
done
assetargs=()
[ -d "$base/src/main/assets" ] && assetargs=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" "${assetargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --custom-package com.ralsadex.browser --extra-packages "$extra" \
  -F "$out/resources.ap_"
# core >= 1.7 reads this index, which aapt v1 leaves out with android:lStar
for r in $(find "$gen" -name R.java); do
  grep -q 'ColorStateListItem_android_lStar' "$r" || \
    sed -i -e 's#\(public static final int ColorStateListItem_android_alpha=[0-9]*;\)#\1\n        public static final int ColorStateListItem_android_lStar=2;#' "$r"
done
# kotlinc finds Java sources by package folders under its source root, so R goes in at its package
cp -r "$gen"/. "$out/src/"

# native stand-ins (stubs/native/<name>.c -> target/native/lib<name>.so), for the tests to load
jdk="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
mkdir -p "$out/native"
for c in "$base"/stubs/native/*.c; do
  [ -e "$c" ] || continue
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" "$c" -o "$out/native/lib$(basename "$c" .c).so"
done

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.ralsadex.browser
PROPS
