/*
 * Builder that keeps a ByteBufferAccess and makes a new GBRLinkBbImpl from it on each buildGBRLink
 * call; fetchResult returns the most recent one, or null before the first build.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrlink;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrlink.GBRLinkBuilder;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

public class GBRLinkBuilderBbImpl implements GBRLinkBuilder{

	private GBRLinkBbImpl GbrlinkObj=null;
	private ByteBufferAccess mByteBufferAccess;
	public GBRLinkBuilderBbImpl(ByteBufferAccess dataAccess){
		mByteBufferAccess=dataAccess;
	}
	
	public IMetaDataObject fetchResult() {
		return GbrlinkObj;
	}

	public IGBRLink buildGBRLink() {
		GbrlinkObj=new GBRLinkBbImpl(mByteBufferAccess);
		return GbrlinkObj;
	}

}
