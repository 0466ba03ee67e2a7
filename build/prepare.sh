#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
# classes on the compile and test class paths, runs Debian's aapt over the app's and the
# libraries' resources (R.java for every package and target/resources.ap_, assets included),
# tells Robolectric where they are, and makes the config server stand-in's keystore.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: folder of .aar files, $2: where they are unpacked, $3: where their classes go
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        dir="$2/$(basename "$aar" .aar)"
        [ -d "$dir" ] && continue
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for lib in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$lib" ]; then (cd "$3" && jar xf "$lib"); fi
        done
    done
}
unpack "$target/aars/main" "$target/aar" "$target/classes"
unpack "$target/aars/test" "$target/aar-test" "$target/test-classes"

packages=()
libraries=()
for dir in "$target"/aar/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then libraries+=(-S "$dir/res"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

apk="$target/resources.ap_"
if [ ! -f "$apk" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/assets" \
        "$base/src/main/AndroidManifest.xml" -newer "$apk" -print -quit)" ]; then
    rm -rf "$target/generated-sources/r"
    mkdir -p "$target/generated-sources/r"
    aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
        -S "$base/src/main/res" "${libraries[@]}" -A "$base/src/main/assets" \
        -J "$target/generated-sources/r" -F "$apk" --extra-packages "$extra"
fi

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lanvitro.world.team_24
PROPERTIES

keystore="$target/config-server.jks"
[ -f "$keystore" ] || keytool -genkeypair -alias config-server -keyalg RSA -keysize 2048 \
    -validity 3650 -dname CN=config.example -ext SAN=dns:config.example -keystore "$keystore" \
    -storepass changeit -keypass changeit -storetype PKCS12 2>/dev/null
