/*
 * Builds FDA control records through a static table, indexed by control type, that maps each type
 * to a builder. Edit and UDC edit share an edit builder, grid and PC a grid builder, and both
 * subform proxy kinds a proxy builder. Every other slot gets one shared instance of this general
 * builder, whose buildFDARecord creates an FDAControlCbImpl.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

public class FDAControlBuilderCbImpl extends FDARecordBuilder
{
	/**
	 * Sized by the control count, so each getArrayIndex value used below must be under it or class
	 * initialization fails.
	 */
	private static FDARecordBuilder[] controlMap = 
		new FDARecordBuilder[IFDAControl.FDAControlTypes.getNumberOfControls()];

	// static initializer
	static
	{
		// initialize the control mapping
		controlMap[IFDAControl.FDAControlTypes.EDIT.getArrayIndex()] = 
			new FDAEditControlBuilderCbImpl();
        
        controlMap[IFDAControl.FDAControlTypes.UDCEDIT.getArrayIndex()] = 
            new FDAEditControlBuilderCbImpl();
		
		controlMap[IFDAControl.FDAControlTypes.GRID.getArrayIndex()] = 
			new FDAGridControlBuilderCbImpl();

		controlMap[IFDAControl.FDAControlTypes.PC.getArrayIndex()] = 
			new FDAGridControlBuilderCbImpl();

		controlMap[IFDAControl.FDAControlTypes.HYPERBUTTON.getArrayIndex()] = 
			new FDAHyperButtonControlBuilderCbImpl();

		controlMap[IFDAControl.FDAControlTypes.SUBFORMPROXYEMBEDDED.getArrayIndex()] = 
			new FDASubFormProxyBuilderCbImpl();

		controlMap[IFDAControl.FDAControlTypes.SUBFORMPROXYALIAS.getArrayIndex()] = 
			new FDASubFormProxyBuilderCbImpl();

		// initialize the "default" builders with the general builder type
		FDARecordBuilder generalBuilder = new FDAControlBuilderCbImpl();
		int numberOfControls = IFDAControl.FDAControlTypes.getNumberOfControls();
		// Runs after the specific entries, so it fills only the slots still null.
		for(int index = 0; index < numberOfControls; ++index)
		{
			if(controlMap[index] == null)
			{
				controlMap[index] = generalBuilder;
			}
		}

	}


	public IFDARecord buildFDARecord()
	{
		// Registers a fresh control record with the base builder before fetchResult is called.
		setFDARecord(new FDAControlCbImpl());
		
		return fetchResult();
	}

	private IFDAControl getFDAControl()
	{
		return (IFDAControl)fetchResult();
	}
}
