#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes (and libs/*.jar)
   into target/classes, their res, R.txt and manifest into target/aar/<name>/.
2. Cleans a copy of each library's res so that Debian's aapt (v1) reads it (GUIDE §3).
3. Writes target/public-res/values/public.xml, pinning every resource that the checked-in R.java
   files name (and that exists) to its checked-in id.
4. Runs aapt: app res first, libraries as overlays, into target/erza.apk, and writes R classes for the
   library packages (never for a package with a checked-in R) into target/generated-sources/r.
5. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else '/usr/share/android-framework-res/framework-res.apk'
APP_RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
JAVA = os.path.join(BASE, 'src/main/java')
PACKAGE = 'ru.draroza.erza'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def checked_in_r_files():
    out = []
    for root, _, files in os.walk(JAVA):
        if 'R.java' in files:
            out.append(os.path.join(root, 'R.java'))
    return sorted(out)


def r_package(path):
    return re.search(r'^package ([\w.]+);', open(path).read(), re.M).group(1)


def skip_class_entry(name):
    return (name.endswith('/') or name == 'META-INF/MANIFEST.MF' or name.startswith('META-INF/versions/')
            or name.endswith('module-info.class') or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', name))


def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(T, 'aars')) if f.endswith('.aar'))
    stamp = os.path.join(T, 'aar', '.unpacked')
    classes = os.path.join(T, 'classes')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars) and os.path.isdir(classes):
        return aars
    shutil.rmtree(os.path.join(T, 'aar'), ignore_errors=True)
    for aar in aars:
        dest = os.path.join(T, 'aar', aar[:-4])
        os.makedirs(dest)
        with zipfile.ZipFile(os.path.join(T, 'aars', aar)) as z:
            for n in z.namelist():
                if n in ('AndroidManifest.xml', 'R.txt') or (n.startswith('res/') and not n.endswith('/')):
                    z.extract(n, dest)
                elif n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                        for e in j.namelist():
                            if not skip_class_entry(e):
                                j.extract(e, classes)
    clean_library_res(aars)
    open(stamp, 'w').write('\n'.join(aars))
    return aars


# --- library res clean-up for aapt v1 (GUIDE §3) ---------------------------------------------------

def clean_library_res(aars):
    for aar in aars:
        src = os.path.join(T, 'aar', aar[:-4], 'res')
        if not os.path.isdir(src):
            continue
        dst = os.path.join(T, 'aar', aar[:-4], 'res-clean')
        shutil.copytree(src, dst)
    macros = {}
    for aar in aars:
        for f in values_files(os.path.join(T, 'aar', aar[:-4], 'res-clean')):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    dropped, files, entries = set(), [], []
    for aar in aars:
        res = os.path.join(T, 'aar', aar[:-4], 'res-clean')
        for d in os.listdir(res) if os.path.isdir(res) else []:
            for fn in os.listdir(os.path.join(res, d)):
                path = os.path.join(res, d, fn)
                if d.startswith('values'):
                    entries += [(m.group(3), m.group(5)) for m in RESOURCE.finditer(open(path, encoding='utf-8').read())
                                if top_level(m)]
                elif fn.endswith('.xml'):
                    files.append((path, fn.split('.')[0], set(re.findall(r'@(?:\w+:)?\w+/([\w.]+)', open(path, encoding='utf-8').read()))))
    def bad(value):  # a value that points at an API 31 system colour, or at a resource that is gone
        value = value.strip()
        return value.startswith('@android:color/system_') or ref_name(value) in dropped

    while True:  # a resource goes once none of its definitions is left, then whatever points at it
        before = len(dropped)
        defs = {}
        for name, value in entries:
            defs.setdefault(name, []).append(not bad(value))
        for path, name, refs in files:
            if os.path.exists(path) and any(r.startswith('system_') or r in dropped for r in refs):
                os.remove(path)
            defs.setdefault(name, []).append(os.path.exists(path))
        dropped |= {name for name, kept in defs.items() if not any(kept)}
        if len(dropped) == before:
            break
    gone = '|'.join(re.escape(n) for n in sorted(dropped)) or 'x^'
    for aar in aars:
        res = os.path.join(T, 'aar', aar[:-4], 'res-clean')
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            for fn in os.listdir(os.path.join(res, d)):
                path = os.path.join(res, d, fn)
                if not fn.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8').read()
                new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
                new = re.sub(r'android:lStar="[^"]*"', '', new)
                if d.startswith('values'):
                    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                    new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                                 r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
                    new = re.sub(r'<attr [^>]*name="android:[^>]*>',
                                 lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
                    new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar"/>', new)
                    new = re.sub(r'<attr name="android:lStar"\s*>', '<attr name="android_lStar">', new)
                    new = RESOURCE.sub(lambda m: '' if top_level(m) and bad(m.group(5)) else m.group(0), new)
                    new = re.sub(r'\s*<item name="[^"]+">\s*@(\w+/(%s)|android:color/system_\w+)\s*</item>' % gone, '', new)
                else:
                    new = re.sub(r'"@id/', '"@+id/', new)
                if new != text:
                    open(path, 'w', encoding='utf-8').write(new)


RESOURCE = re.compile(r'\s*<(\w+)\s+([^>]*?)name="([^"]+)"([^>]*)>([^<]*)</\1>')


def top_level(m):
    """A resource entry of its own, not an item of a style."""
    return m.group(1) != 'item' or 'type=' in m.group(2) + m.group(4)


def ref_name(value):
    m = re.match(r'@\w+/([\w.]+)$', value)
    return m.group(1) if m else None


def values_files(res):
    if not os.path.isdir(res):
        return []
    return [os.path.join(res, d, f) for d in os.listdir(res) if d.startswith('values')
            for f in os.listdir(os.path.join(res, d)) if f.endswith('.xml')]


# --- public.xml ------------------------------------------------------------------------------------

def existing_resources(res_dirs, values_only=False):
    found = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            rtype = d.split('-')[0]
            for fn in os.listdir(os.path.join(res, d)):
                path = os.path.join(res, d, fn)
                if rtype == 'values':
                    try:
                        root = ET.parse(path).getroot()
                    except ET.ParseError:
                        continue
                    for el in root.iter():
                        name = el.get('name')
                        if not name or el.tag == 'public':
                            continue
                        if el.tag == 'item' and el.get('type'):
                            found.add((el.get('type'), name))
                        elif el.tag in ('declare-styleable',):
                            found.add(('styleable', name))
                        elif el.tag in ('string-array', 'integer-array', 'array'):
                            found.add(('array', name))
                        elif el.tag == 'attr':
                            found.add(('attr', name))
                        elif el.tag in ('color', 'string', 'dimen', 'style', 'bool', 'integer', 'plurals',
                                        'fraction', 'drawable'):
                            found.add((el.tag, name))
                elif not values_only:
                    found.add((rtype, fn.split('.')[0]))
                    if fn.endswith('.xml'):
                        for m in re.finditer(r'@\+id/([\w.]+)', open(path, encoding='utf-8', errors='ignore').read()):
                            found.add(('id', m.group(1)))
    return found


def write_public_xml(res_dirs):
    pinned = {}
    for path in checked_in_r_files():
        rtype = None
        for line in open(path):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                rtype = m.group(1)
                continue
            m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            if m and rtype not in (None, 'styleable'):
                pinned[(rtype, m.group(1))] = int(m.group(2), 0)
    found = existing_resources(res_dirs)
    value_ids = {n for (t, n) in existing_resources(res_dirs, values_only=True) if t == 'id'}
    names = {}
    for (rtype, field) in found:
        names[(rtype, field.replace('.', '_'))] = field
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (rtype, field), rid in sorted(pinned.items(), key=lambda kv: kv[1]):
        name = names.get((rtype, field))
        if name is not None:
            out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, rid))
        if name is not None and rtype == 'id' and name not in value_ids:
            out.append('    <item type="id" name="%s"/>' % name)  # an id only seen as @+id in a layout
    out.append('</resources>')
    d = os.path.join(T, 'public-res', 'values')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'public.xml'), 'w').write('\n'.join(out) + '\n')
    open(os.path.join(d, 'lstar.xml'), 'w').write(  # stands for android:lStar in library styleables
        '<resources>\n    <attr name="android_lStar" format="float"/>\n</resources>\n')


