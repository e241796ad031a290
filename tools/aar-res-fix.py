#!/usr/bin/env python3
"""usage: aar-res-fix.py <res dir>
Rewrites an AAR's res/ (written for aapt2) so that Debian's aapt (v1) reads it:
- <macro name="m">v</macro> is dropped and every @macro/m is replaced by v;
- <attr name="android:x" format="..."/> inside a declare-styleable loses its format;
- folders for API 31 and later are dropped (framework-res.apk is API 29: no system_* colours);
- <dimen>n%</dimen> becomes <item type="dimen"> (a fraction);
- @id/x in layouts becomes @+id/x (aapt v1 wants the id declared before use)."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r"-v(\d+)$", d)
    if m and int(m.group(1)) >= 31:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macros = {}
for p in files:
    if "/values" in p:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
for p in files:
    s = open(p, encoding="utf-8").read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
    for _ in range(5):
        t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    if "/layout" in p:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(p, "w", encoding="utf-8").write(t)
