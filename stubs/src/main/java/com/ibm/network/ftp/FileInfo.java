/*
 * Stand-in for the IBM FTP toolkit's directory-entry record (com.ibm.network.ftp.FileInfo), which
 * can't be had: it holds the name, date, time, size and file flag of one remote listing entry.
 */
package com.ibm.network.ftp;

public class FileInfo {
	private String name;
	private String date;
	private String time;
	private String size;
	private boolean file;

	public void setName(String name) { this.name = name; }
	public void setDate(String date) { this.date = date; }
	public void setTime(String time) { this.time = time; }
	public void setSize(String size) { this.size = size; }
	public void setFile(boolean file) { this.file = file; }
	public String toString() { return (file ? "" : "d ") + name + " " + size + " " + date + " " + time; }
}
