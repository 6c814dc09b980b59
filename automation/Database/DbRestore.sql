-- Restore of the database qa from the backup file in the restore folder (db.properties
-- *_DbRestoreFiles), read by the mysql client's source command.
CREATE DATABASE IF NOT EXISTS qa;
USE qa;
source automation/Database/Restore/qa.sql
