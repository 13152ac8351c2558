#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the library AARs that Maven copied to
target/aar, puts their classes on the classpath (target/classes, test AARs in
target/test-classes), runs Debian's aapt v1 over the app's and the libraries' resources to write
R.java for every package and the resources apk, and writes the config Robolectric loads."""
import glob, os, re, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
OWN_PACKAGES = ["com.ll.l_lib", "com.zaltabex.module_user", "com.zaltabex.moduledev",
                "com.garrarex.guitartoollibrary", "com.gs.pianokeyboardlibrary"]
# Only the classes of the old support library are wanted: its resources clash with androidx.core's.
CLASSES_ONLY = {"support-compat"}
T = os.path.abspath(sys.argv[2])


def unpack(aar, into):
    out = os.path.join(T, "aar-x", os.path.basename(aar)[:-4])
    if os.path.isdir(out):
        return out
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(into, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    # aapt v1 rejects two forms that newer AAR resources use
    for xml in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
        with open(xml, encoding="utf-8") as f:
            text = f.read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', fixed)
        if fixed != text:
            with open(xml, "w", encoding="utf-8") as f:
                f.write(fixed)
    return out


def main():
    main_aars = {os.path.basename(a) for a in glob.glob(os.path.join(T, "aar-main", "*.aar"))}
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aar", "*.aar"))):
        is_main = os.path.basename(aar) in main_aars
        out = unpack(aar, os.path.join(T, "classes" if is_main else "test-classes"))
        name = os.path.basename(aar)[:-4]
        if not is_main or name in CLASSES_ONLY:
            continue
        rtxt = os.path.join(out, "R.txt")
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    gen = os.path.join(T, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", "src/main/assets", "-J", gen,
            "--extra-packages", ":".join(sorted(set(packages)) + OWN_PACKAGES),
            "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.abspath("src/main/assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=com.r.pianob\n")


if __name__ == "__main__":
    main()
