#!/usr/bin/env python3
"""Fetches the Android libraries listed in android-libs.txt (the whole runtime closure, one version
each, `group:artifact:version`) and android-test-libs.txt with one mvn call each, merges their
classes into build/android-libs.jar and build/android-test-libs.jar, and runs Debian's aapt over
src/main/res and the libraries' resources: R for io.legado.app and every library package
(build/gen), the resource apk and Robolectric's test_config.properties (build/test-config)."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.join(ROOT, 'build')
M2 = os.path.expanduser('~/.m2/repository')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def coords(name):
    with open(os.path.join(ROOT, name)) as f:
        return [tuple(l.split(':')) for l in map(str.strip, f) if l and not l.startswith('#')]


def artifact(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def mvn(deps, name):
    xml = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        '</exclusion></exclusions></dependency>' for g, a, v, t in deps)
    pom = os.path.join(BUILD, name)
    with open(pom, 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>local</groupId><artifactId>{name[:-4]}</artifactId><version>1</version>'
                f'<dependencies>{xml}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', pom, 'dependency:resolve'], check=True)


def fetch(libs, name):
    """Returns (jar or aar path) of every library that has an artifact."""
    mvn([(g, a, v, 'pom') for g, a, v in libs], name + '-poms.xml')
    typed = []
    for g, a, v in libs:
        m = re.search(r'<packaging>(\w+)</packaging>', open(artifact(g, a, v, 'pom')).read())
        kind = m.group(1) if m else 'jar'
        if kind in ('jar', 'aar', 'bundle'):
            typed.append((g, a, v, 'aar' if kind == 'aar' else 'jar'))
    mvn(typed, name + '.xml')
    return [artifact(g, a, v, t) for g, a, v, t in typed]


def merge(paths, out, res_dir=None):
    """Merges the classes of every jar and aar into `out`; unpacks each aar's res and package."""
    packages, seen = [], set()
    with zipfile.ZipFile(out + '.tmp', 'w', zipfile.ZIP_DEFLATED) as dst:
        def add(data):
            with zipfile.ZipFile(data) as src:
                for e in src.infolist():
                    n = e.filename
                    if n in seen or e.is_dir() or n.endswith('module-info.class') or \
                            re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', n):
                        continue
                    seen.add(n)
                    dst.writestr(e, src.read(n))
        for p in paths:
            if not p.endswith('.aar'):
                add(p)
                continue
            with zipfile.ZipFile(p) as aar:
                names = aar.namelist()
                for n in names:
                    if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n):
                        add(aar.open(n))
                manifest = aar.read('AndroidManifest.xml').decode()
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                if res_dir and any(n.startswith('res/') and not n.endswith('/') for n in names):
                    packages.append(package)
                    target = os.path.join(res_dir, os.path.basename(p)[:-4])
                    for n in names:
                        if n.startswith('res/') and not n.endswith('/'):
                            aar.extract(n, target)
                    patch(os.path.join(target, 'res'))
    os.replace(out + '.tmp', out)
    return packages


def patch(res):
    """The textual patches that Debian's aapt (API 29) needs to read the libraries' resources."""
    for d in os.listdir(res):
        if d.startswith('layout'):
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                text = open(p, encoding='utf-8').read()
                # this aapt knows no id that a layout names before the line that creates it
                open(p, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
        if not d.startswith('values'):
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            text = open(p, encoding='utf-8').read()
            new = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', new)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)


def main():
    os.makedirs(BUILD, exist_ok=True)
    lists = open(os.path.join(ROOT, 'android-libs.txt')).read() + open(os.path.join(ROOT, 'android-test-libs.txt')).read()
    stamp = os.path.join(BUILD, 'libs.stamp')
    res_root = os.path.join(BUILD, 'aar-res')
    if not os.path.exists(stamp) or open(stamp).read() != lists:
        shutil.rmtree(res_root, ignore_errors=True)
        packages = merge(fetch(coords('android-libs.txt'), 'android-libs'), os.path.join(BUILD, 'android-libs.jar'), res_root)
        merge(fetch(coords('android-test-libs.txt'), 'android-test-libs'), os.path.join(BUILD, 'android-test-libs.jar'))
        with open(os.path.join(BUILD, 'packages.txt'), 'w') as f:
            f.write('\n'.join(packages))
        with open(stamp, 'w') as f:
            f.write(lists)
    packages = open(os.path.join(BUILD, 'packages.txt')).read().split()
    gen = os.path.join(BUILD, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-F', os.path.join(BUILD, 'resources.apk'), '-S', os.path.join(ROOT, 'src/main/res')]
    for d in sorted(os.listdir(res_root)):
        cmd += ['-S', os.path.join(res_root, d, 'res')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    config = os.path.join(BUILD, 'test-config/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f"android_resource_apk={os.path.join(BUILD, 'resources.apk')}\n"
                f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
                f"android_merged_assets={assets}\n"
                'android_custom_package=io.legado.app\n')


if __name__ == '__main__':
    main()