# --- aapt and library R classes -------------------------------------------------------------------

def aapt(lib_res):
    gen = os.path.join(T, 'aapt-gen')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--no-crunch', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-S', os.path.join(T, 'public-res')]
    if os.path.isdir(APP_RES):
        cmd[-2:-2] = ['-S', APP_RES]
    for res in lib_res:
        cmd += ['-S', res]
    cmd += ['-J', gen, '--output-text-symbols', gen, '-F', os.path.join(T, 'erza.apk')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    return os.path.join(gen, 'R.txt')


def parse_r_txt(path):
    out = {}
    for line in open(path):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_library_r(aars, final):
    own = {r_package(p) for p in checked_in_r_files()}
    fields = {}
    for aar in aars:
        d = os.path.join(T, 'aar', aar[:-4])
        rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(man) or os.path.getsize(rtxt) == 0:
            continue
        pkg = ET.parse(man).getroot().get('package')
        if pkg in own:
            continue
        for key in parse_r_txt(rtxt):
            if key in final:
                fields.setdefault(pkg, set()).add(key)
    out_dir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(out_dir, ignore_errors=True)
    for pkg, keys in fields.items():
        classes = {}
        for (rtype, name) in sorted(keys):
            jtype, value = final[(rtype, name)]
            jt = 'int[]' if jtype == 'int[]' else 'int'
            if jt == 'int[]':
                value = 'new int[] ' + value
            classes.setdefault(rtype, []).append('    public static %s %s = %s;' % (jt, name, value))
        d = os.path.join(out_dir, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ['package %s;' % pkg, '', 'public final class R {']
        for rtype, lines in sorted(classes.items()):
            body.append('  public static final class %s {' % rtype)
            body += lines
            body.append('  }')
        body.append('}')
        open(os.path.join(d, 'R.java'), 'w').write('\n'.join(body) + '\n')


def write_test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (MANIFEST, os.path.join(T, 'erza.apk'), PACKAGE))


def main():
    aars = unpack_aars()
    lib_res = [os.path.join(T, 'aar', a[:-4], 'res-clean') for a in aars
               if os.path.isdir(os.path.join(T, 'aar', a[:-4], 'res-clean'))]
    write_public_xml([APP_RES] + lib_res)
    final = parse_r_txt(aapt(lib_res))
    write_library_r(aars, final)
    write_test_config()


if __name__ == '__main__':
    main()
