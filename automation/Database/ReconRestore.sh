#!/bin/sh
# Restores the blank database qa (ReconBlank.sql) into the local MariaDB server; run by
# DBBackupAndRestore as config.properties Database_Directory + Db_Restore_Recon.
mysql --host=127.0.0.1 --user=qa --password=qa <"$(dirname "$0")/ReconBlank.sql"
