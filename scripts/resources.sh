#!/usr/bin/env bash
# The resource pipeline, run by Maven in generate-sources (see pom.xml):
#  1. takes classes.jar, libs/*.jar, res/ and AndroidManifest.xml out of every AAR that Maven copied to
#     target/aars/<scope>/, and puts the classes on the class path (target/classes, or target/test-classes
#     for test-scope AARs);
#  2. compiles the AARs' res/ and src/main/res with Debian's aapt2 and links them against framework-res.apk,
#     with stable ids derived from the hand-kept R.java, the assets, and the R classes of every AAR package;
#  3. fails when the linked table gives any resource of R.java another id;
#  4. points Robolectric at the linked package (com/android/tools/test_config.properties).
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
R_JAVA=$BASE/src/main/java/app/hdb/jakojast/R.java
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt2 >/dev/null || { echo "aapt2 is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES is missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/aar" "$T/aapt" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# 1. AARs
packages=()
overlays=()
for scope_dir in "$T"/aars/*/; do
  scope=$(basename "$scope_dir")
  dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$T/aar/$name
    if [ ! -f "$out/.done" ]; then
      rm -rf "$out"; mkdir -p "$out"
      (cd "$out" && jar xf "$aar")
      for j in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$j")
      done
      rm -rf "$dest/META-INF/MANIFEST.MF"
      touch "$out/.done"
    fi
    [ "$scope" = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
      if [ ! -f "$T/aapt/$name.zip" ]; then
        aapt2 compile --dir "$out/res" -o "$T/aapt/$name.zip"
      fi
      overlays+=(-R "$T/aapt/$name.zip")
    fi
  done
done

# 2. Stable ids from R.java ("Theme_JaKojast" in R.java is the style "Theme.JaKojast").
awk '
  /public static final class [a-z]+ *\{/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1); next }
  type != "styleable" && /public static final int [A-Za-z0-9_]+ *= *0x/ {
    name = $5; value = $7; sub(/;.*/, "", value)
    if (type == "style") gsub(/_/, ".", name)
    print "app.hdb.jakojast:" type "/" name " = " value
  }' "$R_JAVA" > "$T/aapt/stable-ids.txt"

normalize() {  # "type name value" lines; values as lowercase hex without 0x and leading zeros
  awk '
    function hex(v) { v = tolower(v); if (v ~ /^0x/) { sub(/^0x0*/, "", v) } else { v = sprintf("%x", v) } return v == "" ? "0" : v }
    FILENAME ~ /R\.txt$/ {
      if ($1 == "int[]") { s = ""; for (i = 5; i < NF; i++) { v = $i; sub(/,/, "", v); s = s (s == "" ? "" : ",") hex(v) } print $2, $3 "[]", s }
      else print $2, $3, hex($4)
      next
    }
    /public static final class [a-z]+ *\{/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1); next }
    /public static final int\[\]/ { arr = $5; s = ""; collecting = 1; next }
    collecting {
      if ($0 ~ /\}/) { print type, arr "[]", s; collecting = 0; next }
      for (i = 1; i <= NF; i++) { v = $i; gsub(/,/, "", v); if (v != "") s = s (s == "" ? "" : ",") hex(v) }
      next
    }
    /public static final int [A-Za-z0-9_]+ *= *0x/ { v = $7; sub(/;.*/, "", v); print type, $5, hex(v) }
  ' "$1"
}
# A type keeps R.java's type id only through a resource of that type in the table, and the app has none of
# R.java's names of some types (anims, say). So for each type one library resource is pinned to a free id of
# R.java's type, and every type lands where R.java puts it.
normalize "$R_JAVA" > "$T/aapt/r-java.txt"
cat "$T"/aar/*/R.txt 2>/dev/null | awk '
  NR == FNR { used[$1 " " substr($3, 3)] = 1; inrjava[$1 " " $2] = 1; if (!($1 in tid)) tid[$1] = substr($3, 3, 2); next }
  $1 == "int" && ($2 in tid) && $2 != "style" && $2 != "styleable" && !(($2 " " $3) in inrjava) && !($2 in pinned) {
    for (e = 0; used[$2 " " tid[$2] sprintf("%04x", e)]; e++) ;
    printf "app.hdb.jakojast:%s/%s = 0x7f%s%04x\n", $2, $3, tid[$2], e; pinned[$2] = 1
  }' "$T/aapt/r-java.txt" - >> "$T/aapt/stable-ids.txt"

rm -f "$T/aapt/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$T/aapt/app.zip"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/app.ap_" -I "$FRAMEWORK_RES" --manifest "$MANIFEST" --auto-add-overlay \
  "${overlays[@]}" -R "$T/aapt/app.zip" "${assets[@]}" \
  --stable-ids "$T/aapt/stable-ids.txt" \
  --java "$T/generated-sources/r" --extra-packages "$extra" \
  --output-text-symbols "$T/aapt/R.txt"
# The hand-kept R.java stays the app's R.
rm -f "$T/generated-sources/r/app/hdb/jakojast/R.java"

# 3. Every resource of R.java that the table holds must have R.java's id.
normalize "$T/aapt/R.txt" > "$T/aapt/r-linked.txt"
awk '
  NR == FNR { linked[$1 " " $2] = $3; next }
  { key = $1 " " $2
    if (!(key in linked)) { missing++; next }
    if (linked[key] != $3) { print "resource " key ": R.java gives " $3 ", the linked table gives " linked[key]; bad++ }
  }
  END {
    if (missing) print missing " resources of R.java are not in the table (nothing uses them yet)" > "/dev/stderr"
    exit bad ? 1 : 0
  }' "$T/aapt/r-linked.txt" "$T/aapt/r-java.txt" || { echo "resource ids differ from R.java" >&2; exit 1; }
# and each type must keep one type id of its own (a stable id of R.java with another type's byte would mix them).
awk '
  $1 != "styleable" { t = substr($3, 3, 2); if (!(($1 " " t) in seen)) { seen[$1 " " t] = 1; n[$1]++; owner[t] = owner[t] " " $1; m[t]++ } }
  END { for (k in n) if (n[k] > 1) { print "type " k " spans several type ids"; bad = 1 }
        for (t in m) if (m[t] > 1) { print "type id " t " holds the types" owner[t]; bad = 1 }
        exit bad }' "$T/aapt/r-linked.txt" || { echo "resource type ids are mixed up" >&2; exit 1; }

# 4. Robolectric reads the linked package.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=app.hdb.jakojast
EOF
