package com.adventnet.builder.compiler.srcgen;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.utils.agent.utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 *This class is used to generate the class which contains variables, 
 *get and set methods for the columns of a table entry.
 */
public class NodeObjectGroupEntry
{
    /**
     * Static, so these flags apply to every instance; both must be true before
     * getVariableDeclarations writes the fileToVector file.
     */
    static boolean isGenSelected = false;
    static boolean defValSelected = false;
    /**
     * Filled while declarations are generated for a node whose label ends in "Entry", and replaced
     * by a fresh buffer at the end of each getVariableDeclarations call.
     */
    StringBuffer defFileToVectorBuff = new StringBuffer();        
    /**
     * <code>entryNode</code> variable contain the MibNode of type Entry mib
     * element in the given mib file
     */
    MibNode entryNode = null;        
    
    /** <code>indexNames</code> variable contain all the index elements in
     * the table.
     */
    Vector indexNames = null;
    /**
     * Elements are matched by toString in getSetEntryMethods; a match always yields a setter.
     */
    Vector impliedVector = null;
    
    /** <code>packageName</code> variable contain the package name of Mib.
     */
    String packageName = null;
    
    /** <code>rowStatus</code> variable denotes whether the RowStatus
     * column handling has to be generated.
     */
    private boolean rowStatus = false;
    
    /** <code>leafNode</code> variable is the only leaf node generated
     * when <code>leafNodeSelected</code> is set.
     */
    private MibNode leafNode = null;
    
    /** <code>leafNodeSelected</code> variable denotes whether only
     * <code>leafNode</code> has to be generated.
     */
    private boolean leafNodeSelected;
  
    /** <code>initializeVarsState</code> denotes whether the variables have to be
     * initialised or not while generating the code.
     */
    private boolean initializeVarsState = true;
    
    /** <code>setters</code> variable is defined for the table(def-file data)
     * contained access-setters or not.
     */
    private boolean setters=false;
        
    /** <code>fileHandle</code> used for incremental compilation. 
     */
    private FileHandle fileHandle;

    /**
     * <code>incremental</code> variable is defined for differentiate the
     * change generation normal code generation.
     */
    private boolean incremental=false;

    /**
     * <code>incrementalBuff</code> variable is defined for incremental
     * code generation which used in the method <code>getFileString()</code>.
     */
    private StringBuffer incrementalBuff;
	
	/**
     * <code>columnCount</code> variable is used by the entry generation
     * mechanism.
     */
    private int columnCount=0;

	/**
     * <code>sync</code> variable denotes whether the generated set
     * methods are synchronized.
     */
    private boolean sync= false;
           
    /**
     * This is the default constructor for the class
    */
    public NodeObjectGroupEntry()
    {}    
   
    /**
     * This is the constructor for the class,
     * @param entryNode of mib file
    */
    public NodeObjectGroupEntry( MibNode entryNode)
    {
        // Leaves packageName null; setPackageName can supply it before getFileString.
        this( entryNode, null );
    }   
   
    /*
     * This is the constructor for the class, It sets the entryNode var with the
     * Entry MibNode and sets the packageName
     * @param entryNode Mib Node
     * @parm packageName package name for the Java file
     */
    public NodeObjectGroupEntry( MibNode entryNode, String packageName )
    {
        this.entryNode = entryNode;
        this.packageName = packageName;
    }    
     
