#!/usr/bin/env bash
# Starts the app with its stand-ins: the story server and the SMTP server on 127.0.0.1, then the
# app under Robolectric (stubs/server/standin/Launcher.java), which prints what the story list
# shows. Run it after the README's build.
set -e
cd "$(dirname "$0")/.."
gson=$(mvn -q dependency:build-classpath -Dmdep.outputFile=/dev/stdout -Dmdep.includeArtifactIds=gson)
java -cp "$gson" stubs/server/standin/StoryServer.java stubs/stories/stories.json 8089 &
story=$!
java stubs/server/standin/SmtpServer.java 2525 &
smtp=$!
trap 'kill $story $smtp' EXIT
sleep 3
mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dapp.jvm.args="-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089 -Dmail.smtp.host=127.0.0.1 -Dmail.smtp.port=2525"
