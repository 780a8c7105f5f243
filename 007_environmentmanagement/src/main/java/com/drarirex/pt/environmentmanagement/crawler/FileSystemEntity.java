/*
 * Describes a file or directory, by exact relative path or by a last path segment holding one '*',
 * and checks whether it exists beneath a given base directory. Subclasses decide what kind of
 * entry counts through doesThisEntityExist and thisIsCorrectEntity. For wildcard entries, exists
 * lists the parent directory and tests each suitable, non-ignored name against the text before and
 * after the '*'. The constructors decide up front whether the path is a wildcard pattern.
 */
package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract class representing a filesystem entity.
 * Currently the entities can be files and directories.
 * An entity here can be specified with a name or a pattern.
 * If a pattern contains a * then the pattern matching algorithm
 * would be used. It might also contain a list of names to
 * ignore when performing the wild card pattern matching.
 */

public abstract class FileSystemEntity 
{
	public FileSystemEntity(String param_filepath) throws BaseEMFException
	{
		_entityPath=param_filepath;
		m_logger=EMFLogger.getInstance("EMF_CATEGORY");
		// checkForNulls must run before checkForWCExistance, which dereferences _entityPath.
		checkForNulls();
		checkForWCExistance();		
	}
	public FileSystemEntity(String param_filepath,String[] param_filesToIgnoreForWCPatternMatching) throws BaseEMFException
	{
		_entityPath=param_filepath;
		_entitiesToIgnoreForWCPatternMatching=param_filesToIgnoreForWCPatternMatching;
		m_logger=EMFLogger.getInstance("EMF_CATEGORY");
		checkForWCExistance();
	}
	/**
	 * Returns true as soon as one entry in the parent directory passes every filter; a missing or
	 * unlistable parent directory gives false.
	 */
	public boolean exists(String	fully_qualified_dir)
	{
		String dirToLookFor=null;
		if(_isWildCardPatteren)
		{	
			dirToLookFor=fully_qualified_dir+File.separator+getParentDirectory();
			if(doesThisDirectoryExist(dirToLookFor))
			{
				String pre_wildcard=getPreWildCardPartFollowingParentDir();
				String post_wildcard=getPostWildCardPart();

				File f =new File(dirToLookFor);
				File [] fl=f.listFiles();
				if(fl!=null)
				{
					for(int iCount=0;iCount<fl.length;iCount++)
					{
						File this_one=fl[iCount];
						if(thisIsCorrectEntity(this_one))
						{
							String entity_name=this_one.getName();
							if(!entityNameIsInIgnoreList(entity_name))
							{
								// An empty part, as in "*.log" or "lib*", is skipped, so only the
								// non-empty side has to match.
								if( (pre_wildcard!=null) && (pre_wildcard.length()>0))
								{
									if(!areThesePatternsDetected(pre_wildcard,entity_name))
									{
										continue;
									}
								}
								if( (post_wildcard!=null) && (post_wildcard.length()>0))
								{
									if(!areThesePatternsDetected(post_wildcard,entity_name))
									{
										continue;
									}
								}
								return true;
							}
						}
					}
					return false;
				}
				else
				{
					return false;
				}				
			}
			else
			{
				return false;
			}
		}
		else
		{
			// Without a wildcard the path is joined to the base and checked directly by the
			// subclass.
			dirToLookFor=fully_qualified_dir+File.separator+_entityPath;
			return doesThisEntityExist(dirToLookFor);
		}
	}	
	/**
	 * Returns everything before the last separator, or "" when the path has none, in which case
	 * the entity sits directly in the base directory.
	 */
	protected String getParentDirectory()
	{
		String ret_value=new String("");
		if(_entityPath.lastIndexOf(File.separator)!=-1)
		{
			ret_value=_entityPath.substring(0,_entityPath.lastIndexOf(File.separator));
		}
		return ret_value;
	}
	protected String getPreWildCardPartFollowingParentDir()
	{
		String ret_value=new String("");
		String just_entity_part=null;
		if(getParentDirectory().length()==0)
		{
			just_entity_part=_entityPath;
		}
		else
		{
			// The +1 skips the separator itself, leaving only the last segment of the path.
			just_entity_part=_entityPath.substring(getParentDirectory().length()+1,_entityPath.length());
		}
		if(just_entity_part.indexOf("*")==-1)
		{
			ret_value=just_entity_part;
		}
		else
		{
			ret_value=just_entity_part.substring(0,just_entity_part.indexOf("*"));
		}
		return ret_value;
	}
	/**
	 * Example: "lib" + separator + "ab*.jar" gives parent "lib", pre part "ab" and post part
	 * ".jar".
	 */
	protected String getPostWildCardPart()
	{
		String ret_value=new String("");
		String just_entity_part=null;
		if(getParentDirectory().length()==0)
		{
			just_entity_part=_entityPath;
		}
		else
		{
			just_entity_part=_entityPath.substring(getParentDirectory().length()+1,_entityPath.length());
		}
		if(just_entity_part.indexOf("*")!=-1)
		{
			ret_value=just_entity_part.substring(just_entity_part.indexOf("*")+1,just_entity_part.length());
		}
		return ret_value;
	}
	/**
	 * Ignore-list names are compared case-insensitively and only in wildcard mode.
	 */
	protected boolean entityNameIsInIgnoreList(String name)
	{
		boolean ret_value=false;
		if(_entitiesToIgnoreForWCPatternMatching!=null)
		{
			for(int iCount=0;iCount<_entitiesToIgnoreForWCPatternMatching.length;iCount++)
			{
				if(name.compareToIgnoreCase(_entitiesToIgnoreForWCPatternMatching[iCount])==0)
				{
					ret_value=true;
					break;
				}
			}
		}
		return ret_value;
	}
	protected boolean areThesePatternsDetected(String param_patteren,String param_string)
	{
		// Both sides are upper-cased for case-insensitive matching, and the part is compiled as a
		// regex, so characters such as '.' match any character.
		String REGEX = param_patteren.toUpperCase();
		String INPUT =param_string.toUpperCase();
	    Pattern pattern = Pattern.compile(REGEX);
	    Matcher matcher = pattern.matcher(INPUT);
	    // find matches anywhere in the name, not as a prefix or suffix: pre "ab" and post ".jar"
	    // both match "xab1.jar2", since each is tested separately.
	    return matcher.find();
		
	}
	abstract boolean doesThisEntityExist(String fullyQualifiedPath);
	abstract boolean thisIsCorrectEntity(File param_file);	
	/**
	 * Set only by checkForWCExistance; selects which branch exists takes.
	 */
	protected boolean _isWildCardPatteren=false;
	protected String _entityPath=null;
	protected String[] _entitiesToIgnoreForWCPatternMatching;
	private EMFLogger m_logger;
	/**
	 * Only the last path segment is examined, so a '*' in a parent directory is not a wildcard;
	 * more than one '*' in that segment is rejected with an exception.
	 */
	private void checkForWCExistance() throws BaseEMFException 
	{
		String substr =_entityPath;
		if(_entityPath.lastIndexOf(File.separator)!=-1)
		{
		    substr = _entityPath.substring(_entityPath.lastIndexOf(File.separator) + 1, _entityPath.length());
		}
		if(substr.indexOf("*")!=-1)
		{
			if(substr.indexOf("*")!=substr.lastIndexOf("*"))
			{
				String str=ResourceIDMapper.getStringMapping(451);
				m_logger.error(str);
				throw new BaseEMFException (str,null);
			}
			_isWildCardPatteren=true;
		}
	}
	private void checkForNulls() throws BaseEMFException
	{
		if(_entityPath==null)
		{
			m_logger.error(ResourceIDMapper.getStringMapping(452));			
			throw new BaseEMFException();			
		}
	}
	private boolean doesThisDirectoryExist(String fullyQualifiedPath)
	{
		File f=new File(fullyQualifiedPath);
		if(f.exists() && f.isDirectory())
		{
			return true;
		}
		return false;
	}
}
