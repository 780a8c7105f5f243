/*
 * Builds an ASVRDetailBbImpl on buffer space taken from the ByteBufferAccess given at
 * construction, then keeps that object so fetchResult can return it.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.fda.ASVRDetailBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

public	 class ASVRDetailBuilderBbImpl implements ASVRDetailBuilder
{
	
	private ASVRDetailBbImpl asvrDetailObj;
	private ByteBufferAccess bufferAccess;
	
	ASVRDetailBuilderBbImpl(ByteBufferAccess dataBufferAccess)
	{
		bufferAccess = dataBufferAccess;
	}
	
	public IASVRDetail buildASVRDetail()
	{
		asvrDetailObj = new ASVRDetailBbImpl(bufferAccess);
		return asvrDetailObj;
	}

	/**
	 * Returns null until buildASVRDetail has run; each build call replaces the held object with a
	 * newly allocated one.
	 */
	public IMetaDataObject fetchResult()
	{
		return asvrDetailObj;
	}
	
}
