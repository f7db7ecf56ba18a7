#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar and
libs/*.jar go into target/classes (test-only AARs into target/test-classes), their res/ folders are
rewritten where Debian's aapt v1 can't read them as shipped, then aapt links src/main/res with every
AAR's res into R classes (target/generated-sources/r) and a resources apk (target/resources.ap_).
Last it writes the test_config.properties that Robolectric reads."""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar-unpacked')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
framework = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = ('androidx.test.',)


def extract_jar(jar_bytes_path, into):
    with zipfile.ZipFile(jar_bytes_path) as z:
        for n in z.namelist():
            # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
            if n.endswith(('.class', '.kotlin_module')) or (not n.endswith('/') and not n.startswith('META-INF/')):
                # Left as it is when already there, so the compilers see nothing changed.
                dest = os.path.join(into, n)
                if not os.path.exists(dest) or os.path.getsize(dest) != z.getinfo(n).file_size:
                    z.extract(n, into)


def dedupe_attrs(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


def rewrite_res(res):
    for d in os.listdir(res):
        if re.search(r'-v3[0-9]', d):
            shutil.rmtree(os.path.join(res, d))
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            t = s
            if os.path.basename(root).startswith('values'):
                t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, t, flags=re.S)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', t)
                t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def sync(new, old):
    """Moves the new R sources over the old ones, touching only those that changed, so that an
    unchanged build compiles nothing again."""
    kept = set()
    for root, _, files in os.walk(new):
        for f in files:
            src = os.path.join(root, f)
            rel = os.path.relpath(src, new)
            dest = os.path.join(old, rel)
            kept.add(rel)
            if not os.path.exists(dest) or open(dest, 'rb').read() != open(src, 'rb').read():
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(src, dest)
    for root, _, files in os.walk(old):
        for f in files:
            if os.path.relpath(os.path.join(root, f), old) not in kept:
                os.remove(os.path.join(root, f))
    shutil.rmtree(new)


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    stamp = os.path.join(unpacked, '.done')
    names = sorted(f for f in os.listdir(aars) if f.endswith('.aar'))
    res_dirs, packages = [], []
    fresh = not os.path.exists(stamp) or open(stamp).read() != '\n'.join(names)
    if fresh and os.path.isdir(unpacked):
        shutil.rmtree(unpacked)
    for name in names:
        out = os.path.join(unpacked, name[:-4])
        if fresh:
            os.makedirs(out)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
        into = test_classes if name.startswith(TEST_ONLY) else classes
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                extract_jar(j, into)
        if name.startswith(TEST_ONLY):
            continue
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            if fresh:
                rewrite_res(res)
            res_dirs.append(res)
    if fresh:
        open(stamp, 'w').write('\n'.join(names))

    gen = os.path.join(target, 'generated-sources', 'r')
    fresh_gen = os.path.join(target, 'generated-sources', 'r-new')
    if os.path.isdir(fresh_gen):
        shutil.rmtree(fresh_gen)
    os.makedirs(fresh_gen)
    extra = ['com.brivabex.revolutpay'] + [p for p in packages if p != 'com.fenritec']
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(base, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', framework, '--custom-package', 'com.fenritec', '--extra-packages', ':'.join(extra),
            '-J', fresh_gen, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    sync(fresh_gen, gen)

    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=com.fenritec\n')


main()
