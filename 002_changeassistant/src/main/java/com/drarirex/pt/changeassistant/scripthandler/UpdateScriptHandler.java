/*
 * Serves as the base for script handlers: subclasses decide which lines are eligible (scriptRules)
 * and which BindVariables apply (scriptSubstitutes), and substituteValue applies each one.
 * scanScriptForUpdates pushes every line through the subclass's substituteValues and closes the
 * writer once the reader is exhausted.
 */
package com.drarirex.pt.changeassistant.scripthandler;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.questionbinder.LineReader;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

public abstract class UpdateScriptHandler { 

	//Read the script and replace environment values hard coded with 
	//those stored in the user settings.
	public void scanScriptForUpdates (DatabaseConfiguration environment, 
			LineReader lr, BufferedWriter bw) {
	    String s;
	    
	    try {

	      while ((s = lr.readLine()) != null) {
	        String thisLine = substituteValues(environment, bw, s);
	        bw.write((thisLine));
	      }    

	      // The writer is closed only after a complete read; an IOException skips the close.
	      bw.close();
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }

	  }

	public abstract String substituteValues(DatabaseConfiguration environment, BufferedWriter bw, String thisLine);
	
	public abstract boolean scriptRules(String thisLine);
	
	public abstract ArrayList scriptSubstitutes(DatabaseConfiguration environment, String thisLine);
	
	protected String substituteValue(String thisLine, BindVariables bv) {
		
        // Type 0 puts the value in place of the variable within the line, type 1 swaps in the
        // value as the whole line, and any other type leaves the line unchanged.
        if (bv.gettype() == 0){
        	
        	// Replace every occurrence of the variable
        	String bvVariable = bv.getvariable();
            String bvValue = bv.getvalue();
            
            thisLine = Utils.SearchAndReplace(thisLine, bvVariable, bvValue);

        }else if (bv.gettype() == 1){
        	
        	// Replace the whole line when the variable is at the expected position
        	if (thisLine.toUpperCase().indexOf(bv.getvariable()) == bv.getposition()){
        		
        		thisLine = bv.getvalue();
        	}
        }

		return thisLine;
	}
	
	protected String bindVariablesToValues(String thisLine, ArrayList dms){
	
		   // Substitutes apply in list order, and each sees the previous one's output; an empty
		   // list returns the line as given.
		   for (int i=0; i < dms.size(); i++){
               BindVariables bv = (BindVariables) dms.get(i);
           	
               thisLine = substituteValue(thisLine, bv);	
		   }
		   return thisLine;
	}
		
}
