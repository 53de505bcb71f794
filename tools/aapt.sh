#!/usr/bin/env bash
# Unpacks the AARs in target/aar (classes into target/classes or target/test-classes) and runs aapt v1
# once: target/resources.apk plus the libraries' R classes in target/generated-sources/r.
set -euo pipefail
shopt -s nullglob
T=target W=target/aapt
rm -rf $W; mkdir -p $W/android/res/values $T/classes $T/test-classes $T/tmp $T/generated-sources/r
S=() P=()
for a in $T/aar/*/*.aar; do
  d=$W/$(basename "$(dirname $a)")-$(basename $a .aar); o=$T/classes
  [[ $a == */test/* ]] && o=$T/test-classes
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do unzip -qo $j -d $o; done
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' {} +
    S+=(-S $d/res)
  fi
  [ -s $d/R.txt ] && P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
echo '<manifest package="android"/>' > $W/android/AndroidManifest.xml
cat > $W/android/res/values/attrs.xml <<'X'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
X
aapt package -f -x -M $W/android/AndroidManifest.xml -S $W/android/res -F $W/android.apk
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I $W/android.apk -F $T/resources.apk \
  -J $T/generated-sources/r --custom-package ${P[0]} --extra-packages "$(IFS=:; echo "${P[*]:1}")" \
  2> $W/aapt.log || { cat $W/aapt.log >&2; exit 1; }
