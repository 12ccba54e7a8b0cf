#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin): compiles the stand-in for the native library
# "cypher" (stubs/cypher/cypher.c) into target/native/libcypher.so, which the tests find through
# -Djava.library.path. JAVA_HOME is Maven's ${java.home} (a JDK 8 gives its jre/ directory).
set -euo pipefail

BASEDIR=${BASEDIR:?}
BUILD_DIR=${BUILD_DIR:?}
CC=${CC:-gcc}

include=
for d in "${JAVA_HOME:-}/include" "${JAVA_HOME:-}/../include"; do
  [ -f "$d/jni.h" ] && { include=$d; break; }
done
if [ -z "$include" ] && command -v javac >/dev/null; then
  d=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")/include
  [ -f "$d/jni.h" ] && include=$d
fi
[ -n "$include" ] || { echo "native.sh: jni.h not found under JAVA_HOME=${JAVA_HOME:-} (a JDK is needed)" >&2; exit 1; }
command -v "$CC" >/dev/null || { echo "native.sh: '$CC' not found: apt-get install -y gcc" >&2; exit 1; }

mkdir -p "$BUILD_DIR/native"
"$CC" -shared -fPIC -O2 -Wall -I"$include" -I"$include/linux" \
  -o "$BUILD_DIR/native/libcypher.so" "$BASEDIR/stubs/cypher/cypher.c"
echo "native.sh: $BUILD_DIR/native/libcypher.so"
