#!/usr/bin/env python3
"""Point cut-off imports (core.X, common.X, shared.X, app.X, model.X, auth.X, uikit.X, util.X,
theme.X, resources.X) at the class they mean.

For each such import in pending/ and src/main/java:
  1. classes declared in the tree with that simple name (app.core.X first): one -> it; several ->
     the one whose file declares most of the members the importing file uses after `X.`/`.member`;
     a tie -> left for the owner.
  2. none declared: the package the other files import that name from (one package, or app.core
     among them); else app.core.X (the names the project's other files import from app.core and
     that are still to be written there).
Usage (from the repository root): python3 tools/cutoff_imports.py [--apply]   (prints a table: file, old import, new import, reason)
"""
import os, re, sys, json, collections
sys.path.insert(0, os.path.dirname(__file__))
import declindex

CUT = ('core', 'common', 'shared', 'app', 'model', 'auth', 'uikit', 'util', 'theme', 'resources')
IMP = re.compile(r'^(import\s+)((?:' + '|'.join(CUT) + r')\.[\w.]+)(\s+as\s+\w+)?(\s*;)?\s*$')
ANY_IMP = re.compile(r'^import\s+([\w.]+)')


# read by hand: the rule's pick is another class of the same name than the one the code means
OVERRIDE = {
    'shared.HorizontalAlignment': 'app.core.HorizontalAlignment',  # Compose Alignment.Horizontal, not MapKit's logo
    'core.Config': 'app.core.Config',  # the sso stack's config, not DefaultAutoLoginComponent.Config
    ('pending/com/dorrarex/petka/data/ktags/KtagsNetworkDataSourceImpl.2.kt', 'core.NoConnection'): 'app.core.NoConnection',  # a KtagsListResult
}


def files():
    for root in ('pending', 'src/main/java'):
        for dp, dn, fn in os.walk(root):
            for f in fn:
                if f.endswith('.kt') or f.endswith('.java'):
                    yield os.path.join(dp, f)


def is_cut(fq):
    return fq.split('.')[0] in CUT and not fq.startswith('app.core.')


def main(apply):
    idx = declindex.build('.')
    by_simple = collections.defaultdict(set)
    for fq in idx:
        by_simple[fq.rsplit('.', 1)[-1]].add(fq)
    # where do the other files import each simple name from
    imported_from = collections.defaultdict(collections.Counter)
    all_files = list(files())
    texts = {}
    for p in all_files:
        t = open(p, encoding='utf-8', errors='replace').read()
        texts[p] = t
        for line in t.split('\n'):
            m = ANY_IMP.match(line)
            if m and not is_cut(m.group(1)):
                fq = m.group(1)
                if '.' in fq:
                    pkg, name = fq.rsplit('.', 1)
                    imported_from[name][pkg] += 1
    member_cache = {}

    def members(fq):
        if fq not in member_cache:
            names = set()
            for rel, kind in idx.get(fq, []):
                try:
                    t = open(rel, encoding='utf-8', errors='replace').read()
                except OSError:
                    continue
                names |= set(re.findall(r'\b(?:fun|val|var|class|object|interface)\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)', t))
                names |= set(re.findall(r'\b(?:public|private|protected|static|final)\s+[\w<>\[\], ?]+\s+(\w+)\s*\(', t))
            member_cache[fq] = names
        return member_cache[fq]

    rows = []
    for p in all_files:
        t = texts[p]
        lines = t.split('\n')
        changed = False
        for i, line in enumerate(lines):
            m = IMP.match(line)
            if not m or m.group(2).startswith('app.core.'):
                continue
            old = m.group(2)
            parts = old.split('.')
            simple, rest = parts[1], parts[2:]
            local = simple if not m.group(3) else m.group(3).split()[-1]
            cands = sorted(by_simple.get(simple, ()))
            if simple[:1].isupper() and re.search(r'(\bis\s+|\bas\??\s+|:\s*|<\s*|,\s*)' + re.escape(local) + r'\b(?!\s*\()|\b' + re.escape(local) + r'\s*(>|\.|::)', t):
                cands = [c for c in cands if any(k not in ('fun', 'val') for _, k in idx[c])]
            # a declared top-level fun/val/class in the tree
            new, why = None, ''
            if len(cands) == 1:
                new, why = cands[0], 'declared'
            elif len(cands) > 1:
                used = set(re.findall(r'\b' + re.escape(local) + r'\s*\.\s*(\w+)', t))
                used |= set(re.findall(r'\.\s*(\w+)\s*\(', t)) if not used else set()
                scores = {c: len(used & members(c)) for c in cands}
                best = max(scores.values())
                top = [c for c in cands if scores[c] == best]
                if 'app.core.' + simple in top and len(top) > 1 and best == 0:
                    top = ['app.core.' + simple]
                if len(top) == 1:
                    new, why = top[0], 'members %s' % scores
                else:
                    why = 'ambiguous %s' % scores
            else:
                pk = imported_from.get(simple, collections.Counter())
                if 'app.core' in pk or not pk:
                    new, why = 'app.core.' + simple, 'undeclared; imported from app.core %d' % pk.get('app.core', 0)
                elif len(pk) == 1:
                    (only,) = pk
                    new, why = only + '.' + simple, 'undeclared; imported from %s' % only
                else:
                    why = 'undeclared; imported from %s' % dict(pk)
            ov = OVERRIDE.get((p, old), OVERRIDE.get(old))
            if ov:
                new, why = ov, 'by hand'
            if new:
                new = '.'.join([new] + rest)
                lines[i] = m.group(1) + new + (m.group(3) or '') + (m.group(4) or '')
                changed = True
            rows.append((p, old, new or '-', why))
        if changed and apply:
            open(p, 'w', encoding='utf-8').write('\n'.join(lines))
    for r in rows:
        print('\t'.join(r))


if __name__ == '__main__':
    main('--apply' in sys.argv)
