-- Encrypts the passwords of the application users still held as plain text (one-way, SHA-256).
UPDATE qa.app_user SET password = SHA2(password, 256) WHERE CHAR_LENGTH(password) < 64;
