#!/usr/bin/env bash
# Android resource + AAR step for a Maven build (no Android SDK). Run by exec-maven-plugin in
# generate-sources with cwd = project basedir, after maven-dependency-plugin has
#   - copied the AARs to target/aar-files/{main,test}/   (copy-dependencies, includeTypes=aar)
#   (AAPT_PLATFORM: the framework resources to link against, Debian's framework-res.apk)
# It
#  1. unpacks each AAR to target/aar/<scope>/<name>/ and unzips its classes.jar (+ libs/*.jar)
#     into target/classes (main) or target/test-classes (test), i.e. onto every class path;
#  2. rewrites the AARs' aapt2-era res/ so that aapt1 accepts it (macro, <id>, % dimens, styleables);
#  3. runs aapt1: target/aapt/resources.ap_, R.java of the app package, merged R.txt;
#  4. writes R.java for every library package from its R.txt with the app's final ids;
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
: "${ANDROID_PACKAGE:?}" "${AAPT_PLATFORM:=target/android-platform}"
BASE=$(pwd)
T=${BUILD_DIR:-$BASE/target}
GEN=$T/generated-sources/aapt
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/aapt"

# 1. unpack (only AARs newer than their stamp)
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for f in "$T"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$scope/$(basename "$f" .aar)
    [ "$d/.stamp" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && { unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
    done
    touch "$d/.stamp"
  done
done

RES=(-S src/main/res)
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "${d}res")
done

# 2. make library res acceptable to aapt1 (edits only the unpacked copies under target/aar)
python3 - "$T/aapt/ids" src/main/res "$T"/aar/main/*/res <<'PY'
import os, re, sys
ids_dir, app_res, lib_res = sys.argv[1], sys.argv[2], sys.argv[3:]
def xml_files(d):
    for root, _, names in os.walk(d):
        for n in names:
            if n.endswith('.xml'): yield os.path.join(root, n)
texts = {f: open(f, encoding='utf-8').read() for d in lib_res for f in xml_files(d)}
macros = {}
for s in texts.values():
    macros.update((n, v.strip()) for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S))
def styleable(m):
    seen = set()
    def one(a):
        n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if n in seen: return ''          # aapt1: duplicate attr in one styleable
        seen.add(n); return a.group(0)
    s = re.sub(r'<attr\b[^>]*/>|<attr\b[^>]*[^/]>.*?</attr>', one, m.group(0), flags=re.S)
    # aapt1: an android: attr in a styleable must not carry a format (it would be a redefinition)
    return re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
for f, s in texts.items():
    o = s
    if os.sep + 'values' in f:
        s = re.sub(r'[ \t]*<macro name="[^"]+">.*?</macro>\n?', '', s, flags=re.S)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
        s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, s, flags=re.S)
    while '@macro/' in s:
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
# aapt1 resolves @id/x only once x exists: pre-declare every @+id/ (libraries and app)
ids = set()
for s in list(texts.values()) + [open(f, encoding='utf-8').read() for f in xml_files(app_res)]:
    ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', s))
os.makedirs(os.path.join(ids_dir, 'values'), exist_ok=True)
with open(os.path.join(ids_dir, 'values', 'ids.xml'), 'w') as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    fh.writelines(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids))
    fh.write('</resources>\n')
PY
RES+=(-S "$T/aapt/ids")
[ -d src/main/assets ] && RES+=(-A src/main/assets)

# 3. aapt1 (first -S wins; later ones are overlays)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I "$AAPT_PLATFORM" \
  -J "$GEN" --output-text-symbols "$T/aapt" \
  -F "$T/aapt/resources.ap_"

# 4. R classes of the library packages: their own symbols (R.txt), the app's final values
python3 - "$T/aapt/R.txt" "$GEN" "$ANDROID_PACKAGE" "$T"/aar/main/* <<'PY'
import os, sys
merged_txt, gen, app_pkg, libs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
merged = {}
for line in open(merged_txt):
    jt, typ, name, val = line.rstrip('\n').split(' ', 3)
    merged[(typ, name)] = (jt, val)
done = {app_pkg}
for lib in libs:
    rtxt, man = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.getsize(rtxt)): continue
    pkg = open(man, encoding='utf-8').read().split('package="', 1)[1].split('"', 1)[0]
    if pkg in done: continue
    done.add(pkg)
    types = {}
    for line in open(rtxt):
        _, typ, name, _ = line.rstrip('\n').split(' ', 3)
        if (typ, name) in merged: types.setdefault(typ, {})[name] = merged[(typ, name)]
    out = [f'package {pkg};\n\npublic final class R {{\n  private R() {{}}\n']
    for typ in sorted(types):
        out.append(f'  public static final class {typ} {{\n    private {typ}() {{}}\n')
        for name, (jt, val) in sorted(types[typ].items()):
            out.append(f'    public static final {jt} {name} = {val.replace("{", "{ ").replace("}", " }") if jt == "int[]" else val};\n')
        out.append('  }\n')
    out.append('}\n')
    d = os.path.join(gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(''.join(out))
PY

# 5. Robolectric: use the binary resources of this build
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$ANDROID_PACKAGE
PROPS
