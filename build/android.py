#!/usr/bin/env python3
"""The Android steps of the Maven build, which no Maven plugin does here:
  unpack LIBS CLASSES AARDIR   unzip each library (AAR: classes.jar and libs/*.jar; plain jar) into CLASSES, less the
                               classes that stubs/libraries replaces (LEFT_OUT), and keep each AAR's res/, assets/,
                               AndroidManifest.xml and R.txt in AARDIR/<name>
  sources ROOT OUT             link the first commit's sources that the build takes into OUT: all of
                               src/main/java but the files that README.md lists as not yet built
  aapt ROOT AARDIR ANDROIDJAR OUT
                               compile src/main/res with the AARs' resources (Debian's aapt, framework-res.apk and
                               a supplement of newer framework ids read from android-all) into R.java for the app
                               and every library package, a resources apk, merged assets and the
                               com/android/tools/test_config.properties that Robolectric reads
  dedupe GENERATED SOURCES     drop the files that Dagger wrote into GENERATED which SOURCES holds already: the
                               committed generated copies are the ones built
  unshade IN OUT               copy a Kotlin compiler plugin built for the embeddable compiler (Parcelize) with its
                               relocated com.intellij references put back, for kotlin-maven-plugin's plain compiler"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.lordarex.zenvotia3'
# Single classes of served libraries that stubs/libraries replaces (the rest of their library is used).
LEFT_OUT = {'com/google/android/play/core/review/ReviewManagerFactory.class'}


def unpack(libs, classes, aardir):
    os.makedirs(classes, exist_ok=True)
    def extract_jar(zf):
        for info in zf.infolist():
            n = info.filename
            if info.is_dir() or n.endswith('module-info.class') or n.startswith('META-INF/') and (
                    n.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF', 'INDEX.LIST'))):
                continue
            target = os.path.join(classes, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with zf.open(info) as src, open(target, 'wb') as dst:
                shutil.copyfileobj(src, dst)
    for name in sorted(os.listdir(libs)):
        path = os.path.join(libs, name)
        with zipfile.ZipFile(path) as z:
            if not name.endswith('.aar'):
                extract_jar(z)
                continue
            base = os.path.join(aardir, name[:-4])
            shutil.rmtree(base, ignore_errors=True)
            os.makedirs(base)
            for info in z.infolist():
                n = info.filename
                if info.is_dir():
                    continue
                if n == 'classes.jar' or n.startswith('libs/') and n.endswith('.jar'):
                    import io
                    extract_jar(zipfile.ZipFile(io.BytesIO(z.read(info))))
                elif n.startswith(('res/', 'assets/')) or n in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(info, base)
    for n in LEFT_OUT:
        if os.path.exists(os.path.join(classes, n)):
            os.remove(os.path.join(classes, n))


def excluded(root):
    """The files README.md names between the excluded-sources markers (`- `path``)."""
    text = open(os.path.join(root, 'README.md'), encoding='utf-8').read()
    part = text.split('<!-- excluded-sources:start -->')[1].split('<!-- excluded-sources:end -->')[0]
    return set(re.findall(r'^- `([^`]+)`', part, re.M))


def sources(root, out):
    skip = excluded(root)
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(root, 'src', 'main', 'java')
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root)
            if rel in skip or not f.endswith(('.kt', '.java')):
                continue
            target = os.path.join(out, os.path.relpath(os.path.join(d, f), src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(os.path.join(d, f), target)


# ---------- resources ----------

def fix_res(src, dst):
    """A copy of an AAR's res/ that Debian's aapt (v1) reads."""
    macros = {}
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for d, _, files in os.walk(src):
        rel = os.path.relpath(d, src)
        for f in files:
            s, t = os.path.join(d, f), os.path.join(dst, rel, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            x = open(s, encoding='utf-8').read()
            x = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', x)
            x = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), x)
            if os.path.basename(d).startswith('values'):
                x = re.sub(r'<!--.*?-->', '', x, flags=re.S)
                x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', x)
                def styleable(m):
                    seen, out = set(), []
                    for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
                        a = a.group(0)
                        name = re.search(r'name="([^"]+)"', a).group(1)
                        if name in seen:
                            continue
                        seen.add(name)
                        if name.startswith('android:'):
                            a = re.sub(r'\s+format="[^"]*"', '', a)
                        out.append(a)
                    return m.group(1) + '\n'.join(out) + m.group(3)
                x = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, x, flags=re.S)
            else:
                x = re.sub(r'"@id/', '"@+id/', x)
            open(t, 'w', encoding='utf-8').write(x)


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+)', out))


def supplement(android_jar, work):
    """An apk of package android with the public ids of android-all that framework-res (API 29) lacks."""
    have = framework_names()
    define = {
        'attr': '<attr name="{}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
        'color': '<color name="{}">#ff808080</color>', 'dimen': '<dimen name="{}">0dp</dimen>',
        'string': '<string name="{}"></string>', 'integer': '<integer name="{}">0</integer>',
        'bool': '<bool name="{}">false</bool>', 'style': '<style name="{}" parent=""/>',
        'id': '<item type="id" name="{}"/>', 'drawable': '<drawable name="{}">#00000000</drawable>',
        'fraction': '<item type="fraction" name="{}">0%</item>', 'array': '<array name="{}"/>'}
    res = os.path.join(work, 'supplement', 'res', 'values')
    os.makedirs(res, exist_ok=True)
    with open(os.path.join(res, 'public.xml'), 'w') as f:
        f.write('<resources>\n')
        for typ, form in define.items():
            out = subprocess.run(['javap', '-constants', '-cp', android_jar, f'android.R${typ}'], capture_output=True, text=True).stdout
            for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', out):
                if f'{typ}/{name}' not in have and f'{typ}/{name.replace("_", ".")}' not in have:
                    name = name if typ != 'style' else name.replace('_', '.')
                    f.write(form.format(name) + f'<public type="{typ}" name="{name}" id="0x{int(value) & 0xffffffff:08x}"/>\n')
        f.write('</resources>\n')
    manifest = os.path.join(work, 'supplement', 'AndroidManifest.xml')
    open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(work, 'supplement.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', manifest, '-S', os.path.dirname(res), '-F', apk], check=True)
    return apk


def read_symbols(path):
    """R.txt lines -> {(type, name): (javatype, value)}"""
    out = {}
    for line in open(path, encoding='utf-8'):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            out[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return out


def write_r(gen, package, entries):
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    types = {}
    for (typ, name), (jt, value) in entries.items():
        types.setdefault(typ, []).append((name, jt, value))
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'/* Generated by build/android.py from the merged resources. */\npackage {package};\n\npublic final class R {{\n')
        for typ in sorted(types):
            f.write(f'  public static final class {typ} {{\n')
            for name, jt, value in sorted(types[typ]):
                f.write(f'    public static final {jt} {name} = {value};\n' if jt == 'int'
                        else f'    public static final int[] {name} = {value};\n')
            f.write('  }\n')
        f.write('}\n')


def aapt(root, aardir, android_jar, out):
    root, aardir, out = (os.path.abspath(p) for p in (root, aardir, out))
    work = os.path.join(out, 'aapt')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    libs = []
    for name in sorted(os.listdir(aardir)):
        base = os.path.join(aardir, name)
        manifest = os.path.join(base, 'AndroidManifest.xml')
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1) if os.path.exists(manifest) else None
        res = os.path.join(base, 'res')
        fixed = None
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(work, 'res', name)
            fix_res(res, fixed)
        libs.append((name, package, fixed, base))
    sup = supplement(android_jar, work)
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    assets = os.path.join(out, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for _, _, _, base in libs:
        if os.path.isdir(os.path.join(base, 'assets')):
            shutil.copytree(os.path.join(base, 'assets'), assets, dirs_exist_ok=True)
    if os.path.isdir(os.path.join(root, 'src', 'main', 'assets')):
        shutil.copytree(os.path.join(root, 'src', 'main', 'assets'), assets, dirs_exist_ok=True)
    gen = os.path.join(out, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res = os.path.join(root, 'src', 'main', 'res')
    nav = os.path.join(res, 'navigation')
    graphs = sorted(f[:-4] for f in os.listdir(nav) if f.endswith('.xml')) if os.path.isdir(nav) else []
    if graphs:
        # Debian's aapt (v1) has no navigation type: the graphs go in as xml/, and R.navigation gets their ids.
        app_res = os.path.join(work, 'app-res')
        shutil.copytree(res, app_res, ignore=shutil.ignore_patterns('navigation'))
        os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
        for g in graphs:
            shutil.copyfile(os.path.join(nav, g + '.xml'), os.path.join(app_res, 'xml', g + '.xml'))
        for d, _, files in os.walk(app_res):
            for f in files:
                p = os.path.join(d, f)
                x = open(p, encoding='utf-8').read() if f.endswith('.xml') else ''
                if '@navigation/' in x:
                    open(p, 'w', encoding='utf-8').write(x.replace('@navigation/', '@xml/'))
        res = app_res
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-S', res]
    for _, _, fixed, _ in libs:
        if fixed:
            cmd += ['-S', fixed]
    apk = os.path.join(out, 'resources.ap_')
    cmd += ['-I', FRAMEWORK, '-I', sup, '-A', assets, '--custom-package', APP_PACKAGE,
            '--output-text-symbols', work, '-J', work, '-F', apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    symbols = read_symbols(os.path.join(work, 'R.txt'))
    for g in graphs:
        symbols[('navigation', g)] = symbols[('xml', g)]
    write_r(gen, APP_PACKAGE, symbols)
    packages = {}
    for name, package, _, base in libs:
        rtxt = os.path.join(base, 'R.txt')
        if package and os.path.exists(rtxt):
            packages.setdefault(package, set()).update(k for k in read_symbols(rtxt) if k in symbols)
    for package, keys in packages.items():
        if package != APP_PACKAGE:
            write_r(gen, package, {k: symbols[k] for k in keys})
    tools = os.path.join(out, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_merged_assets={assets}\nandroid_custom_package={APP_PACKAGE}\n')


def unshade(src, dst):
    old, new = b'org/jetbrains/kotlin/com/intellij', b'com/intellij'
    def fix_class(data):
        out, count, i = bytearray(data[:10]), int.from_bytes(data[8:10], 'big'), 10
        n = 1
        while n < count:
            tag = data[i]
            if tag == 1:
                length = int.from_bytes(data[i + 1:i + 3], 'big')
                text = data[i + 3:i + 3 + length].replace(old, new).replace(old.replace(b'/', b'.'), new.replace(b'/', b'.'))
                out += bytes([1]) + len(text).to_bytes(2, 'big') + text
                i += 3 + length
            else:
                size = {7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3, 3: 4, 4: 4, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 5: 8, 6: 8}[tag]
                out += data[i:i + 1 + size]
                i += 1 + size
                n += 1 if tag in (5, 6) else 0
            n += 1
        return bytes(out + data[i:])
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info)
            zout.writestr(info.filename, fix_class(data) if info.filename.endswith('.class') else data)


def dedupe(generated, sources):
    for d, _, files in os.walk(generated):
        for f in files:
            path = os.path.join(d, f)
            if os.path.exists(os.path.join(sources, os.path.relpath(path, generated))):
                os.remove(path)


if __name__ == '__main__':
    cmd, args = sys.argv[1], sys.argv[2:]
    {'unpack': unpack, 'sources': sources, 'aapt': aapt, 'dedupe': dedupe, 'unshade': unshade}[cmd](*args)
