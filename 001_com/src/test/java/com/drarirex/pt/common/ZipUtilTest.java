/*
 * Round-trips a folder tree through the ZipUtil command line. -add -recurse -path stores it in a
 * zip, and -extract unpacks it under another folder.
 */
package com.drarirex.pt.common;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void addsAFolderRecursivelyAndExtractsIt() throws Exception {
    File src = tmp.newFolder("src"), dest = tmp.newFolder("dest"), zip = new File(tmp.getRoot(), "a.zip");
    new File(src, "sub").mkdir();
    Files.writeString(new File(src, "a.txt").toPath(), "one");
    Files.writeString(new File(src, "sub/b.txt").toPath(), "two");
    // -recurse also takes in sub/b.txt, and -path keeps the source's full path in each entry name.
    ZipUtil.main(new String[] {"-add", "-recurse", "-path", zip.getPath(), src.getPath()});
    ZipUtil.main(new String[] {"-extract", zip.getPath(), dest.getPath()});
    // Entry names use '/' separators, so a source at /t/src extracts to dest/t/src/a.txt and
    // dest/t/src/sub/b.txt. Replacing the separator makes the expected path the same on every
    // platform.
    String rel = src.getPath().replace(File.separatorChar, '/');
    assertEquals("one", Files.readString(new File(dest, rel + "/a.txt").toPath()));
    assertEquals("two", Files.readString(new File(dest, rel + "/sub/b.txt").toPath()));
  }
}