    /**
     * Returns the column count variable and methods for RowStatus handling.
     * @return StringBuffer with String.
     */
    StringBuffer addColumnVarsAndMethods()
    {
        // Reads columnCount left by getEntryMethods, which is the loop index of the last processed
        // child, not the child count. With five children and one index, the generated field starts
        // at 4 - 1 = 3.
        StringBuffer returnBuffer = new StringBuffer();     
        StringBuffer rowStatusBuff = new StringBuffer();
        rowStatusBuff.append("// For RowStatus Handling\n");
		int indexCount=0;
		if(this.indexNames!=null)
		{
			indexCount=this.indexNames.size();
		}
		// This overwrites the field, so a second call subtracts the index count again.
		this.columnCount=this.columnCount-indexCount;	

        rowStatusBuff.append(new StringBuffer("  private int columnCount = ").append(this.columnCount).append(";\n\n").toString());       		
       		
        rowStatusBuff.append("  public void decrementCount(){\n");   		
		rowStatusBuff.append("\t\tcolumnCount--;\n");		
		rowStatusBuff.append("  }\n\n");
        
        rowStatusBuff.append("  public int getCount(){\n");   	    
		rowStatusBuff.append("\t\treturn columnCount;\n");			
		rowStatusBuff.append("  }\n");

        // In incremental mode the text goes only to fileHandle and the returned buffer stays
        // empty.
        if(incremental) {  
            incrementalBuff = fileHandle.checkCountForChange("columnCount", rowStatusBuff, this.columnCount);
        }
        else {
		  returnBuffer.append(rowStatusBuff.toString()); 
        }

        return returnBuffer; 

     } // end of addColumnVarsAndMethods()
    
    /**
     * This method is used to create set method for a varialbe
     *@param className name of requested set method.
     *@param leafnode MibNode for the obect .
     */
    private StringBuffer generateSetEntryMethods(String className, MibNode leafnode)
    {
        StringBuffer returnBuffer = new StringBuffer();

        returnBuffer.append("\n\n");
        returnBuffer.append(NodeObject.prependJavaDoc(leafnode.getLabel(),(byte)0xa3 ));
        if(sync)
        returnBuffer.append("  public synchronized void set");
        else
        returnBuffer.append("  public void set");
        returnBuffer.append(new StringBuffer(String.valueOf(className)).append("(SnmpVar var) \n").toString());
        returnBuffer.append("\t\t\t\tthrows AgentSnmpException {\n");
        returnBuffer.append("// fill up with necessary processing\n\n");
            
        // The generated assignment uses a variable named after the label plus "Arr" for
        // DateAndTime or "Str" otherwise; this method declares neither, so it relies on the
        // getValidation text appended before it.
        LeafSyntax leafSyntax = leafnode.getSyntax();
        returnBuffer.append(NodeObject.getValidation(leafnode,leafSyntax));
        // The same trimmed, case-insensitive DateAndTime test in getGetEntryMethods makes the
        // getter return byte[].
        if(((leafSyntax.getName()).trim()).equalsIgnoreCase("DateAndTime") )
        {
            returnBuffer.append(new StringBuffer("\t").append(leafnode.getLabel()).append(" = ").append(leafnode.getLabel()).append("Arr;\n").toString());
        }
        else 
        {
            returnBuffer.append(new StringBuffer("\t").append(leafnode.getLabel()).append(" = ").append(leafnode.getLabel()).append("Str;\n").toString());
        }

        returnBuffer.append("  }");
        returnBuffer.append("\n\n\n");
    
        return returnBuffer;
    } //end of generateSetEntryMethods(S,MN)
    
    /**
     * Returns the declaration of the abstract class BaseTableEntry.
     * @return StringBuffer.
     */
    public StringBuffer getBaseClassDeclaration(String packageName,Vector firstLineExistVect,boolean blnExists) 
    {
       // packageName here is the parameter, not the field.
       StringBuffer returnBuffer = new StringBuffer();
       returnBuffer.append(new StringBuffer(String.valueOf(NodeObjectGroup.getHeader())).append("\n\n").toString());
       returnBuffer.append(new StringBuffer(String.valueOf(NodeObjectGroup.getImports(packageName))).append("\n\n").toString()); 
       String className = "BaseTableEntry"; // abstract class "BaseTableEntry" for all the Mibs.
       returnBuffer.append(NodeObject.getEndCommentString("")); 
       // With blnExists, element 0 of firstLineExistVect replaces the generated declaration line;
       // it must be a StringBuffer or the cast fails.
       if(blnExists)
       {
            returnBuffer.append((StringBuffer)firstLineExistVect.elementAt(0));
       }
       else
       {
           returnBuffer.append(NodeObject.getCommentString("")); 
           returnBuffer.append("public abstract class ");
           returnBuffer.append(className);
           returnBuffer.append(" implements TableEntry\n");
       }
       returnBuffer.append(NodeObject.getStartCommentString(""));
       returnBuffer.append("{\n");

       return returnBuffer;
       
    } // end of getBaseClassDeclaration()
    
