"""Unpacks the AARs that Maven resolved (target/aars.txt, target/test-aars.txt, in pom order):
their classes into target/classes (test-only ones into target/test-classes), their resources,
rewritten for Debian's aapt v1, into target/aar-res. Then aapt links the app's resources with
theirs into target/resources.ap_ (the apk Robolectric reads, assets included) and writes an R
class for the app and for every library package into target/generated-sources/r.

Usage: python3 tools/aars.py TARGET_DIR
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
from io import BytesIO

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_classes(aar, dest):
    for name in aar.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            with zipfile.ZipFile(BytesIO(aar.read(name))) as jar:
                for entry in jar.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        jar.extract(entry, dest)


def unpack_res(aar, dest):
    """Writes res/ of the AAR to dest with the three rewrites aapt v1 needs; True if any."""
    found = False
    for name in aar.namelist():
        if not name.startswith("res/") or name.endswith("/"):
            continue
        found = True
        data = aar.read(name)
        folder = name.split("/")[1]
        if name.endswith(".xml"):
            text = data.decode("utf-8")
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            data = text.encode("utf-8")
        path = os.path.join(dest, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as out:
            out.write(data)
    return found


def listed(path):
    with open(path) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def main(target):
    res_dirs, packages = [], []
    shutil.rmtree(os.path.join(target, "aar-res"), ignore_errors=True)
    for aar_path in listed(os.path.join(target, "aars.txt")):
        name = os.path.basename(aar_path)[:-4]
        with zipfile.ZipFile(aar_path) as aar:
            unpack_classes(aar, os.path.join(target, "classes"))
            res = os.path.join(target, "aar-res", name)
            if unpack_res(aar, res):
                res_dirs.append(os.path.join(res, "res"))
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    for aar_path in listed(os.path.join(target, "test-aars.txt")):
        with zipfile.ZipFile(aar_path) as aar:
            unpack_classes(aar, os.path.join(target, "test-classes"))

    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
               "-J", gen, "-F", os.path.join(target, "resources.ap_"),
               "-A", "src/main/assets", "-S", "src/main/res"]
    for res in res_dirs:
        command += ["-S", res]
    command += ["--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)


if __name__ == "__main__":
    main(sys.argv[1])
