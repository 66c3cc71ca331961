#!/usr/bin/env bash
# Compiles the Kotlin sources with kotlin-compiler-embeddable and the kotlin-android-extensions
# plugin (synthetic views read src/main/res). Kotlin sees the Java sources; maven-compiler-plugin
# compiles those afterwards against this output.
# Run by exec-maven-plugin in process-sources (main) and process-test-sources (test), see pom.xml.
# usage: kotlinc.sh TARGET_DIR [main|test]
set -euo pipefail
T=$1 MODE=${2:-main}; cd "$(dirname "$0")/.."
if [ "$MODE" = main ]; then
  SRC=(src/main/java stubs) CP=$T/kotlinc/classpath.txt DEST=$T/classes EXTRA=()
  # the Realm 5 proxy belongs to the real Realm, which the in-memory stand-in replaces
  GEN=("$T/generated-sources/r")
else
  SRC=(src/test/java) CP=$T/kotlinc/test-classpath.txt DEST=$T/test-classes GEN=()
  EXTRA=(-Xfriend-paths="$T/classes")
fi
[ -d "${SRC[0]}" ] || exit 0
OUT=$T/kotlin-$MODE STAMP=$T/kotlinc/.stamp-$MODE
mapfile -t KT < <(find "${SRC[@]}" -name '*.kt' | sort)
mapfile -t JAVA < <(find "${SRC[@]}" "${GEN[@]}" -name '*.java' ! -path '*/io/realm/com_vellalix_*' | sort)
[ ${#KT[@]} -gt 0 ] || exit 0
if [ -f "$STAMP" ] && [ -z "$(find "${SRC[@]}" src/main/res -newer "$STAMP" -print -quit)" ] \
   && [ "$(printf '%s\n' "${KT[@]}" | md5sum)" = "$(cat "$STAMP")" ]; then
  echo "kotlinc $MODE: up to date"; exit 0
fi
# Robolectric's test-parameter-injector carries Kotlin 2 module metadata that kotlinc 1.7 can't read
CLASSPATH=$(tr ':' '\n' < "$CP" | grep -v /test-parameter-injector- | paste -sd: -)
# android-all carries the framework's @android.annotation.Nullable, which the SDK's android.jar
# shows as @RecentlyNullable: as there, Kotlin warns about it rather than failing.
# kotlinc writes to its own folder (compiling into target/classes, where the AAR classes are,
# confuses its resolution), then the classes join the rest
rm -rf "$OUT"; mkdir -p "$OUT" "$DEST"
java -Xmx3g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -d "$OUT" -classpath "$CLASSPATH:$T/classes" "${EXTRA[@]}" \
  -no-stdlib -no-reflect -jvm-target 17 -module-name MissionApp_Data_release \
  -Xskip-metadata-version-check -nowarn \
  -Xnullability-annotations=@android.annotation:warn \
  -Xplugin="$(ls "$T"/kotlinc-plugin/kotlin-android-extensions-*.jar)" \
  -P plugin:org.jetbrains.kotlin.android:package=com.vellalix.missionapp \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;src/main/res" \
  "${KT[@]}" "${JAVA[@]}"
cp -r "$OUT"/. "$DEST"
printf '%s\n' "${KT[@]}" | md5sum > "$STAMP"
