#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (their classes.jar into the class folders) and
# builds R.java and target/resources.ap_ from the app's and the AARs' resources with Debian's aapt.
set -e
cd "$(dirname "$0")/target"
rm -rf aar/x && mkdir -p aar/x classes test-classes generated-sources/r
res=(-S ../src/main/res) pkgs=()
for scope in main test; do
  for aar in aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    x=aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $([ $scope = main ] && echo classes || echo test-classes)
    if [ $scope = main ] && [ -f "$x/res/values/values.xml" ]; then
      res+=(-S "$x/res")
      pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1))
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -A ../src/main/assets "${res[@]}" \
  ${extra:+--extra-packages $extra} -J generated-sources/r -F resources.ap_
