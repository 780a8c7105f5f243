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
-- The specs stored as XML: one table per spec type, its key columns, the OMW flags and XMLDOC, the
-- spec's XML deflated without the zlib header.
CREATE TABLE IF NOT EXISTS svrhdr (obnm VARCHAR(32), omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10),
  omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS svrdtl (obnm VARCHAR(32), fmnm VARCHAR(32), omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10),
  omwl VARCHAR(10), omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS busview (obnm VARCHAR(32), omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10),
  omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS busfunc (fnnm VARCHAR(64), obnm VARCHAR(32), omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10),
  omwl VARCHAR(10), omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS gbrspec (evsk VARCHAR(64), omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10),
  omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS gbrlink (prdtyp INTEGER, obnm VARCHAR(32), vers VARCHAR(32), fmnm VARCHAR(32), ctrlid BIGINT,
  wevent BIGINT, omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10), omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS smrttmpl (obnm VARCHAR(32), nmname VARCHAR(32), omwv VARCHAR(10), omwm VARCHAR(10),
  omwo VARCHAR(10), omwl VARCHAR(10), omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS dstmpl (obnm VARCHAR(32), omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10),
  omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS fdaspec (obnm VARCHAR(32), rcrdtp INTEGER, fmnm VARCHAR(32), gncid2 BIGINT, wevent BIGINT,
  gncid3 BIGINT, omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10), omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS fdatext (obnm VARCHAR(32), textid BIGINT, lngp VARCHAR(2), omwv VARCHAR(10), omwm VARCHAR(10),
  omwo VARCHAR(10), omwl VARCHAR(10), omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS rdaspec (obnm VARCHAR(32), vers VARCHAR(32), rcrdtp INTEGER, gncid1 BIGINT, gncid2 BIGINT,
  wevent BIGINT, gncid3 BIGINT, omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10), omwf VARCHAR(10),
  xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS rdatext (obnm VARCHAR(32), vers VARCHAR(32), textid BIGINT, lngp VARCHAR(2), sy VARCHAR(4),
  omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10), omwf VARCHAR(10), xmldoc BYTEA);
CREATE TABLE IF NOT EXISTS manifest (fmat VARCHAR(64), omwv VARCHAR(10), omwm VARCHAR(10), omwo VARCHAR(10), omwl VARCHAR(10),
  omwf VARCHAR(10), xmldoc BYTEA);
