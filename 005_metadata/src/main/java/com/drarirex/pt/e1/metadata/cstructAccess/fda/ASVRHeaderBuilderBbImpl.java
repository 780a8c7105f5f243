/*
 * Builds an ASVRHeaderBbImpl on buffer space taken from the ByteBufferAccess given at
 * construction, then keeps that object so fetchResult can return it.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.fda.ASVRHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

public	 class ASVRHeaderBuilderBbImpl implements ASVRHeaderBuilder
{
	
	private ASVRHeaderBbImpl asvrHeaderObj;
	private ByteBufferAccess bufferAccess;
	
	ASVRHeaderBuilderBbImpl(ByteBufferAccess dataBufferAccess)
	{
		bufferAccess = dataBufferAccess;
	}

	public IASVRHeader buildASVRHeader()
	{
		asvrHeaderObj = new ASVRHeaderBbImpl(bufferAccess);
		return asvrHeaderObj;
	}

	/**
	 * Returns null until buildASVRHeader has run; each build call replaces the held object with a
	 * newly allocated one.
	 */
	public IMetaDataObject fetchResult()
	{
		return asvrHeaderObj;
	}

}
