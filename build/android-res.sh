#!/usr/bin/env bash
# Android resource step for a Maven build without the Android SDK / Gradle.
# Run by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unzips every AAR copied by maven-dependency-plugin (target/android/aars/*.aar)
#  2. rewrites the few aapt2-only constructs that Debian's aapt (v1) rejects
#  3. unzips every AAR's classes.jar into CLASSES_DIR (target/classes), which is on every classpath
#  4. runs aapt v1 over app res + all AAR res -> R.java for the app package, for every library
#     package and for the extra app packages; resources.ap_ for Robolectric
#  5. writes com.vellalix.missionapp.BuildConfig
# usage: android-res.sh AARS_DIR OUT_DIR GEN_DIR CLASSES_DIR MANIFEST APP_RES EXTRA_PACKAGES FRAMEWORK_APK
#                       ASSETS FLAVOR VERSION_NAME VERSION_CODE
set -euo pipefail
AARS=$1 OUT=$2 GEN=$3 CLASSES=$4 MANIFEST=$5 APPRES=$6 EXTRA=$7 FW=$8 ASSETS=$9
FLAVOR=${10} VERSION_NAME=${11} VERSION_CODE=${12}
[ -f "$FW" ] || { echo "missing $FW: apt-get install android-framework-res" >&2; exit 1; }
command -v aapt >/dev/null || { echo "missing aapt: apt-get install aapt" >&2; exit 1; }
unz() { # unzip if installed, else the JDK's jar tool
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else local f; f=$(realpath "$1"); (cd "$2" && jar xf "$f"); fi; }
rm -rf "$OUT/aar" "$GEN"; mkdir -p "$OUT/aar" "$GEN" "$CLASSES"
RES=(); PKGS=()
# Resource precedence in aapt v1: first -S wins. App first; then dependents before dependencies.
PRIORITY="material appcompat"
ordered=()
for p in $PRIORITY; do for f in "$AARS"/$p-[0-9]*.aar; do [ -f "$f" ] && ordered+=("$f"); done; done
for f in "$AARS"/*.aar; do case " ${ordered[*]} " in *" $f "*) ;; *) ordered+=("$f");; esac; done
for f in "${ordered[@]}"; do
  n=$(basename "$f" .aar); d="$OUT/aar/$n"; mkdir -p "$d"; unz "$f" "$d"
  if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" "$CLASSES"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only <id name=".."/> tag -> <item type="id">; constraintlayout re-declares a format on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<id\s+name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
       s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g' {} +
    # material 1.6: fraction values in <dimen> ("30%") -> typed <item>
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's#<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g' {} +
    # forward @id references in layouts (material 1.4+ time picker) -> @+id
    find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    # qualifiers above API 29 need a newer framework-res than Debian's (API 29): drop them
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    RES+=(-S "$d/res")
  fi
done
ALL=$(printf '%s\n' $(echo "$EXTRA" | tr ':,' '  ') "${PKGS[@]}" | sort -u | paste -sd: -)
echo "aapt: ${#PKGS[@]} AARs, R packages: $ALL"
AS=(); [ -d "$ASSETS" ] && AS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APPRES" "${RES[@]}" "${AS[@]}" -I "$FW" \
  --extra-packages "$ALL" -J "$GEN" -F "$OUT/resources.ap_"
mkdir -p "$GEN/com/vellalix/missionapp"
cat > "$GEN/com/vellalix/missionapp/BuildConfig.java" <<JAVA
package com.vellalix.missionapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vellalix.missionapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "$FLAVOR";
  public static final int VERSION_CODE = $VERSION_CODE;
  public static final String VERSION_NAME = "$VERSION_NAME";
}
JAVA
