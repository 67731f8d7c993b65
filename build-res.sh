#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that it copied to target/aars into
# target/classes, links every resource with Debian's aapt into R classes and
# target/resources.ap_, and writes the config from which Robolectric reads them.
set -e
T=$PWD/target
rm -rf "$T/aar" "$T/ids" "$T/assets" && mkdir -p "$T/aar" "$T/ids/values" "$T/assets" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res="" pkgs=""
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/assets/"; fi
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  res="$res -S $d/res"
  if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$T/aar" --include='*.xml' | sed 's/@+id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'; } > "$T/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -S "$T/ids" -A "$T/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${pkgs#:}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.fenrono.receipes
END