    /**
     * this method will produce class declaration (java class name
     * <b>and only class name</b>)
     */    
    StringBuffer getClassDeclaration()
    {
        StringBuffer returnBuffer = new StringBuffer();
        String className = null;

        // With leafNodeSelected the class is named after leafNode, so leafNode must be set first.
        if (leafNodeSelected) 
        {
            className = AgentUtil.stringFirstCharToUpper(leafNode.getLabel());
        }
        else
        {
            className = AgentUtil.stringFirstCharToUpper(entryNode.getLabel());
        }

        // A hyphen cannot appear in a Java identifier, so "a-b" becomes "a_b"; no other character
        // is replaced.
        String EntryClass  = className.replace('-','_');
        
	    returnBuffer.append ("public class ");
	    returnBuffer.append(EntryClass);
	    returnBuffer.append(" extends BaseTableEntry");
	    returnBuffer.append("\t{\n");
        
        return returnBuffer;
    } // end of getClassDeclaration()
    
    /**
     * Adds the get/set methods for all the Leaf elements.
     *
     * @return StringBuffer.
     */
    StringBuffer getEntryMethods ()
    {
        // For each processed child this emits, in order, the index setters once, then the child's
        // getter and setter; either comes back empty when getGetEntryMethods or getSetEntryMethods
        // decides none is needed.
        StringBuffer returnBuffer = new StringBuffer();
        Vector leafsVector = entryNode.getChildList();    
        int len = leafsVector.size();
        boolean indexcheck= false;
        String className = null;
        for (int i = 0; i < len ; i++)
        {
			// Records the index for addColumnVarsAndMethods, so getEntryMethods must run before
			// it.
			columnCount=i;
            MibNode leafnode = (MibNode)leafsVector.elementAt(i);    
            // short cut for generating only the specified leafnode
            if(leafNodeSelected)
            {
                // Matched by reference; setting i to len ends the loop after this child, and every
                // other child is skipped.
                if(leafnode == leafNode)
                {
                    i = len;
                }
                else continue;
            }
            
            className = "";
            // indexcheck keeps the index setters to the first processed child. Only MibNode
            // elements of indexNames get one here.
            if ((indexNames != null) && (!indexcheck) )
            {
                int indexsize= indexNames.size();

                for(int j=0; j<indexsize; j++)
                {
                    Object o = indexNames.elementAt(j);
                    if (o instanceof MibNode)
                    {
                        MibNode n1 = (MibNode)o;
                        className = AgentUtil.stringFirstCharToUpper(n1.getLabel());
                        String inCode = getSetEntryMethods (className, n1).toString();
                        String functionName = new StringBuffer("set").append(className).toString();
                        // incrementalBuff holds whatever the latest fileHandle check returns; the
                        // setter is looked up by method name and by the label plus "Str".
                        if(incremental) {
                            incrementalBuff = fileHandle.checkBufferForChange(functionName, new StringBuffer(String.valueOf(n1.getLabel())).append("Str").toString(), inCode,sync);
                        }
                        else {
                            returnBuffer.append(inCode);
                        }

                        indexcheck = true;
                    }
                }
            }    
	 
            className = AgentUtil.stringFirstCharToUpper(leafnode.getLabel());
            String functionName = new StringBuffer("get").append(className).toString();
            String inCode = getGetEntryMethods (className, leafnode).toString();
            if(incremental) {
                incrementalBuff = fileHandle.checkBufferForChange(functionName, leafnode.getLabel(), inCode,sync);
            }
            else {
                returnBuffer.append(inCode);
            }
            
            functionName = new StringBuffer("set").append(className).toString();
            inCode  = getSetEntryMethods (className, leafnode).toString(); 
            if(incremental) {
                incrementalBuff = fileHandle.checkBufferForChange(functionName, new StringBuffer(String.valueOf(leafnode.getLabel())).append("Str").toString(), inCode,sync);
            }
            else {
                returnBuffer.append(inCode);
            }
            
        }
     
        return returnBuffer;
        
    }
    
