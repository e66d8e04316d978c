#!/usr/bin/env python3
"""Copies the libraries' res/ folders into target/lib-res/<artifact>/ in a form Debian's aapt2 (2.19, with
API 29's framework-res) reads: <id name="x"/> becomes <item type="id" name="x"/>, <macro> values are written in
where @macro/ names them, and an attr listed twice in one declare-styleable is kept once,
an android: attr is not given a format again, a layout's
@id/ reference declares the id, a fraction dimen is written as an item,
android:lStar (API 31) is left out, and folders for API levels above Debian's framework-res
(29) are left out."""
import os, re, shutil, sys

aars, out = sys.argv[1], sys.argv[2]
shutil.rmtree(out, ignore_errors=True)
macros = {}
for d in sorted(os.listdir(aars)):
    vals = os.path.join(aars, d, 'res', 'values', 'values.xml')
    if os.path.exists(vals):
        for name, body in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(vals, encoding='utf-8').read(), re.S):
            macros[name] = body.strip()

def fix_styleable(m):
    seen, lines = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and a.group(1) in seen and line.rstrip().endswith('/>'):
            continue
        if a:
            seen.add(a.group(1))
        lines.append(line)
    return '\n'.join(lines)

for d in sorted(os.listdir(aars)):
    src = os.path.join(aars, d, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(out, d)
    for base, _, files in os.walk(src):
        rel = os.path.relpath(base, src)
        v = re.search(r'-v(\d+)', rel)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, t = os.path.join(base, f), os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            if os.path.basename(base).startswith('layout'):
                text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', text)
            text = re.sub(r'<declare-styleable.*?</declare-styleable>', fix_styleable, text, flags=re.S)
            open(t, 'w', encoding='utf-8').write(text)
