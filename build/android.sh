#!/usr/bin/env bash
# The Android steps that Maven has no plugin for, run by pom.xml:
#   resources  unpacks the AARs (classes onto the class path, resources to Debian's aapt), compiles the
#              app's and the libraries' resources and writes the libraries' R classes
#   keystore   makes the TLS key store of the stand-in backend and a trust store holding its certificate
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
case "$1" in
resources)
    rm -rf $t/aar $t/generated-sources/r
    mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes
    res=() packages=()
    for f in $t/aars/*.aar $t/test-aars/*.aar; do
        d=$t/aar/$(basename "$f" .aar)
        unzip -qo "$f" -d "$d"
        case "$f" in $t/test-aars/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$out"
        done
        if [ -d "$d/res" ] && [ "$out" = $t/classes ]; then
            # What aapt v1 cannot read: <id> tags, format on android: attrs, @id/ before a definition
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
            res+=(-S "$d/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
    # The app keeps its own R class
    rm $t/generated-sources/r/com/lorvalor/app/R.java
    ;;
keystore)
    d=$t/stub
    [ -f $d/truststore.p12 ] && exit 0
    mkdir -p $d
    keytool -genkeypair -alias stations -keyalg RSA -keysize 2048 -dname CN=stations.example \
        -ext SAN=dns:stations.example -validity 3650 -storetype PKCS12 -keystore $d/keystore.p12 -storepass changeit
    keytool -exportcert -alias stations -keystore $d/keystore.p12 -storepass changeit -file $d/stations.cer
    keytool -importcert -noprompt -alias stations -file $d/stations.cer -storetype PKCS12 \
        -keystore $d/truststore.p12 -storepass changeit
    ;;
esac