    /**
     * It will return the generated file for one item of the table.
     * @return StringBuffer
     */
    public StringBuffer getFileString() {
        // Order matters: getEntryMethods sets columnCount, which the row-status block then reads,
        // so it must run first.
        StringBuffer returnBuffer = new StringBuffer();
        returnBuffer.append(new StringBuffer(String.valueOf(NodeObjectGroup.getHeader())).append("\n\n").toString());
        if(incremental) {
            // In incremental mode each step reports to fileHandle and the text assembled in
            // returnBuffer is discarded.
            incrementalBuff =  fileHandle.checkForPackage(this.packageName);
        }
        
        returnBuffer.append(new StringBuffer(String.valueOf(NodeObjectGroup.getImports(this.packageName))).append("\n\n").toString());
        returnBuffer.append(new StringBuffer(getJavaDoc(this.entryNode)).append("\n\n").toString());       
        returnBuffer.append(new StringBuffer(getClassDeclaration()).append("\n\n").toString());
        /* getting all varaiables */        
        returnBuffer.append(new StringBuffer(getVariableDeclarations(this.entryNode)).append("\n\n").toString());
        returnBuffer.append(NodeObjectGroup.getMainRef(true));
        // adding get and set entry methods if any
        returnBuffer.append("\n\n");		
		returnBuffer.append(getEntryMethods());		
        // If RowStatus handling is selected, its column count variable and methods are added
        if(rowStatus)
        {            
            returnBuffer.append(addColumnVarsAndMethods());
            returnBuffer.append("\n\n");           
        }        
        returnBuffer.append("}\n");
        
        if(incremental) {            
            // Returns the buffer set by the last fileHandle check in the steps above.
            return incrementalBuff;
        }
        else {
            return returnBuffer;
        }    
    } // end of getFileString()
    
    StringBuffer getGetEntryMethods (String node,MibNode leafNode)
    {
        StringBuffer returnBuffer = new StringBuffer();
        // Access 0 gets no getter at all.
        if(leafNode.getAccess()==0)
        {
            return returnBuffer;
        }
        returnBuffer.append(NodeObject.prependJavaDoc(leafNode.getLabel(), (byte) 0xa0));
        LeafSyntax leafSyntax = leafNode.getSyntax();        
        // DateAndTime columns are returned as byte[]; other types take their Java type from
        // NodeObject.getDataTypeString.
        if((leafSyntax.getName().trim()).equalsIgnoreCase("DateAndTime") )
            returnBuffer.append("  public byte[] get");
        else
            returnBuffer.append(new StringBuffer("  public ").append(NodeObject.getDataTypeString(leafNode)).append(" get").toString());
        returnBuffer.append(new StringBuffer(String.valueOf(node)).append("() \n").toString());        
        returnBuffer.append("\t\t\t\tthrows AgentSnmpException {\n");
        returnBuffer.append("// fill up with necessary processing\n");
            
        returnBuffer.append(NodeObject.getValidationForGet(leafNode,leafSyntax));        
        returnBuffer.append(new StringBuffer("\treturn ").append(leafNode.getLabel()).append(";\n").toString());
        returnBuffer.append("  }");
        returnBuffer.append("\n");
    
        return returnBuffer;
    }
    
        
    /**
     * It will produce interface declarations (java method names
     * <b>and only method names</b>)
     */
    public StringBuffer getInterfaceDeclarations (Vector firstLineExistVect,boolean blnExists)
    {
        StringBuffer returnBuffer = new StringBuffer();
    
        // The generated computeInstanceOID returns null and carries a placeholder comment for the
        // index encoding.
        returnBuffer.append("  protected int[] instanceOID;\n\n");		    
		returnBuffer.append("/**\n"); 
		returnBuffer.append("*Part of interface TableEntry \n");
		returnBuffer.append("*@returns instanceOID\n"); 
		returnBuffer.append("*/\n"); 
		returnBuffer.append("  public int[] getInstanceOID(){\n");
        returnBuffer.append("\t\treturn instanceOID;\n");
		returnBuffer.append("  }\n\n");
		
        returnBuffer.append("/**\n"); 
		returnBuffer.append("*Part of interface TableEntry \n");
		returnBuffer.append("*set the instanceOID\n");
		returnBuffer.append("*/\n"); 
		returnBuffer.append("  public void setInstanceOID(int [] instanceOID){\n");
        returnBuffer.append("\t\tthis.instanceOID =  instanceOID;\n");
		returnBuffer.append("  }\n\n");		
		
		returnBuffer.append("/**\n");	
        returnBuffer.append("*@seealso AgentUtil.encodeInstanceString\n");	
        returnBuffer.append("*/\n");
		returnBuffer.append("  public int [] computeInstanceOID(){\n");
        returnBuffer.append("// fill up with necessary processing for encoding index \n");
        returnBuffer.append("\treturn null;\n");	
        returnBuffer.append("  }\n\n\n");	
        returnBuffer.append(NodeObject.getEndCommentString(""));
        // With blnExists, element 1 of firstLineExistVect is reused instead of a fresh comment
        // string.
        if(blnExists)
        {
            returnBuffer.append((StringBuffer)firstLineExistVect.elementAt(1));
        }
        else
        {	
		    returnBuffer.append(NodeObject.getCommentString(""));
        }
        returnBuffer.append(NodeObject.getStartCommentString(""));

        return returnBuffer;
        
    }
    
   
    /**
     * This method is used for to get the java doc statement.
     */
    private StringBuffer getJavaDoc(MibNode node){
        StringBuffer buffer = new StringBuffer();
        buffer.append("/** \n");
        buffer.append("* Contains the data handling under \n");
        buffer.append(new StringBuffer("* ").append(node.getLabel()).append(" group\n").toString());
        buffer.append("*/ \n");
        
        return buffer;
    }
    
