#!/bin/sh
# The scheduled task's program (scheduler.properties TaskLocation): runs the headless entry
# GenericController.main with the shipped configuration automation/Config, from the repository root.
cd "$(dirname "$0")/.." || exit 1
PATH="$PWD/stubs/bin:$PATH" exec mvn -q -B compile exec:java@scheduled
