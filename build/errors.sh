#!/bin/bash
# usage: errs.sh LOG PREFIX...  -> compile errors (with their detail lines) for source files under the prefixes
log=$1; shift
pat=$(printf '|%s' "$@"); pat=${pat:1}
sed -n '1,/^\[ERROR\] Failed to execute goal/p' "$log" | awk -v pat="$pat" '
/^(\[0m)*\[ERROR\] \// { keep = ($0 ~ ("sources/(" pat ")")); if (keep) { sub(/.*\/sources\//, ""); print }; next }
/^(\[0m)*\[ERROR\] / { keep = 0; next }
/^e: / { keep = 0 }
{ if (keep) print "    " $0 }'