    StringBuffer getSetEntryMethods ()
    {
        // This overload always returns an empty buffer.
        return new StringBuffer();
    }
    /**
     * Checked in order, first match wins: index by toString or by node, implied index by toString,
     * then the setters flag. Otherwise a setter is made only when access is neither 43690 nor 0.
     */
    private StringBuffer getSetEntryMethods (String node,MibNode n)
    {
        StringBuffer returnBuffer = new StringBuffer();
        if (indexNames != null)
        {
            // indexNames may hold strings or MibNode objects, so both forms are checked.
            if(indexNames.contains(n.toString()))
            { 
                returnBuffer.append(generateSetEntryMethods(node, n));                
                return returnBuffer;
            }
            else if(indexNames.contains(n))
            {   
                returnBuffer.append(generateSetEntryMethods(node, n));                
                return returnBuffer;
            }            
        }
        if(impliedVector != null)
        {
             if(impliedVector.contains(n.toString()))
            { 
                returnBuffer.append(generateSetEntryMethods(node, n));                
                return returnBuffer;
            }
        }
      
	    if(setters) 
	    {
			returnBuffer.append(generateSetEntryMethods(node, n));
        }
        else if(n.getAccess() != 43690)
        {
            if(n.getAccess() != 0)            
                returnBuffer.append(generateSetEntryMethods(node, n)); 
        }
        return returnBuffer;
    }  
    
