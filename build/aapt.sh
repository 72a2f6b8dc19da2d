#!/bin/bash
# Compile the app's resources together with every unpacked AAR's res/ in ONE aapt (v1) call,
# against Debian's API 29 framework-res.apk, and put the AARs' classes.jar on the classpath.
# usage: aapt.sh AAR_LIST MANIFEST APP_RES APP_ASSETS OUT_DIR GEN_DIR CLASSES_DIR TEST_AAR_LIST TEST_CLASSES_DIR
#   AAR_LIST / TEST_AAR_LIST: ':'-separated .aar paths written by dependency:build-classpath
set -euo pipefail
AAR_LIST=$1 MANIFEST=$2 APP_RES=$3 APP_ASSETS=$4 OUT=$5 GEN=$6 CLASSES=$7 TEST_AAR_LIST=${8:-} TEST_CLASSES=${9:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# skip everything when no input changed since the last run (keeps the second `mvn test` incremental)
STAMP_DIR=$(dirname "$OUT"); STAMP="$STAMP_DIR/aapt-inputs.sha1"
SUM=$( { cat "$AAR_LIST" "${TEST_AAR_LIST:-/dev/null}";
         find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$0" "$FRAMEWORK" -type f -exec sha1sum {} + 2>/dev/null | sort || true; } | sha1sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$SUM" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] && [ -d "$CLASSES/androidx" ]; then
  echo "aapt.sh: inputs unchanged, keeping $OUT/resources.ap_ and $GEN"; exit 0
fi
rm -f "$STAMP"
# R ids are compile-time constants inlined into the app's classes: make maven-compiler-plugin recompile them all
rm -rf "$STAMP_DIR/maven-status/maven-compiler-plugin"
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/res" "$OUT/aars" "$GEN" "$CLASSES"
RES=() PKGS=()
for aar in $(tr ':' '\n' < "$AAR_LIST" | sort); do
  n=$(basename "$aar" .aar); d="$OUT/aars/$n/"
  unzip -qo "$aar" -d "$d"
  # AAR code on the compile/test classpath: unzip classes.jar (and libs/*.jar) into target/classes
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$CLASSES"; done
  if [ -d "$d"res ]; then
    cp -r "$d"res "$OUT/res/$n"
    # aapt v1 cannot read some aapt2-era AAR resources; rewrite them:
    #  <id name="x"/>                              -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #  <attr format=".." name="android:x"/>        -> <attr name="android:x"/>     ("Attribute android:x has already been defined")
    #  "@id/x" forward references in layouts       -> "@+id/x"                     ("No resource found that matches the given name")
    find "$OUT/res/$n" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$OUT/res/$n" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$OUT/res/$n")
  fi
  # an R class only for libraries whose code reads its own R (androidx.cardview's R is hand-written in the sources)
  pkg=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ "$pkg" != androidx.cardview ] && [ -f "$d"classes.jar ] && { unzip -p "$d"classes.jar || true; } | grep -qa "${pkg//.//}/R\\$"; then
    PKGS+=("$pkg")
  fi
done
# test-only AARs: their classes go to target/test-classes, their resources are not the app's
if [ -n "$TEST_AAR_LIST" ] && [ -s "$TEST_AAR_LIST" ]; then
  mkdir -p "$TEST_CLASSES"
  for aar in $(tr ':' '\n' < "$TEST_AAR_LIST"); do
    t="$OUT/test-aars/$(basename "$aar" .aar)"; mkdir -p "$t"; unzip -qo "$aar" -d "$t"
    for j in "$t"/classes.jar "$t"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$TEST_CLASSES"; done
  done
fi
rm -rf "$CLASSES/META-INF" "${TEST_CLASSES:-/nonexistent}/META-INF"   # the AAR jars' manifests/kotlin_module files
ASSETS=(); [ -d "$APP_ASSETS" ] && ASSETS=(-A "$APP_ASSETS")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APP_RES" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"
set +x
# aapt v1 writes a javadoc block for every styleable attribute (45 MB of R.java here): drop comments, javac is 3x faster
find "$GEN" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
# compile the R classes here (-proc:none): as sources of the main compile they cost lombok's processor ~6 s
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac
"$JAVAC" -proc:none -nowarn --release 17 -encoding UTF-8 -d "$CLASSES" $(find "$GEN" -name R.java)
echo "$SUM" > "$STAMP"
