#!/usr/bin/env bash
# Run by pom.xml in generate-sources. Maven puts no AAR on a class path, so this unpacks the AARs
# that it copied to target/aar: their classes go to target/classes (test-scope ones to
# target/test-classes), and aapt compiles the app's res/ and theirs into R and target/resources.apk.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res)
for scope in main test; do
    out=target/classes
    [ "$scope" = test ] && out=target/test-classes
    mkdir -p "$out"
    for aar in target/aar/"$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=target/aar/$scope/$(basename "$aar" .aar)
        rm -rf "$dir"
        unzip -qo "$aar" 'classes.jar' 'res/*' -d "$dir" || [ $? -eq 11 ] # 11: an AAR without res/
        if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out"; fi
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core \
    -J target/generated-sources/r -F target/resources.apk