    /**
     * This method is used to construct the variable declaration for all the leaf items under that node.
     * @param MibNode leaf nodes variable needs to be generated.
     */
    StringBuffer getVariableDeclarations (MibNode n)
    {
        // Index declarations are prefixed once to the first processed child's line. With two
        // MibNode indexes A and B and column C, that line reads "protected A ;protected B
        // ;protected C ;", each name being the initialiser text from getDefaultInitialiser.
        StringBuffer returnBuffer = new StringBuffer();       
        Vector leafsVector = n.getChildList();        		  
        int len = leafsVector.size();
		boolean indexDone = false;	 
        for (int i = 0; i < len ; i++)
        {
            MibNode leafnode = (MibNode)leafsVector.elementAt(i);              
            
            if(leafNodeSelected)            
            {
                if(!(leafnode == leafNode))                
                {                
                    continue;
                }  
                i = len;
            }
            
            String instanceDeclarationBuffer = "";

            if ((indexNames != null) && (!indexDone) )
            {
                int indexSize = indexNames.size(); 
                for (int index=0;index<indexSize;index++){  
                    Object o = indexNames.elementAt(index);
                    if(o instanceof MibNode) {
                        instanceDeclarationBuffer = new StringBuffer(instanceDeclarationBuffer).append("protected ").toString();
                        MibNode n1 = (MibNode)o;
			
                        instanceDeclarationBuffer = new StringBuffer(instanceDeclarationBuffer).append(NodeObjectGroup.getDefaultInitialiser(n1, initializeVarsState)).append(" ;").toString();
                        // One piece is added per index and per column, only for node labels ending
                        // in "Entry".
                        if(n.getLabel().endsWith("Entry")) {
                            defFileToVectorBuff.append(NodeObjectGroup.getDefFileToVBuffString());
                        }

                        indexDone = true;
                    }
                }  
            }    
            instanceDeclarationBuffer = new StringBuffer(instanceDeclarationBuffer).append("protected ").toString();
            String tempDeclaration = new StringBuffer(instanceDeclarationBuffer).append(NodeObjectGroup.getDefaultInitialiser(leafnode, initializeVarsState)).append(" ;").toString();
           
            if(n.getLabel().endsWith("Entry")) {
                defFileToVectorBuff.append(NodeObjectGroup.getDefFileToVBuffString());
            }
 
            String functionName  = leafnode.getLabel();

            if(incremental) {
                // In incremental mode the index declarations travel with the first column's
                // declaration under that column's label.
                incrementalBuff = fileHandle.checkWhetherNodeDefined(tempDeclaration, functionName);
            }
            else {
                returnBuffer.append(new StringBuffer(tempDeclaration).append("\n").toString());
            }            
        }
        String fileName = n.getLabel();
        // Written only for labels ending in "Entry", which writeDefFtoVToFile needs to cut the
        // file name.
        if (fileName.endsWith("Entry")){
            if(isGenSelected && defValSelected) {
                writeDefFtoVToFile(fileName, defFileToVectorBuff.toString());
            }
        }
        // Reset even when nothing was written, so data never carries over to the next node.
        defFileToVectorBuff = new StringBuffer();
        return returnBuffer;

    } // end of getVariableDeclarations()    


    /**
     * <code>setDefValSelected</code> method is used for set the defValSelected variable
     * @param defValSelected
     * @see defValSelected
     */
    public static void setDefValSelected(boolean tmpDef){    
        // Static: affects every instance, including ones already created.
        defValSelected = tmpDef;
    }

    /**
     * <code>fileHandle</code> method is used for incremental 
	 * compilation set the variable
     * @param fileHandle
     * @see fileHandle
     */
    public void setFileHandle(FileHandle fileHandle) {
      this.fileHandle=fileHandle;
    }

    /**
     * <code>isGenSelected</code> method is used for set the isGenSelected variable
     * @param isGenSelected
     * @see isGenSelected
     */
    public static void setGenSelected(boolean isSet){    
        // Static: affects every instance, including ones already created.
        isGenSelected = isSet;       
    }

    /**
     * This method is called for setting the implied index names.
     */
    public void setImpliedIndex(Vector impliedIndexNames) {
        this.impliedVector = impliedIndexNames;
    }


	/**
     * <code>incremental</code> method is used for incremental 
	 * compilation set the variable
     * @param incremental
     * @see incremental
     */
    public void setIncremental(boolean incremental) {
      this.incremental=incremental;
    }


    /**
     * Incremental calls replace this buffer, so a seeded value lasts only until the first
     * fileHandle check.
     */
    public void setIncrementalBuff (StringBuffer incrementalBuff) {
        this.incrementalBuff = incrementalBuff;
    }

     /**
     * This method is called for setting the indexNames.
     */
    public void setIndexNames(Vector indexNames) {
        this.indexNames = indexNames;
    }

	/**
     * <code>setInitializeVarsState</code> method is used to set the initialiser state which
     * is passed on to NodeObjectGroup.getDefaultInitialiser while 
     * writing the variable declaration.
     */
    public void setInitializeVarsState(boolean state)
    {
        this.initializeVarsState = state;
    } // end of setInitializeVarsState(boolean)  

