#!/usr/bin/env python3
"""Applies the name decisions of NAMES.md to files of the tree (pending/ and src/main/java/).

usage: python3 build/names.py [--dry] --only PATH_PREFIX     (run from the checkout's root)
Reads the "Library names" block of NAMES.md. Kotlin: an import becomes an alias of the real class
(`import kotlin.Unit as J_2`), fully qualified uses and the listed static members are rewritten.
Java: imports and uses point at the real class. Instance members are renamed on variables declared
or cast to the class. Comment lines are left as they are.
"""
import os, re, sys, collections

if '--only' not in sys.argv or set(a for a in sys.argv[1:] if a.startswith('-')) - {'--dry', '--only'}:
    sys.exit(__doc__)

args = [a for a in sys.argv[1:] if not a.startswith('--')]
DRY = '--dry' in sys.argv
ONLY = None
if '--only' in sys.argv:
    ONLY = sys.argv[sys.argv.index('--only') + 1]
    args = [a for a in args if a != ONLY]
ROOT = os.getcwd()

def names_rows():
    if args:
        for tsv in args:
            yield from open(tsv, encoding='utf-8')
        return
    block = False
    for line in open(os.path.join(ROOT, 'NAMES.md'), encoding='utf-8'):
        if line.startswith('```tsv'):
            block = True
            continue
        if line.startswith('```'):
            if block:
                return
            continue
        if block:
            yield line

rules = {}
if True:
    for line in names_rows():
        parts = line.rstrip('\n').split('\t')
        if len(parts) < 2 or parts[0] == 'name':
            continue
        name, target = parts[0].strip(), parts[1].strip()
        members = parts[2].strip() if len(parts) > 2 else ''
        if not (target.startswith('lib:') or target == 'multi'):
            continue
        real = None
        if target.startswith('lib:'):
            real = target[4:].split()[0].strip()
        static, inst = {}, {}
        for m in [x.strip() for x in members.split(';') if x.strip()]:
            if '=>' not in m:
                continue
            k, v = [x.strip() for x in m.split('=>', 1)]
            if k.startswith('.'):
                v = v.split()[0].split('(')[0]
                if re.fullmatch(r'[A-Za-z_$][\w$]*', v):
                    inst[k[1:]] = v
            else:
                if '|' in v:
                    j, kt = [x.strip() for x in v.split('|', 1)]
                else:
                    j = kt = v
                ok = lambda f: f if re.fullmatch(r'[A-Za-z_][\w$]*(\.[A-Za-z_][\w$]*)*', f or '') else None
                j = j.split()[0] if j.split() else ''
                kt = kt.split()[0] if kt.split() else ''
                if re.fullmatch(r'[A-Za-z_$][\w$]*', k):
                    static[k] = (ok(j), ok(kt))
        rules[name] = dict(real=real, static=static, inst=inst, multi=(target == 'multi'))

def simple(fq):
    return fq.rsplit('.', 1)[-1]

COMMENT = re.compile(r'^\s*(\*|/\*|//)')
IMPORT = re.compile(r'^import\s+(static\s+)?([\w.]+)(\s+as\s+(\w+))?\s*;?\s*$')

def is_facade(real):
    return real is not None and simple(real).endswith('Kt')

stats = collections.Counter()

