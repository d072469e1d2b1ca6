#!/usr/bin/env bash
# The Android part of the Maven build (called by exec-maven-plugin in generate-sources):
#  1. copies src/main/java, less the files the pom's build.excludes names, to the compiled source root;
#  2. explodes the AARs Maven resolved and puts their classes on the main and test class paths;
#  3. compiles the AAR and app resources with Debian's aapt2 and links them into R.java and resources.ap_;
#  4. writes an R class for each AAR package from its R.txt, with the app's final ids.
set -euo pipefail
: "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${MAIN_AARS:?}" "${TEST_AARS:?}" "${MANIFEST:?}"
: "${RES_DIR:?}" "${GEN_DIR:?}" "${FRAMEWORK_RES:?}" "${FRAMEWORK_EXTRAS:?}" "${SRC_DIR:?}" "${SRC_OUT:?}"
AAPT2=${AAPT2:-aapt2}
mkdir -p "$BUILD_DIR/aar" "$BUILD_DIR/aapt" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$GEN_DIR"

# 1. sources
rm -rf "$SRC_OUT"; mkdir -p "$SRC_OUT"
printf '%s\n' "${SRC_EXCLUDES:-}" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//; /^$/d; /^#/d' > "$BUILD_DIR/src-excludes.txt"
(cd "$SRC_DIR" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$BUILD_DIR/src-all.txt"
grep -vxF -f "$BUILD_DIR/src-excludes.txt" "$BUILD_DIR/src-all.txt" > "$BUILD_DIR/src-in.txt" || true
(cd "$SRC_DIR" && tar -cf - -T "$BUILD_DIR/src-in.txt") | tar -C "$SRC_OUT" -xf -

# 2. AARs
read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
name_of() { local rel=${1#"$LOCAL_REPO"/}; local dir=${rel%/*}; local ver=${dir##*/}; dir=${dir%/*}; local art=${dir##*/}; local grp=${dir%/*}; echo "${grp//\//.}.$art-$ver"; }
mapfile -t MAIN < <(read_list "$MAIN_AARS")
mapfile -t TEST < <(read_list "$TEST_AARS" | grep -vxF -f <(printf '%s\n' "${MAIN[@]}") || true)
key=$(printf '%s\n' jetify "${MAIN[@]}" "--" "${TEST[@]}" | md5sum | cut -c1-32)
if [ "$(cat "$BUILD_DIR/aar/.key" 2>/dev/null)" != "$key" ]; then
  rm -rf "$BUILD_DIR/aar"; mkdir -p "$BUILD_DIR/aar"
  for a in "${MAIN[@]}" "${TEST[@]}"; do
    d="$BUILD_DIR/aar/$(name_of "$a")"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  done
  echo "$key" > "$BUILD_DIR/aar/.key"
  rm -f "$BUILD_DIR/aapt/"*.flat.zip
fi
put_classes() { # aar-dir target
  # An AAR still built against the old support library is jetified first (tools/android/Jetify.java).
  if [ -f "$1/classes.jar" ] && grep -aq 'android/support/' <(unzip -p "$1/classes.jar"); then
    java -cp "$(cat "$BUILD_DIR/asm-cp.txt")" "$(dirname "$0")/Jetify.java" "$1/classes.jar" "$1/classes-jetified.jar"
    mv "$1/classes-jetified.jar" "$1/classes.jar"
  fi
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; true
}
if [ ! -f "$CLASSES_DIR/.aar-$key" ]; then
  for a in "${MAIN[@]}"; do put_classes "$BUILD_DIR/aar/$(name_of "$a")" "$CLASSES_DIR"; done
  touch "$CLASSES_DIR/.aar-$key"
fi
if [ ! -f "$TEST_CLASSES_DIR/.aar-$key" ]; then
  for a in "${TEST[@]}"; do put_classes "$BUILD_DIR/aar/$(name_of "$a")" "$TEST_CLASSES_DIR"; done
  touch "$TEST_CLASSES_DIR/.aar-$key"
fi

# 3. resources. Debian's aapt2 predates <macro>: expand each @macro/x to its value and drop the macros.
macros="$BUILD_DIR/aapt/macros.sed"; : > "$macros"
for a in "${MAIN[@]}"; do
  v="$BUILD_DIR/aar/$(name_of "$a")/res/values/values.xml"
  [ -f "$v" ] && grep -o '<macro name="[^"]*">[^<]*</macro>' "$v" | sed -E 's|<macro name="([^"]*)">([^<]*)</macro>|s#@macro/\1"#\2"#g; s#@macro/\1<#\2<#g|' >> "$macros" || true
done
compile_aar() { # aar-dir out.zip
  local res="$1/res"; [ -d "$res" ] || return 0
  if grep -rqs '@macro/\|<macro ' "$res"; then
    local tmp="$1/res-expanded"; rm -rf "$tmp"; cp -r "$res" "$tmp"; res=$tmp
    grep -rlsZ '@macro/\|<macro ' "$res" | xargs -0 sed -i -f "$macros" -e '/<macro name=/d'
  fi
  "$AAPT2" compile --dir "$res" -o "$2"
}
export -f compile_aar; export AAPT2 macros
overlays=()
for ((i=${#MAIN[@]}-1; i>=0; i--)); do
  d="$BUILD_DIR/aar/$(name_of "${MAIN[$i]}")"; z="$BUILD_DIR/aapt/$(name_of "${MAIN[$i]}").flat.zip"
  [ -d "$d/res" ] || continue
  [ -f "$z" ] || compile_aar "$d" "$z" &
  overlays+=(-R "$z")
  (( i % 4 == 0 )) && wait
done
wait
rm -f "$BUILD_DIR/aapt/app-res.zip"
"$AAPT2" compile --dir "$RES_DIR" -o "$BUILD_DIR/aapt/app-res.zip"
# framework symbols of API 30-35 that API 29's framework-res lacks
fx="$BUILD_DIR/aapt/framework-extras"
if [ ! -f "$fx.apk" ] || [ "$FRAMEWORK_EXTRAS" -nt "$fx.apk" ]; then
  rm -rf "$fx"; mkdir -p "$fx/res/values"; cp "$FRAMEWORK_EXTRAS" "$fx/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fx/AndroidManifest.xml"
  "$AAPT2" compile --dir "$fx/res" -o "$fx/res.zip"
  "$AAPT2" link -I "$FRAMEWORK_RES" --manifest "$fx/AndroidManifest.xml" -o "$fx.apk" "$fx/res.zip"
fi
assets=(); [ -d "${ASSETS_DIR:-/nonexistent}" ] && assets=(-A "$ASSETS_DIR")
rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR"
"$AAPT2" link -I "$FRAMEWORK_RES" -I "$fx.apk" --manifest "$MANIFEST" --auto-add-overlay \
  --java "$GEN_DIR" ${EXTRA_PACKAGES:+--extra-packages "$EXTRA_PACKAGES"} --output-text-symbols "$BUILD_DIR/aapt/R.txt" \
  "${assets[@]}" -o "$BUILD_DIR/aapt/resources.ap_" "${overlays[@]}" -R "$BUILD_DIR/aapt/app-res.zip"

# 4. an R class per AAR package, with only that AAR's symbols and the app's final ids
for a in "${MAIN[@]}"; do
  d="$BUILD_DIR/aar/$(name_of "$a")"; [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ ! -f "$GEN_DIR/${pkg//.//}/R.java" ] || continue
  mkdir -p "$GEN_DIR/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { want[$2 "|" $3] = 1; next }
    ($2 "|" $3) in want { line[++n] = $0 }
    END {
      print "package " pkg ";\npublic final class R {"
      cur = ""
      for (i = 1; i <= n; i++) {
        split(line[i], f, " "); t = f[2]; nm = f[3]
        if (t != cur) { if (cur != "") print "  }"; print "  public static final class " t " {"; cur = t }
        v = substr(line[i], index(line[i], f[4]))
        print "    public static final " f[1] " " nm " = " v ";"
      }
      if (cur != "") print "  }"
      print "}"
    }' "$d/R.txt" "$BUILD_DIR/aapt/R.txt" > "$GEN_DIR/${pkg//.//}/R.java"
done
echo "build-resources: ${#MAIN[@]} main AARs, $(wc -l < "$BUILD_DIR/src-in.txt") sources in, $(wc -l < "$BUILD_DIR/src-excludes.txt") left out"
