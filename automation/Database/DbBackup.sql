-- Backup of the database qa into the backup folder (db.properties *_DbBackupFiles) as one file,
-- qa.sql, written by mysqldump through the mysql client's system command.
system mysqldump --host=127.0.0.1 --user=qa --password=qa --result-file=automation/Database/Backup/qa.sql qa
