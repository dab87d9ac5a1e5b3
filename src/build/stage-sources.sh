#!/usr/bin/env bash
# The staged build: copy src/main/java into <staged dir>, leaving out what src/build/not-built.txt
# names (one path relative to src/main/java per line, a trailing / for a whole folder, # comments).
# Usage: stage-sources.sh <basedir> <staged dir>
set -euo pipefail
base=$1; out=$2
rm -rf "$out"; mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/src/build/not-built.txt" | grep -v '^$' | while IFS= read -r p; do
  rm -rf "${out:?}/$p"
done
echo "staged: $(find "$out" -name '*.kt' | wc -l) .kt, $(find "$out" -name '*.java' | wc -l) .java"
