#!/bin/bash
# Unpacks each AAR that copy-dependencies put in target/aar-files into target/aar/<artifact>/
# (classes.jar, libs/, res/, assets/, AndroidManifest.xml), then merges every classes.jar (but androidx.test's monitor) into
# target/classes, so that this module's jar holds the libraries' classes.
set -e
cd "$(dirname "$0")/target"
mkdir -p aar classes
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  [ -d "aar/$name" ] && continue
  mkdir -p "aar/$name"
  (cd "aar/$name" && unzip -q -o "../../$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true)
done
for j in aar/*/classes.jar aar/*/libs/*.jar; do
  [ -f "$j" ] || continue
  case "$j" in aar/monitor/*) continue ;; esac   # test only: build/app puts it on the test class path
  unzip -q -n "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*' -d classes
done
