#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): puts the AARs' classes on the class path,
# compiles the app's and the AARs' resources with Debian's aapt into R classes and a resource APK,
# and writes Robolectric's test_config.properties. Argument: the build directory (target/).
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
# Packages besides the manifest's that the code reads an R class from.
APP_R_PACKAGES="R0:app:app.startup:app.chat3:app.component:app.feedback:app.grok.state:app.personality:app.ui.components2"

unpack() { # $1 aar dir, $2 classes destination
  local src=$1 dest=$2 x
  mkdir -p "$dest" "$T/aar-x"
  for a in "$src"/*.aar; do
    [ -e "$a" ] || continue
    x="$T/aar-x/$(basename "$a" .aar)"
    if [ ! -d "$x" ]; then
      mkdir -p "$x" && unzip -q -o "$a" -d "$x"
      for j in "$x"/classes.jar "$x"/libs/*.jar; do
        if [ -e "$j" ]; then unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' || case $? in 1|11) ;; *) false ;; esac; fi  # 1: an empty jar (WebRTC), 11: nothing to extract
      done
    fi
  done
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/aar-test-classes"

# javac can't read Compose's ComposerImpl: two private fields carry the generic signature
# ArrayList<T> with no T in scope ("undeclared type variable"). Give them ArrayList<Object>.
python3 - "$T/classes/androidx/compose/runtime/ComposerImpl.class" <<'PY'
import sys
p = sys.argv[1]; b = open(p, 'rb').read()
old, new = b'Ljava/util/ArrayList<TT;>;', b'Ljava/util/ArrayList<Ljava/lang/Object;>;'
entry = lambda s: b'\x01' + len(s).to_bytes(2, 'big') + s
open(p, 'wb').write(b.replace(entry(old), entry(new)))
PY

# Library resources: this aapt rejects <id name=".."/> and android:lStar.
args=() pkgs=$APP_R_PACKAGES
for a in "$T"/aar/*.aar; do
  [ -e "$a" ] || continue
  x="$T/aar-x/$(basename "$a" .aar)"
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    if [ ! -f "$x/.fixed" ]; then
      { grep -rlE "<id name=|android:lStar" "$x/res" || true; } | while read -r f; do
        sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g; /android:lStar/d' "$f"
      done
      touch "$x/.fixed"
    fi
    args+=(-S "$x/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
mkdir -p "$T/generated-sources/r" "$T/android"
# The AARs' assets (the LaTeX library's fonts) go into the resource APK.
rm -rf "$T/android/assets" && mkdir -p "$T/android/assets"
for x in "$T"/aar-x/*/assets; do if [ -d "$x" ]; then cp -r "$x"/. "$T/android/assets/"; fi; done
aapt package -f -m --auto-add-overlay --no-version-vectors -A "$T/android/assets" \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${args[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$pkgs" \
  -F "$T/android/resources.ap_"

cfg="$T/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=ai.x.grok
P
