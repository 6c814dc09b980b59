-- The blank database qa that the database run options back up and restore (db.properties): its
-- tables and no rows. Loaded by ReconRestore.sh.
DROP DATABASE IF EXISTS qa;
CREATE DATABASE qa;
USE qa;
CREATE TABLE trade (id INT PRIMARY KEY, security VARCHAR(40) NOT NULL, quantity INT NOT NULL);
CREATE TABLE app_user (name VARCHAR(40) PRIMARY KEY, password VARCHAR(64) NOT NULL);
