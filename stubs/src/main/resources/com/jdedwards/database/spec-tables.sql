-- Part of the stand-in for the ERP host database (com.jdedwards.database): the tables that the
-- object librarian, data dictionary and spec lookups read. Column names are the field aliases.
CREATE TABLE IF NOT EXISTS f9860 (obnm VARCHAR(10) PRIMARY KEY, md VARCHAR(60), sy VARCHAR(4), funu VARCHAR(4),
  funo VARCHAR(4), pfx VARCHAR(4));
CREATE TABLE IF NOT EXISTS f9862 (fctn VARCHAR(32) PRIMARY KEY, md VARCHAR(60), buf1 VARCHAR(10), buf2 VARCHAR(10));
CREATE TABLE IF NOT EXISTS f9210 (dtai VARCHAR(10) PRIMARY KEY, evdt INTEGER, dtas INTEGER, cdec INTEGER, cdsd INTEGER);
CREATE TABLE IF NOT EXISTS ddtabl (obnm VARCHAR(10) PRIMARY KEY, md VARCHAR(60), funo VARCHAR(4), sy VARCHAR(4),
  pfx VARCHAR(4));
CREATE TABLE IF NOT EXISTS ddclmn (obnm VARCHAR(10), obnd VARCHAR(10), clmn VARCHAR(32), pseq INTEGER,
  PRIMARY KEY (obnm, obnd));
CREATE TABLE IF NOT EXISTS ddkeyh (obnm VARCHAR(10), inid BIGINT, idsc VARCHAR(60), prim VARCHAR(1), uniq VARCHAR(1),
  PRIMARY KEY (obnm, inid));
CREATE TABLE IF NOT EXISTS ddkeyd (obnm VARCHAR(10), inid BIGINT, cmpi INTEGER, obnd VARCHAR(10), ordb VARCHAR(1),
  PRIMARY KEY (obnm, inid, obnd));
CREATE TABLE IF NOT EXISTS potext (obnm VARCHAR(10), potp INTEGER, itnum INTEGER, sqnum INTEGER, lngp VARCHAR(2),
  usr VARCHAR(10), updt BIGINT, ptxt VARCHAR(256), glov VARCHAR(10), topn BIGINT, thfn VARCHAR(32), potx TEXT,
  PRIMARY KEY (obnm, potp, itnum, sqnum, lngp));
