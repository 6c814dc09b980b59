-- Restore of the database qa from the backup file in the restore folder (db.properties
-- *_DbRestoreFiles), read by the mysql client's source command; the database is dropped and made
-- again first, so the restore replaces it as SQL Server's does.
DROP DATABASE IF EXISTS qa;
CREATE DATABASE qa;
USE qa;
source automation/Database/Restore/qa.sql
