/*
 * Holds one answered variable prompt: its environment, change package and step, the variable name,
 * the question asked and the value given. It is Serializable so it can be written with standard
 * Java serialization.
 */
package com.drarirex.pt.changeassistant.wizard;

import java.io.Serializable;

/*
 * Stores variable prompt information for an applied environment package and step
*/
public class PSApplyVarPromptInfo implements Serializable {

	public String envGUID;
	public String envLongName;
	public String envShortName;
	public String changePackage;
	public String step;
	public String name;
	public String question;
	public String value;
  

	/**
	 * Copies the GUID and both names from the environment object.
	 */
	public PSApplyVarPromptInfo(PSEnvironmentInfo env, String changePackage, String step, String name, String question, String value) {
		this.envGUID=env.getGUID();
		this.envLongName=env.getLONGNAME();
		this.envShortName=env.getSHORTNAME();
		this.changePackage=changePackage;
		this.step=step;
		this.name=name;
		this.question=question;
		this.value=value;
	}
	/**
	 * Takes only the environment GUID; both names are set to empty strings rather than left null.
	 */
	public PSApplyVarPromptInfo(String env, String changePackage, String step, String name, String question, String value) {
		this.envGUID=env;
		this.envLongName="";
		this.envShortName="";
		this.changePackage=changePackage;
		this.step=step;
		this.name=name;
		this.question=question;
		this.value=value;
	}
	

}
