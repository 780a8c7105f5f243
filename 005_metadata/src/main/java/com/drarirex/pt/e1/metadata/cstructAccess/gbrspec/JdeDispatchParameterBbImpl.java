/*
 * Wraps a native dispatch-parameter record held in a ByteBuffer and exposes its nested ERParamCOM
 * parameter, two unsigned ids and a signed kind through getters and setters that go through spec
 * field objects. Construction binds every field over the buffer returned by getSpecData(). When a
 * source IJdeDispatchParameter is given, the nested parameter is built from that source and the
 * predecessor spec data; otherwise it is read from the native bytes alone. Static helpers size the
 * buffer as the reflected header plus the nested parameter's body, and report the structure sizes
 * of the zParam field.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class JdeDispatchParameterBbImpl extends MDObjBbImpl implements IJdeDispatchParameter
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(JdeDispatchParameterBbImpl.class.getName());
	/**
	 * Passed to every ERParamCOMBbImpl this class builds, in both the native-read path and the
	 * copy-from-source path.
	 */
	private static final LiteralContext LitContext = LiteralContext.LIT_OFFSET_FROM_LIT;
	private ERParamCOMBbImpl zParam;
	private SpecFieldUInt idType2;
	private SpecFieldUInt idType3;
	private SpecFieldInt TypeKind;

	/**
	 * A null targetJdeDispatchParameter makes the nested parameter read purely from native data,
	 * and pPredecessorSpecData is then not used.
	 */
	public JdeDispatchParameterBbImpl(ByteBuffer pNativeByteBuffer, IJdeDispatchParameter targetJdeDispatchParameter, ByteBuffer pPredecessorSpecData) throws SerializationException
	{
		super(pNativeByteBuffer);
		setupStructureAttributes(targetJdeDispatchParameter, pPredecessorSpecData);
	}

	public JdeDispatchParameterBbImpl(ByteBuffer pNativeByteBuffer) throws SerializationException
	{
		// Delegates with two nulls, so the object reflects only what the buffer already holds.
		this(pNativeByteBuffer, null, null);
	}

	protected void setupStructureAttributes()
	{
		// Both constructors call the two-argument overload; this form has no source to build from,
		// so it is blocked with an Error.
		throw new java.lang.Error("Do not call this method.  See overloaded method.");
	}

	protected void setupStructureAttributes(IJdeDispatchParameter jdeDispatchParameter, ByteBuffer pPredecessorSpecData) throws SerializationException
	{
		ByteBuffer curSpecData = getSpecData();

		// Chooses between reading the nested parameter from the buffer and building it from the
		// source's parameter together with the predecessor spec data.
		if (null==jdeDispatchParameter)
		{
			zParam = new ERParamCOMBbImpl(curSpecData, LitContext);
		}
		else
		{
			zParam = new ERParamCOMBbImpl(curSpecData, LitContext, pPredecessorSpecData, jdeDispatchParameter.getParam());
		}
		// The three scalar fields are bound to the same curSpecData after zParam, so keep this
		// order in step with the native record when changing it.
		idType2 = new SpecFieldUInt(curSpecData);
		idType3 = new SpecFieldUInt(curSpecData);
		TypeKind = new SpecFieldInt(curSpecData);

		dumpFieldValues();
	}

	private static int calcNeededBufferSize(IJdeDispatchParameter targetJdeDispatchParameter, int curpos)
	{
		// The body is measured from curpos plus headerSize, so alignment inside the body is judged
		// at its real offset; for example, curpos 8 and a 20-byte header measure the body from 28,
		// and the result is 20 plus that body size.
		int headerSize = calcNeededBufferSizeForHeader(curpos);
		int myBigger = headerSize + calcNeededBufferSizeForBody(targetJdeDispatchParameter, curpos + headerSize);
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "JdeDispatchParameterBbImpl needed buffer size is:" +  myBigger, null, null, null);

		return (myBigger);
	}

	public static int calcNeededBufferSizeForHeader(int curpos)
	{
		int headerSize = getNeededBufferSize(JdeDispatchParameterBbImpl.class, curpos);
		return (headerSize);
	}

	public static int calcNeededBufferSizeForBody(IJdeDispatchParameter targetJdeDispatchParameter, int curpos)
	{
		// The body is entirely the nested parameter's body; targetJdeDispatchParameter must be
		// non-null because getParam() is called on it.
		int alreadyNeeded = ERParamCOMBbImpl.calcNeededBufferSizeForBody(targetJdeDispatchParameter.getParam(), curpos);
		return alreadyNeeded;
	}

	/**
	*	Override this if you've got properties to get.
	*/
	protected Object getFieldValue(Field theField) throws IllegalAccessException
	{
		// Returns the field object itself (for example the SpecFieldUInt), not the number it
		// holds.
		return theField.get(this);
	}

	public UnsignedInt getIdType2()
	{
		// Each call wraps the current stored value in a new UnsignedInt, so changing the returned
		// object does not write back; use setIdType2.
		return new UnsignedInt(idType2.getValue());
	}

	public UnsignedInt getIdType3()
	{
		return new UnsignedInt(idType3.getValue());
	}

	public IERParamCOM getParam()
	{
		return zParam;
	}

	public int getTypeKind()
	{
		return TypeKind.getValue();
	}

	public void setIdType2(UnsignedInt pIdType2)
	{
		// Converted through toLong so the full unsigned range can be handed to the spec field.
		idType2.setValue(pIdType2.toLong());
	}

	public void setIdType3(UnsignedInt pIdType3)
	{
		idType3.setValue(pIdType3.toLong());
	}

	public void setTypeKind(int pTypeKind)
	{
		TypeKind.setValue(pTypeKind);
	}

	public static int[] getComplexTypeFieldAndAlignmentSize(Field srcField)
	{
		try
		{
			java.lang.Class candidateClass = com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.JdeDispatchParameterBbImpl.class;
			java.lang.reflect.Field candidateField = candidateClass.getDeclaredField("zParam");
			// Only zParam counts as a complex field here, and its sizes are those of the
			// ERParamCOMBbImpl structure; every other field gets null.
			if (srcField.equals(candidateField))
			{
				return (MDObjBbImpl.getStructureSizes(ERParamCOMBbImpl.class));
			}
			return null;
		}
		catch (NoSuchFieldException nsfe)
		{
			// Reached only if no field named zParam exists, so renaming that field breaks this
			// lookup at run time.
			throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}
	}
}
