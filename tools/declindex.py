#!/usr/bin/env python3
"""Index of declarations in src/main/java, pending/ and stubs/java: fqn -> [files].

Top-level Kotlin/Java classes, objects, interfaces, typealiases, top-level funs/vals.
"""
import os, re, sys, json

ROOTS = ["src/main/java", "pending", "stubs/java", "stubs/host"]
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
KT_CLASS = re.compile(r'^(\s*)(?:(?:public|private|internal|protected|abstract|open|final|sealed|data|enum|annotation|inner|value|inline|fun|expect|actual|external|const|override|lateinit|suspend|operator|infix|tailrec)\s+)*(class|interface|object|typealias)\s+`?(\w+)`?')
KT_FUN = re.compile(r'^(?:(?:public|private|internal|inline|suspend|operator|infix|tailrec|external|actual|expect)\s+)*fun\s+(?:<[^>]*(?:<[^>]*>[^>]*)*>\s*)?(?:([\w.<>?, *]+?)\.)?`?(\w+)`?\s*\(')
KT_VAL = re.compile(r'^(?:(?:public|private|internal|const|inline|actual|expect|lateinit)\s+)*(?:val|var)\s+(?:<[^>]*>\s*)?(?:([\w.<>?, *]+?)\.)?`?(\w+)`?\s*[:=]')
JV_CLASS = re.compile(r'^(\s*)(?:(?:public|private|protected|abstract|final|static|sealed|non-sealed|strictfp)\s+)*(class|interface|enum|@interface|record)\s+(\w+)')


def scan(path):
    try:
        text = open(path, encoding='utf-8', errors='replace').read()
    except OSError:
        return None, []
    m = PKG.search(text)
    pkg = m.group(1) if m else ''
    decls = []  # (name, kind, indent)
    java = path.endswith('.java')
    depth = 0
    for line in text.split('\n'):
        s = line.strip()
        if java:
            mm = JV_CLASS.match(line)
            if mm and depth == 0:
                decls.append((mm.group(3), 'class'))
        else:
            if depth == 0:
                mm = KT_CLASS.match(line)
                if mm:
                    decls.append((mm.group(3), mm.group(2)))
                else:
                    mm = KT_FUN.match(line)
                    if mm:
                        decls.append((mm.group(2), 'fun'))
                    else:
                        mm = KT_VAL.match(line)
                        if mm:
                            decls.append((mm.group(2), 'val'))
        # brace depth (rough: ignores strings/comments)
        code = re.sub(r'"(?:\\.|[^"\\])*"', '""', line)
        code = re.sub(r"'(?:\\.|[^'\\])'", "''", code)
        code = code.split('//')[0]
        depth += code.count('{') - code.count('}')
        if depth < 0:
            depth = 0
    if not decls and not java:
        # file holding only an indented class
        for line in text.split('\n'):
            mm = KT_CLASS.match(line)
            if mm:
                decls.append((mm.group(3), mm.group(2)))
                break
    return pkg, decls


def build(base='.'):
    idx = {}
    for root in ROOTS:
        r = os.path.join(base, root)
        for dp, dn, fn in os.walk(r):
            for f in fn:
                if not (f.endswith('.kt') or f.endswith('.java')):
                    continue
                p = os.path.join(dp, f)
                pkg, decls = scan(p)
                if pkg is None:
                    continue
                rel = os.path.relpath(p, base)
                for name, kind in decls:
                    fq = (pkg + '.' + name) if pkg else name
                    idx.setdefault(fq, []).append((rel, kind))
    return idx


if __name__ == '__main__':
    idx = build(sys.argv[1] if len(sys.argv) > 1 else '.')
    json.dump(idx, sys.stdout)

