/*
 * Deletes a directory tree when passed to Files.walkFileTree. Each file is removed as it is
 * visited, and each directory only after its contents, so directories are already empty when they
 * are deleted.
 */
package com.drarirex.pt.integrationgateway.common;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public class DirectoryCleaner extends SimpleFileVisitor<Path>{
	 @Override
	 public FileVisitResult visitFile(Path _path, BasicFileAttributes _bfa) throws IOException {
		 Files.deleteIfExists(_path);
		 return FileVisitResult.CONTINUE;
	 }

	 @Override
	 public FileVisitResult postVisitDirectory(Path _path, IOException io) throws IOException {
		 // A directory whose listing failed is left in place; deleteIfExists also tolerates paths
		 // that are already gone.
		 if (io == null) 
			 Files.deleteIfExists(_path);
		 return FileVisitResult.CONTINUE;
	 }
}
