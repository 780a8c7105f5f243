/*
 * Creates POTEXTBbImpl objects for the factory. buildIPOTEXT builds a buffer-backed copy sized
 * from the given IPOTEXT and keeps it, and fetchResult returns the last object built, or null if
 * buildIPOTEXT has not been called yet.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.POTEXTBuilder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

class POTEXTBuilderBbImpl implements POTEXTBuilder
{

	private POTEXTBbImpl mPOTEXT;

	private ByteBufferAccess mByteBufferAccess;

	public POTEXTBuilderBbImpl(ByteBufferAccess byteAccess)
	{
		mByteBufferAccess = byteAccess;
	}


	public IPOTEXT buildIPOTEXT(IPOTEXT i)
	{
		mPOTEXT = new POTEXTBbImpl(mByteBufferAccess, i);

		return mPOTEXT;
	}



	public IMetaDataObject fetchResult()
	{
		return mPOTEXT;
	}

}
