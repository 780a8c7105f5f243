/*
 * Throws and catches three kinds of BaseEMFException so that main can print each one's traceBack()
 * text. The first is built from the codes 408 and 410 with no string lists. The second carries two
 * equal lists of generated strings. The third is wrapped as the cause of a
 * BeanRegistrationException. Each helper always throws, so main puts its own try/catch around
 * every call to let the later cases run.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.BeanRegistrationException;

import java.util.Vector;

public class TestExceptions {
	public static void throwBaseExceptionWithNoParams() throws BaseEMFException {
		 throw new BaseEMFException(408, 410, null);
	}

	public static void throwBaseExceptionWithNParams(int iNumber) throws BaseEMFException {
		Vector err_vtr = new Vector();
		Vector rec_vtr = new Vector();
		for (int iCount = 0; iCount < iNumber; iCount++) {
			// For iNumber 4 both vectors end up holding ErrorStr1, ErrorStr2, ErrorStr3 and
			// ErrorStr4, because the +1 starts the numbering at one. An iNumber of zero or less
			// leaves both vectors empty.
			err_vtr.add(new StringBuffer().append(new String("ErrorStr")).append(Integer.toString(iCount+1)).toString());
			rec_vtr.add(new StringBuffer().append(new String("ErrorStr")).append(Integer.toString(iCount+1)).toString());
		}	
		throw new BaseEMFException(409, 410, err_vtr, rec_vtr, null);
	}
	
	public static void throwChainedException() throws BaseEMFException {
		try {
			TestExceptions.throwBaseExceptionWithNParams(4);
		} catch (BaseEMFException e1) {
			// e1 is handed to the new exception, so the caller receives a
			// BeanRegistrationException instead of the exception that
			// throwBaseExceptionWithNParams threw.
			BeanRegistrationException be = new BeanRegistrationException( "myserver", "myclient",
					405, 903 ,e1);
			throw be;
		}
	}

		
	public static void main(String[] args) { 
		int i = 0;
		try {
			TestExceptions.throwBaseExceptionWithNoParams(); 
		} catch (BaseEMFException e) {
			System.out.println(e.traceBack());
		} 
		try {
			TestExceptions.throwBaseExceptionWithNParams(4);
		} catch (BaseEMFException e) {
			System.out.println(e.traceBack());
		}
		try {
			TestExceptions.throwChainedException();
		} catch (BaseEMFException e) {
			System.out.println(e.traceBack());
		}
	} 
}
