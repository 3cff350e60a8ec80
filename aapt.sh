# Unzips each AAR's classes into target/classes, then packages the app's and the AARs' resources
# and assets with aapt into target/app.apk (read by Robolectric) and target/generated-sources/r.
set -e
cd target
mkdir -p classes generated-sources/r aar-acik
kaynaklar=""
paketler=""
for aar in aar/*.aar; do
    dizin=aar-acik/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dizin"
    unzip -qo "$dizin/classes.jar" -d classes
    if [ -d "$dizin/res" ]; then kaynaklar="$kaynaklar -S $dizin/res"; fi
    paketler="$paketler:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dizin/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $kaynaklar \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r --extra-packages "${paketler#:}" -F app.apk
