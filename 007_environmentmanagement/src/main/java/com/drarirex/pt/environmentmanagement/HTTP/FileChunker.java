package com.drarirex.pt.environmentmanagement.HTTP;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.DirectoryUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Breaks a file into smaller chunks for http transmission.
 */
class FileChunker {
	public String _fully_qualified_source_file = null;
	public String _outputDir = null;
	public int  _iTotalNumberOfChunks;
	public int _iChunkSize ;
	public String _justFileName = null;

	public FileChunker(String fully_qualified_source_file,String outputDir,int iChunkSize) throws BaseEMFException {
		_fully_qualified_source_file = fully_qualified_source_file;
		_outputDir = outputDir;
		_iTotalNumberOfChunks = 0;
		_iChunkSize = iChunkSize;
		chunkIt();
	}


	private void chunkIt() throws BaseEMFException {

		File f = new File(_fully_qualified_source_file);
		// Returning here leaves _justFileName null and the chunk count at 0.
		if (f.isDirectory() && f.exists()) {
			//cowardly refuse to process directories
			return;
		}

		_justFileName = f.getName();
		// A missing file reports length 0 here, but opening it below throws FileNotFoundException,
		// which is rethrown as BaseEMFException.
		long iFileSize = f.length();

		System.out.println("**************************************************");
		System.out.println("Preparing file "+_justFileName+" for upload");
		System.out.println("**************************************************");

		// randomly access the file and copy it into numbered chunk files.
		try {
			RandomAccessFile raf = new RandomAccessFile(_fully_qualified_source_file,"r");

			if (raf != null) {
				int iNumberOfIterations = 0;
				int iTotalBytesRead  = 0;
				// For example, a 2500-byte file with a chunk size of 1000 reads 1000, 1000 and
				// then 500 bytes, giving chunks 1, 2 and 3.
				while (iTotalBytesRead<iFileSize) {
					iNumberOfIterations++;


					String chunk_file_dir_path = _outputDir+File.separator+_justFileName;
					File chunk_file_dir = new File(chunk_file_dir_path);
					// first chunk?  if so clean the directory out.
					if (iNumberOfIterations==1 && chunk_file_dir.exists()) {
						// Clearing the directory only before the first chunk removes leftover
						// higher-numbered chunks from an earlier run of the same file name.
						DirectoryUtils.deleteDirectoryAndAllFilesInIt(chunk_file_dir_path);
					}

					chunk_file_dir.mkdirs();
					// create the next chunk file.
					String chunk_file = chunk_file_dir_path+File.separator+new Integer(iNumberOfIterations).toString();
					FileOutputStream outputfilestream = new FileOutputStream(chunk_file);
					byte[] input_array = new byte[_iChunkSize];

					// Seeks to the count of bytes already copied, so each chunk starts exactly
					// where the previous one ended.
					raf.seek(iTotalBytesRead);

					int iBytesRead = raf.read(input_array);
					// A read may return fewer bytes than the buffer holds, so only the returned
					// count is written and added to the running total.
					iTotalBytesRead += iBytesRead;
					outputfilestream.write(input_array,0,iBytesRead);
					outputfilestream.flush();
					outputfilestream.close();

					System.out.println("   Chunk " + iNumberOfIterations + " created successfully");
				}
				raf.close();
				// The count is published only after every chunk file has been written.
				_iTotalNumberOfChunks = iNumberOfIterations;
			}
		}
		catch (FileNotFoundException e) {
			throw new BaseEMFException("File not found while chunking " + _fully_qualified_source_file, e);
		}
		catch (IOException e) {
			throw new BaseEMFException("IO Exception while chunking " + _fully_qualified_source_file, e);
		}
	}

	public int getNumberOfChunks() {
		return _iTotalNumberOfChunks;
	}

	/**
	 * Only builds the path and does not check that the file exists, so a number outside
	 * 1..getNumberOfChunks names a file that is absent.
	 */
	public File getThisFileChunk(int iChunkNumber) {
		return new File(_outputDir + File.separator + _justFileName +
				File.separator + new Integer(iChunkNumber).toString());
	}

}