    /**
     * <code>setLeafNode</code> method is used for 
	 * leaf node setting
     * @param leafNode
     * @see leafNode
     */
    public void setLeafNode(MibNode node) {
      this.leafNode=node;
    }


    /**
     * When true, only leafNode is generated by getEntryMethods and getVariableDeclarations.
     */
    public void setLeafNodeSelected(boolean selected) {
      this.leafNodeSelected = selected;		
    }

   
	/**
     * <code>packageName</code> method is used for package
     * @param packageName
     */
    void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * <code>rowStatus</code> method is used for rowstatus variable
     * generation
     * @param rowStatus
     * @see rowStatus
     */
    public void setRowStatus(boolean boolrow) {
      this.rowStatus=boolrow;		
    }
	/**
     * <code>setters</code> method is used for set method
     * generation
     * @param setters
     * @see setters
     */
    public void setSetters(boolean boolset) {
      this.setters=boolset;		
    }
	public void setSync(boolean sync)
	{
		this.sync=sync;
	}

    public void writeDefFtoVToFile(String name, String data){           
        // name must contain "Entry"; otherwise indexOf gives -1 and substring throws. "ifEntry"
        // becomes "ifTable.txt" under the fileToVector directory.
        String fname = name.substring(0,name.indexOf("Entry"));
        String fileName = new StringBuffer(fname).append("Table.txt").toString();
        
        String destination = NodeObjectGroup.getDestinationDir();
        String dirName = new StringBuffer(String.valueOf(destination)).append(File.separator).append("fileToVector").toString();
        // The read/write path and the existence checks both use dirName as is.
        String fullfilename = new StringBuffer(dirName).append(File.separator).append(fileName).toString();

        File f1 = new  File(dirName);
        boolean success = f1.exists();
        if(!success)  {
            // mkdir creates only the last directory level.
            f1.mkdir();
        }
       
        File f = new File(f1, fileName);
        success = f.exists();
        if(!success) {
            try {
                // Creates an empty file when missing; a failure is only printed and the method
                // goes on.
                new FileOutputStream(f).close();    
            } catch(IOException ioe){
                ioe.printStackTrace();
            }
        }
        
        File file = null;
        File bkup = null;

        try {
            
            RandomAccessFile raFile;
            utils.checkFilePerms(fullfilename,"rw");
            raFile  = new RandomAccessFile( fullfilename, "rw" );
            String line = null;
            StringBuffer contentBuffer = new StringBuffer();

            while(raFile.length() > raFile.getFilePointer()) 
            {
                // A line starting with "#" after trimming leaves the file unchanged.
                line = raFile.readLine().trim();     
                if( line.startsWith("#"))
                {
                    raFile.close();
                    return;                  
                }
                else if(line.startsWith("\n")) {
                    contentBuffer.append("\n");
                }
            }         
            raFile.close();   
            
            file = new File(fullfilename);
            
            bkup = new File(new StringBuffer(dirName).append(File.separator).append("_").append(fileName).toString());
            // The old file is kept as "_" plus the file name; the catch block renames it back on
            // failure, and a successful write leaves it in place.
            file.renameTo(bkup); 
            
            // The file is rewritten from contentBuffer plus data and one newline.
            contentBuffer.append(new StringBuffer(String.valueOf(data)).append("\n").toString());
            FileOutputStream fos = new FileOutputStream(fullfilename);
            DataOutputStream outputStream = new DataOutputStream(fos);
            // writeBytes writes only the low byte of each char, so characters beyond 8 bits are
            // not kept intact.
            outputStream.writeBytes(contentBuffer.toString());
            outputStream.close();
            fos.close(); 

        } 
        catch(Exception exception) {
            // the backup only exists once the original file was renamed
            if (bkup != null) {
                bkup.renameTo(file);
            }
            System.out.println("Exception while creating file "+exception);
            exception.printStackTrace();
        }
    }
    
    
  }  //end of NodeObjectGroupEntry Class
