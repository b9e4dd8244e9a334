#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs, makes res/values/public.xml
# from the two R.java files and runs Debian's aapt.
set -euo pipefail
T=$(realpath -m "${1:-target}"); mkdir -p $T/classes $T/test-classes
# 1. AARs: classes into target/classes (test ones into test-classes), res for aapt
res=(); pkgs=()
for dir in aar aar-test; do
  for a in $T/$dir/*.aar; do
    [ -e "$a" ] || continue
    x=$T/aar-x/$(basename "$a" .aar); rm -rf "$x"; mkdir -p "$x"; unzip -qo "$a" -d "$x"
    out=$T/classes; [ $dir = aar-test ] && out=$T/test-classes
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $out
    for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d $out; done
    if [ -d "$x/res" ]; then
      find "$x/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$x/res" -name '*.xml' -exec sed -i '/android:lStar/d' {} +
      res+=(-S "$x/res")
    fi
    if [ -s "$x/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"); fi
  done
done
# 2. public.xml: every R.java entry whose resource is in res/, pinned to its number
rm -rf $T/res; cp -r src/main/res $T/res
python3 build/public_xml.py src/main/java/com/garletro/assist/R.java src/main/java/com/calbevik/common/R.java $T/res
# 3. aapt
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_ > $T/aapt.log
rm -f $T/generated-sources/r/com/garletro/assist/R.java
# 4. Robolectric's binary resources
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garletro.assist
P
