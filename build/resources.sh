#!/usr/bin/env bash
# Merges the app's resources with those of its AARs (dropping the API-31 attribute android:lStar), makes the R classes with aapt (for the app, for
# com.jalvavo.common and for every library package but androidx.cardview, whose R is in the tree),
# puts the AARs' classes on the class path (target/aar-classes alone for kapt) and tells Robolectric where the manifest and resources are.
set -euo pipefail
T=target; A=$T/aars
mkdir -p $T/generated-sources/r $T/classes $T/aar-classes $T/test-classes/com/android/tools
for f in $A/*.aar; do d=${f%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $f)); done
for d in $A/*/; do
  [ -f $d/classes.jar ] && (cd $T/aar-classes && unzip -qo ../../$d/classes.jar)
  if [ -d $d/res ]; then
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"/>#<attr name="\1"/>#g' {} +
    find $d/res -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
  fi
done
cp -r $T/aar-classes/. $T/classes/
S=""; P="com.jalvavo.common"
for d in $A/*/; do
  [ -d $d/res ] || continue
  S="$S -S $d/res"
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ "$p" = androidx.cardview ] || P="$P:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $P
# android:lStar (API 31) is unknown to this aapt: core's colour-state-list reader gets the index of its own lStar instead.
sed -i -E 's#^( *)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' $T/generated-sources/r/androidx/core/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalvavo.officer
EOP
