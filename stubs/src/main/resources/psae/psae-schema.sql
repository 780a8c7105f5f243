-- Tables that the psae stand-in reads for its SFMAINT program: the environment of the database
-- (one row, one column per value), its installed languages and its maintenance log.
create schema if not exists psae;
create table if not exists psae.environment (
  guid varchar(36), shortname varchar(8), longname varchar(30), systemtype varchar(3),
  maintlogvalid varchar(1), product_category varchar(30), version varchar(20),
  ptpatchlevel varchar(5), license_code varchar(31), license_group varchar(2), unicode varchar(1),
  ownerid varchar(8), toolsrel varchar(10));
create table if not exists psae.language (language_cd varchar(3));
create table if not exists psae.maintenance_log (updateid varchar(30), fixoprid varchar(30), maintlogtype varchar(1));
