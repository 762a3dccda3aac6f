#!/bin/bash
# Unpacks the AndroidX AARs onto the class paths and links the app's resources with aapt (run by Maven).
set -e
T=target G=target/generated-sources/aapt U=target/aar-x
rm -rf $U $G && mkdir -p $U $G $T/classes $T/test-classes
sed '/dataExtractionRules/d' src/main/AndroidManifest.xml > $T/AndroidManifest.xml # API 31 attribute, unknown to aapt's API 29
S=() P=()
for a in $T/aar/*.aar $T/aar-test/*.aar; do
  d=$U/$(basename $a .aar) o=$T/classes && unzip -qo $a -d $d
  [[ $a == */aar-test/* ]] && o=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $o; done
  [ -d $d/res ] && S+=(-S $d/res)
  [ -s $d/R.txt ] && P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
find $U -path '*/res/values*/*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/; /<attr name="android:lStar"/d' {} +
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors -M $T/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/resources.ap_ --extra-packages $(IFS=:; echo "${P[*]}")
rm $G/com/example/matkafun/R.java # the app's own R.java (src/main/java) is compiled
# symbols of the libraries' R.txt that aapt v1 leaves out
sed -i '/int ColorStateListItem_lStar /a public static int ColorStateListItem_android_lStar=ColorStateListItem_lStar;' $G/androidx/core/R.java
sed -i '/class color {/a public static int ripple_material_light, secondary_text_default_material_light;' $G/androidx/autofill/R.java
