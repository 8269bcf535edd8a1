#!/usr/bin/env bash
# Lays out the sources this build compiles: src/main/java and every stubs/<name>/ folder but stubs/server
# (a program of its own).
# usage: app-sources.sh BASEDIR OUT_DIR
set -euo pipefail
basedir=$1
out=$2
rm -rf "$out" && mkdir -p "$out"
cd "$basedir"
for root in src/main/java stubs/*/; do
  root=${root%/}
  [ -d "$root" ] && [ "$root" != stubs/server ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's#^\./##' | while IFS= read -r f; do
    mkdir -p "$out/$(dirname "$f")"
    cp "$root/$f" "$out/$f"
  done
done
