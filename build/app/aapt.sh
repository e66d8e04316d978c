#!/bin/bash
# Debian's aapt2 builds R (for the app and for each library package, from one resource table) and
# the resources APK that Robolectric loads (named in test_config.properties).
set -e
here="$(cd "$(dirname "$0")" && pwd)"
root="$(cd "$here/../.." && pwd)"
target="$here/target"
aars="$root/build/deps/target/aar"
fw=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$gen" "$target/flat/app.zip"
mkdir -p "$gen" "$target/flat" "$target/generated-test-resources/com/android/tools"
libres="$target/lib-res"
[ -d "$libres" ] || python3 "$here/libres.py" "$aars" "$libres"
args=()
packages=(com.singular.sdk)   # com.singular.sdk.R is read by the app's binding classes; its ids are the app's
for d in "$aars"/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$libres/$name" ]; then
    [ -f "$target/flat/$name.zip" ] || aapt2 compile --dir "$libres/$name" -o "$target/flat/$name.zip"
    args+=(-R "$target/flat/$name.zip")
  fi
  if [ -d "$libres/$name" ] || [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
aapt2 compile --dir "$root/src/main/res" -o "$target/flat/app.zip"
# aapt2 2.19 does not know <queries>; Robolectric reads the full manifest.
perl -0pe 's#\s*<queries>.*?</queries>##s' "$root/src/main/AndroidManifest.xml" > "$target/AndroidManifest.xml"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -o "$target/resources.apk" -I "$fw" --manifest "$target/AndroidManifest.xml" \
  "${args[@]}" -R "$target/flat/app.zip" --auto-add-overlay "${assets[@]}" \
  --java "$gen" --extra-packages "$extra"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.jalromex.sleepstories
PROPS
# android:lStar (API 31) is unknown to Debian's framework-res, so aapt2 leaves it out of
# ColorStateListItem; androidx.core reads its index, and the SDK that Robolectric runs knows it.
python3 - "$gen" <<'PY'
import pathlib, re, sys
for p in pathlib.Path(sys.argv[1]).rglob('R.java'):
    s = p.read_text()
    if 'int[] ColorStateListItem=' not in s or 'ColorStateListItem_android_lStar' in s:
        continue
    s = re.sub(r'(int\[\] ColorStateListItem=\{\s*0x010101a5, 0x0101031f,)', r'\1 0x0101063b,', s)
    s = re.sub(r'(ColorStateListItem_(?:alpha|lStar)=)(\d+)', lambda m: m.group(1) + str(int(m.group(2)) + 1), s)
    s = s.replace('ColorStateListItem_android_alpha=1;', 'ColorStateListItem_android_alpha=1;\n    public static final int ColorStateListItem_android_lStar=2;')
    p.write_text(s)
PY
