#!/bin/bash
# Run by Maven: unpacks the AARs' classes into target/classes, compiles all resources with
# Debian's aapt into target/resources.apk and R for each package.
set -e
cd target
mkdir -p r classes ex
res= pkgs=
for aar in aar/*.aar; do
  dir=ex/$(basename $aar .aar)
  unzip -qo $aar -d $dir
  unzip -qo $dir/classes.jar -d classes
  [ -d $dir/res ] || continue
  # aapt1 reads an older form of XML
  find $dir/res -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/; s/(<attr) format="[^"]*"( name="android:)/\1\2/g; s/(name="android:[^"]*") format="[^"]*"/\1/g; s/"@id\//"@+id\//g' {} +
  res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -nE 's/.*package="([^"]+)".*/\1/p' $dir/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.apk --extra-packages ${pkgs#:}
javac -nowarn -d classes $(find r -name R.java)
