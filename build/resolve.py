#!/usr/bin/env python3
"""Resolves the flat Android dependency closure that Maven can't (AndroidX POMs name no <type>aar</type>
and use hard version ranges). Reads build/roots.txt (group:artifact:version per line), follows Gradle
module metadata where published (Android variant) and POMs elsewhere, keeps the highest version of each
artifact, and writes the result as the dependency list (the lock list) of build/android-libs/pom.xml.
Lines after `[test]` in roots.txt are test-only roots: what they add goes in with scope test.
Run by hand when roots.txt changes:  python3 build/resolve.py"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = 'https://repo1.maven.org/maven2'
CACHE = os.path.expanduser('~/.cache/zenvotia-resolve')
SKIP = {'androidx.lifecycle:lifecycle-livedata-ktx', 'com.facebook.soloader:soloader', 'com.google.android:android', 'org.jetbrains.kotlin:kotlin-stdlib-common', 'com.google.guava:listenablefuture'}


def fetch(path):
    f = os.path.join(CACHE, path.replace('/', '_'))
    if os.path.exists(f):
        data = open(f, 'rb').read()
        return data or None
    try:
        data = urllib.request.urlopen(f'{REPO}/{path}', timeout=60).read()
    except Exception:
        data = b''
    os.makedirs(CACHE, exist_ok=True)
    open(f, 'wb').write(data)
    return data or None


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def clean(v):
    m = re.match(r'^[\[(]([^,\])]*)', v or '')
    return m.group(1) if m else v


def gpath(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def module(g, a, v):
    data = fetch(gpath(g, a, v, 'module'))
    return json.loads(data) if data else None


def pick_variant(mod):
    vs = mod.get('variants', [])
    def score(var):
        at = var.get('attributes', {})
        s = 0
        usage = at.get('org.gradle.usage', '')
        if usage not in ('java-runtime', 'java-api'):
            return -1
        if at.get('org.gradle.category', 'library') != 'library':
            return -1
        if at.get('org.gradle.docstype'):
            return -1
        plat = at.get('org.jetbrains.kotlin.platform.type')
        if plat == 'androidJvm': s += 20
        elif plat == 'jvm': s += 10
        elif plat in (None,): s += 5
        else: return -1
        if 'release' in var['name'].lower(): s += 3
        if usage == 'java-runtime': s += 1
        if at.get('org.gradle.jvm.environment') == 'android': s += 2
        return s
    best = max(vs, key=score, default=None)
    return best if best and score(best) >= 0 else None


def pom_info(g, a, v, depth=0):
    data = fetch(gpath(g, a, v, 'pom'))
    if not data:
        return None
    root = ET.fromstring(re.sub(rb'\sxmlns="[^"]+"', b'', data, count=1))
    props, mgmt = {}, {}
    par = root.find('parent')
    if par is not None and depth < 10:
        pi = pom_info(par.findtext('groupId'), par.findtext('artifactId'), par.findtext('version'), depth + 1)
        if pi:
            props.update(pi['props']); mgmt.update(pi['mgmt'])
    gid = root.findtext('groupId') or (par.findtext('groupId') if par is not None else g)
    ver = root.findtext('version') or (par.findtext('version') if par is not None else v)
    props.update({'project.version': ver, 'project.groupId': gid, 'version': ver, 'pom.version': ver})
    for p in root.find('properties') or []:
        props[p.tag] = (p.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s
    dm = root.find('dependencyManagement/dependencies')
    for d in (dm if dm is not None else []):
        dg, da, dv = sub(d.findtext('groupId')), sub(d.findtext('artifactId')), sub(d.findtext('version'))
        if d.findtext('scope') == 'import' and depth < 10:
            bi = pom_info(dg, da, clean(dv), depth + 1)
            if bi:
                for k, val in bi['mgmt'].items():
                    mgmt.setdefault(k, val)
        else:
            mgmt[f'{dg}:{da}'] = clean(dv)
    deps = []
    for d in root.findall('dependencies/dependency'):
        scope = d.findtext('scope') or 'compile'
        if scope not in ('compile', 'runtime') or (d.findtext('optional') or '').strip() == 'true':
            continue
        dg, da = sub(d.findtext('groupId')), sub(d.findtext('artifactId'))
        dv = clean(sub(d.findtext('version'))) or mgmt.get(f'{dg}:{da}')
        deps.append((dg, da, dv))
    return {'props': props, 'mgmt': mgmt, 'deps': deps, 'packaging': sub(root.findtext('packaging') or 'jar')}


def describe(g, a, v):
    """Returns (g, a, v, type, deps, constraints); follows available-at redirections."""
    mod = module(g, a, v)
    if mod:
        var = pick_variant(mod)
        if var and 'available-at' in var:
            t = var['available-at']
            return describe(t['group'], t['module'], t['version'])
        if var:
            files = var.get('files', [])
            typ = 'aar' if any(f['name'].endswith('.aar') for f in files) else ('jar' if files else 'pom')
            def dl(key):
                out = []
                for d in var.get(key, []):
                    ver = d.get('version', {})
                    dv = ver.get('strictly') or ver.get('requires') or ver.get('prefers')
                    if dv:
                        out.append((d['group'], d['module'], clean(dv)))
                return out
            return g, a, v, typ, dl('dependencies'), dl('dependencyConstraints')
    pi = pom_info(g, a, v)
    if pi is None:
        sys.stderr.write(f'not found: {g}:{a}:{v}\n')
        return g, a, v, 'missing', [], []
    typ = {'aar': 'aar', 'pom': 'pom'}.get(pi['packaging'], 'jar')
    if typ == 'jar' and not fetch(gpath(g, a, v, 'jar')) and fetch(gpath(g, a, v, 'aar')):
        typ = 'aar'
    return g, a, v, typ, [d for d in pi['deps'] if d[2]], []


def closure(roots):
    forced = {}
    chosen = {}
    queue = []
    for r in filter(None, roots):
        g, a, v = r.split(':')[:3]
        if r.endswith('!'):
            v = v.rstrip('!'); forced[f'{g}:{a}'] = v
        queue.append((g, a, v))
    done = {}
    constraints = {}
    changed = True
    while changed:
        changed = False
        while queue:
            g, a, v = queue.pop()
            ga = f'{g}:{a}'
            if ga in SKIP or g == 'com.android.support':  # the pre-AndroidX support library: AndroidX replaces it
                continue
            if ga in forced:
                v = forced[ga]
            if ga in chosen and vkey(chosen[ga]) >= vkey(v):
                continue
            chosen[ga] = v
            changed = True
        for ga, v in list(chosen.items()):
            if (ga, v) in done:
                continue
            g, a = ga.split(':')
            info = describe(g, a, v)
            done[(ga, v)] = info
            for d in info[4]:
                queue.append(d)
            for c in info[5]:
                constraints.setdefault(f'{c[0]}:{c[1]}', []).append(c[2])
        for ga, vs in constraints.items():
            if ga in chosen and ga not in forced:
                top = max(vs, key=vkey)
                if vkey(top) > vkey(chosen[ga]):
                    queue.append((*ga.split(':'), top))
        changed = changed or bool(queue)
    out = {}
    for ga, v in chosen.items():
        g, a, v2, typ = done[(ga, v)][:4]
        if typ not in ('pom', 'missing') and (f'{g}:{a}' not in out or vkey(v2) > vkey(out[f'{g}:{a}'][0])):
            out[f'{g}:{a}'] = (v2, typ)
    return out


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    lines = [l.split('#')[0].strip() for l in open(os.path.join(here, 'roots.txt'))]
    cut = lines.index('[test]') if '[test]' in lines else len(lines)
    main_roots = list(filter(None, lines[:cut]))
    main_set = closure(main_roots)
    test_set = {k: v for k, v in closure(main_roots + list(filter(None, lines[cut + 1:]))).items() if k not in main_set}
    for module, found, unpack_all in (('android-libs', main_set, False), ('android-test-libs', test_set, True)):
        xml = []
        for ga, (v, typ) in sorted(found.items()):
            g, a = ga.split(':')
            # AARs (and, for tests, every library) are provided: unpacked into the module's jar, not passed on as files.
            sc = 'provided' if typ == 'aar' or unpack_all else 'compile'
            t = '' if typ == 'jar' else f'<type>{typ}</type>'
            xml.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<scope>{sc}</scope>'
                       '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        pom = os.path.join(here, module, 'pom.xml')
        text = open(pom).read()
        start, end = text.index('<!-- closure:start -->'), text.index('<!-- closure:end -->')
        open(pom, 'w').write(text[:start] + '<!-- closure:start -->\n' + '\n'.join(xml) + '\n    ' + text[end:])


main()
