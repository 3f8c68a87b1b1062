#!/bin/bash
# Generic fixes so that aapt1 (Debian aapt v0.2) accepts library resources written for aapt2.
# Usage: aapt1-compat.sh <ids-out-dir> <app-res-dir> <lib-res-dir>...
# The lib res dirs are edited in place (they are unpacked copies); the app res dir is only read.
set -euo pipefail
IDS_OUT="$1"; APP_RES="$2"; shift 2
if [ $# -gt 0 ]; then
  # 1. <id name="x"/> shorthand (lifecycle 2.3, savedstate 1.1) -> <item type="id" name="x"/>
  # 2. android:* attr re-declared WITH a format inside <declare-styleable> (constraintlayout 2.x)
  #    -> "Attribute android:X has already been defined": drop the format
  find "$@" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s{<id(\s[^>]*?)/>}{<item type="id"$1/>}g;
    s{<id(\s[^>]*?)>\s*</id>}{<item type="id"$1/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]*)"\s*/>}{<attr name="$1"/>}g;
    s{<attr\s+name="(android:[^"]*)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
  ' {} +
fi
# 3. aapt1 cannot resolve @id/x used above the @+id/x that defines it in the same file
#    (material 1.4 time picker layouts): declare every @+id/ name in a values file of its own
mkdir -p "$IDS_OUT/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@\+id/[A-Za-z0-9_]+"' "$APP_RES" "$@" --include='*.xml' \
    | sed -E 's/"@\+id\/([A-Za-z0-9_]+)"/\1/' | sort -u | sed 's/.*/    <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$IDS_OUT/values/aapt1_ids.xml"
