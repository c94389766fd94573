#!/usr/bin/env bash
# Run by pom.xml in generate-sources. Maven can't resolve the androidx graph nor put an AAR on a
# class path, so this copies the libraries of libraries-main.txt and libraries-test.txt, unzips
# their classes into target/classes and target/test-classes, links the app's resources with
# theirs into target/resources.ap_ (read by Robolectric) and compiles their R classes.
set -euo pipefail
shopt -s nullglob
t=target
for scope in main test; do
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>libs</groupId><artifactId>libs</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v type; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$type</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < libraries-$scope.txt
    echo '</dependencies></project>'; } > $t/libraries-$scope.xml
  mvn -q -B -f $t/libraries-$scope.xml dependency:copy-dependencies -DoutputDirectory=libraries-$scope
  out=$t/classes; [ $scope = test ] && out=$t/test-classes; mkdir -p $out
  for f in $t/libraries-$scope/*; do
    jars=($f)
    if [[ $f == *.aar ]]; then
      d=$t/aar-$scope/$(basename $f .aar)
      mkdir -p $d && unzip -qo $f -d $d
      jars=($d/classes.jar $d/libs/*.jar)
    fi
    for j in "${jars[@]}"; do unzip -qo $j -d $out; done
  done
done

# aapt v1 reads no <id name="x"/> and its framework (API 29) has no android:lStar.
res=() packages=()
for d in $t/aar-main/*; do
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  [ -d $d/res ] || continue
  sed -i -E 's|<id name="([^"]+)" */>|<item name="\1" type="id"/>|g; /<attr name="android:lStar"/d' $(find $d/res -name '*.xml')
  res+=(-S $d/res)
done
mkdir -p $t/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r --extra-packages $(IFS=:; echo "${packages[*]}") \
  -F $t/resources.ap_
# The app's own R is the committed one.
javac -nowarn -d $t/classes $(find $t/r -name R.java ! -path '*/com/drasatec/mathgame/*')
