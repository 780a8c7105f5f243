package com.drarirex.pt.environmentmanagement.crawler;

//****************************************************************************
/**
* This class is the most generic way of defining a product using file entities 
* and or directory entities. Later this class maybe subclassed to provide more 
* functionality 
* 
* All file and directory entities need to be found to conclude that 
* the product is installed. 
* 
*
*/
//****************************************************************************
public class InstalledProduct
{
   //private members
   //-------------------------------------------------------------------------------
   public String _productName  ;
   private DirectoryEntity[] _subdirs            = null ;
   private FileEntity[] _filesInThisDir         = null ;
   private IMatcher     _matcherClass           = null ;
   
   public  InstalledProduct( String productName, DirectoryEntity[] param_subdirs, FileEntity[] param_filesInThisDir, IMatcher matcher)
   {
      // Arrays are stored as passed, not copied; either may be null.
      _productName      = productName ;
      _subdirs          = param_subdirs ;
      _filesInThisDir   = param_filesInThisDir ;
      _matcherClass     = matcher ;
   } //end constructorr
   
   //-------------------------------------------------------------------------------
   /**
    * This function returns the matcher object that created this object        
    * 
    * 
    */                     
   //-------------------------------------------------------------------------------
   IMatcher getMatcher()
   {
      return _matcherClass ;
   }
   
   
   //-------------------------------------------------------------------------------
   /**
    * This function returns tru if the product is in stalled in the supplied dir        
    * 
    * 
    */                      
   //-------------------------------------------------------------------------------
   public boolean  isProductInsalltedInThisDir(String dir_name)
   {
      //Every file must exist
      if(_filesInThisDir != null)
      {
         // Every listed file must exist under dir_name; the first missing one returns false. A
         // null or empty array places no requirement.
         for(int iCount = 0; iCount < _filesInThisDir.length ; iCount++)
         {
            if(_filesInThisDir[iCount].exists(dir_name) == false)
               return false ;
         }
      } 
      //Every directory must exist
      if(_subdirs != null)
      {
         for(int iCount = 0; iCount < _subdirs.length ; iCount++)
         {
            if(_subdirs[iCount].exists(dir_name) == false)
               return false ;
         }
         // Reached only when every file and directory exists.
         return true ;
      } 
      
      // With both arrays null, every directory matches.
      return true ;
   } //end function
   
   
}//end class
