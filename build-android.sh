#!/usr/bin/env bash
# Run by pom.xml in generate-sources. Fetches the libraries below, none transitively (their POMs
# don't resolve in Maven), unpacks their classes into target/classes, links the resources with
# Debian's aapt into target/resources.apk with an R class for each library, and points Robolectric
# at that apk. androidx.test:monitor is Robolectric's own, an AAR that Maven leaves off the class path.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
L=target/libs
rm -rf $L target/gen
mkdir -p $L target/gen target/classes/com/android/tools
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>libs</groupId><artifactId>libs</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g a v t; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done <<'LIST'
androidx.activity:activity:1.9.3:aar
androidx.activity:activity-compose:1.9.3:aar
androidx.arch.core:core-common:2.2.0:jar
androidx.arch.core:core-runtime:2.2.0:aar
androidx.collection:collection-jvm:1.4.4:jar
androidx.compose.animation:animation-android:1.7.7:aar
androidx.compose.animation:animation-core-android:1.7.7:aar
androidx.compose.foundation:foundation-android:1.7.7:aar
androidx.compose.foundation:foundation-layout-android:1.7.7:aar
androidx.compose.material:material-ripple-android:1.7.7:aar
androidx.compose.material3:material3-android:1.3.1:aar
androidx.compose.runtime:runtime-android:1.7.7:aar
androidx.compose.runtime:runtime-saveable-android:1.7.7:aar
androidx.compose.ui:ui-android:1.7.7:aar
androidx.compose.ui:ui-geometry-android:1.7.7:aar
androidx.compose.ui:ui-graphics-android:1.7.7:aar
androidx.compose.ui:ui-text-android:1.7.7:aar
androidx.compose.ui:ui-unit-android:1.7.7:aar
androidx.compose.ui:ui-util-android:1.7.7:aar
androidx.core:core:1.13.1:aar
androidx.customview:customview-poolingcontainer:1.0.0:aar
androidx.emoji2:emoji2:1.3.0:aar
androidx.lifecycle:lifecycle-common-jvm:2.8.7:jar
androidx.lifecycle:lifecycle-runtime-android:2.8.7:aar
androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7:aar
androidx.lifecycle:lifecycle-viewmodel-android:2.8.7:aar
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.7:aar
androidx.savedstate:savedstate:1.2.1:aar
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.7.3:jar
org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.7.3:jar
androidx.test:monitor:1.8.0:aar
LIST
  echo '</dependencies></project>'
} > $L/pom.xml
mvn -q -f $L/pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$L"

resources=() packages=()
for aar in $L/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/res/values/values.xml" ]; then
    # aapt v1 knows neither aapt2's <id name=".."/> nor the API 31 attribute android:lStar.
    sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' "$d/res/values/values.xml"
  fi
  [ -d "$d/res" ] && resources+=(-S "$d/res")
  [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
for jar in $L/*.jar $L/*/classes.jar $L/*/libs/*.jar; do
  unzip -qo "$jar" -d target/classes
done

aapt package -f --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resources[@]}" \
  -F target/resources.apk -m -J target/gen --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R.java stays the app's only R: public.xml gives its ids to the linked table.
rm target/gen/com/example/myapplication/R.java
javac -nowarn -d target/classes $(find target/gen -name R.java)
printf 'android_resource_apk=target/resources.apk\nandroid_custom_package=com.example.myapplication\n' \
  > target/classes/com/android/tools/test_config.properties