def process(path, lang):
    src = open(path, encoding='utf-8').read()
    lines = src.split('\n')
    # which rule names does this file reference, and under which local name
    used = {}   # name -> local simple name usable in body (or None if only FQ)
    for i, l in enumerate(lines):
        m = IMPORT.match(l)
        if m and not m.group(1):
            fq = m.group(2)
            if fq in rules:
                used[fq] = m.group(4) or simple(fq)
    body_text = '\n'.join(l for l in lines if not l.startswith('import '))
    for name in rules:
        if name not in used and re.search(r'(?<![\w.])' + re.escape(name) + r'\b', body_text):
            used[name] = None
    if not used:
        return False
    # local names imported by other imports (to avoid simple-name clashes in Java)
    imported_simple = set()
    for l in lines:
        m = IMPORT.match(l)
        if m and m.group(2) not in rules:
            imported_simple.add(m.group(4) or simple(m.group(2)))
    changed = False
    out = []
    # variables typed by a rule name (for instance-member renames)
    typed = collections.defaultdict(set)   # name -> var names
    for name, local in used.items():
        r = rules[name]
        if not r['inst']:
            continue
        refs = [re.escape(name)] + ([re.escape(local)] if local else [])
        ref = '(?:' + '|'.join(refs) + ')'
        if lang == 'java':
            for m in re.finditer(r'(?<![\w.])' + ref + r'(?:<[^;{}()]*?>)?\s+(\w+)\s*[=;,)]', src):
                typed[name].add(m.group(1))
        else:
            for m in re.finditer(r'\b(?:val|var)\s+(\w+)\s*(?::\s*' + ref + r'\b[^=\n]*)?=\s*[^\n]*?\bas\??\s+' + ref + r'\b', src):
                typed[name].add(m.group(1))
            for m in re.finditer(r'\b(\w+)\s*:\s*' + ref + r'\b', src):
                typed[name].add(m.group(1))
    for i, l in enumerate(lines):
        orig = l
        if COMMENT.match(l):
            out.append(l)
            continue
        m = IMPORT.match(l)
        if m:
            fq = m.group(2)
            if not m.group(1) and fq in rules:
                r = rules[fq]
                alias = m.group(4) or simple(fq)
                semi = ';' if lang == 'java' else ''
                if r['multi'] or (lang == 'kt' and is_facade(r['real'])):
                    l = None  # drop: members are rewritten to their real places
                elif lang == 'kt':
                    l = f"import {r['real']}" + ('' if simple(r['real']) == alias else f' as {alias}')
                else:
                    rs = simple(r['real'])
                    if rs in imported_simple and rs != alias:
                        l = None  # body will use the FQ name
                    else:
                        l = f"import {r['real']};"
            if l != orig:
                changed = True
                stats['import'] += 1
            if l is not None:
                out.append(l)
            continue
        for name, local in used.items():
            r = rules[name]
            refs = [re.escape(name)] + ([re.escape(local)] if local else [])
            ref = '(?:' + '|'.join(refs) + ')'
            # static members through the class
            for mem, (jf, kf) in r['static'].items():
                form = jf if lang == 'java' else kf
                if not form:
                    continue
                l = re.sub(r'(?<![\w.])' + ref + r'\.' + re.escape(mem) + r'\b(?!\s*=[^=])', form, l) if True else l
            # instance members on typed variables and casts
            for mem, realm in r['inst'].items():
                for v in typed.get(name, ()):
                    l = re.sub(r'(?<![\w.])' + re.escape(v) + r'\.' + re.escape(mem) + r'(?=\s*\()', v + '.' + realm, l)
                    l = re.sub(r'(?<![\w.])' + re.escape(v) + r'\.' + re.escape(mem) + r'\b(?!\s*\()', v + '.' + realm, l) if lang == 'java' and not re.fullmatch(r'[a-z]{1,2}', mem) else l
                if lang == 'java':
                    l = re.sub(r'(\(\(' + ref + r'\)\s*[\w.]+\))\.' + re.escape(mem) + r'(?=\s*\()', r'\1.' + realm, l)
                else:
                    l = re.sub(r'(\([^()]*\bas\??\s+' + ref + r'\))\.' + re.escape(mem) + r'(?=\s*\()', r'\1.' + realm, l)
            if r['real'] and not (lang == 'kt' and is_facade(r['real'])):
                realref = r['real']
                # fully qualified uses
                l = re.sub(r'(?<![\w.])' + re.escape(name) + r'\b', realref, l)
                if lang == 'java' and local:
                    rs = simple(r['real'])
                    repl = realref if (rs in imported_simple and rs != local) else rs
                    if repl != local:
                        l = re.sub(r'(?<![\w.$"])' + re.escape(local) + r'\b(?!")', repl, l)
        if l != orig:
            changed = True
            stats['body'] += 1
        out.append(l)
    if changed and not DRY:
        open(path, 'w', encoding='utf-8').write('\n'.join(out))
    return changed

files = 0
for base in ('pending', 'src/main/java'):
    for dp, dn, fn in os.walk(os.path.join(ROOT, base)):
        for f in fn:
            p = os.path.join(dp, f)
            if ONLY and not os.path.relpath(p, ROOT).startswith(ONLY):
                continue
            if f.endswith('.kt'):
                files += process(p, 'kt')
            elif f.endswith('.java'):
                files += process(p, 'java')
print(f'rules {len(rules)}  files changed {files}  lines: {dict(stats)}')
