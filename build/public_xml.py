"""Writes RES/values/public.xml: each entry of the given R.java files whose resource exists in RES,
and RES/values/ids_r.xml declaring every id of the R.java files."""
import os, re, sys

*rfiles, res = sys.argv[1:]
have = set()
for d in os.listdir(res):
    t = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        if t == 'values':
            for m in re.finditer(r'<(?:item type="(\w+)"|(\w+)) name="([^"]+)"', open(os.path.join(res, d, f), encoding='utf-8').read()):
                have.add((m.group(1) or m.group(2), m.group(3).replace('.', '_')))
        else:
            have.add((t, f.split('.')[0]))
names = {}
for rf in rfiles:
    cls = None
    for line in open(rf, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            cls = m.group(1)
        m = re.search(r'static final int (\w+)\s*=\s*(\d+);', line)
        if m and cls not in ('attr', 'styleable'):
            names[(cls, m.group(1))] = int(m.group(2))
styles = {}
for d in os.listdir(res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(res, d)):
            for m in re.finditer(r'<style name="([^"]+)"', open(os.path.join(res, d, f), encoding='utf-8').read()):
                styles[m.group(1).replace('.', '_')] = m.group(1)
ids = sorted(n for t, n in names if t == 'id')
with open(os.path.join(res, 'values', 'ids_r.xml'), 'w') as f:
    f.write('<resources>\n' + ''.join(f'    <item type="id" name="{n}"/>\n' for n in ids) + '</resources>\n')
have.update(('id', n) for n in ids)
out = open(os.path.join(res, 'values', 'public.xml'), 'w')
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>', file=out)
for (t, n), v in sorted(names.items(), key=lambda e: e[1]):
    if t == 'style' and n in styles:
        print(f'    <public type="style" name="{styles[n]}" id="0x{v:08x}" />', file=out)
    elif (t, n) in have and t != 'style':
        print(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />', file=out)
print('</resources>', file=out)
