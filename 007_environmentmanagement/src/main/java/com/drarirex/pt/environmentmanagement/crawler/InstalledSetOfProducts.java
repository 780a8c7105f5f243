package com.drarirex.pt.environmentmanagement.crawler;

//****************************************************************************
/**
* This class is used to define multiple products in the environment
* or in the same setup
* 
*
*/
//****************************************************************************
public class InstalledSetOfProducts extends InstalledProduct
{
   //private members
   //-------------------------------------------------------------------------------
   public String _productName  ;
   /**
    * Shadow the superclass's private fields of the same names; both hold the same arrays passed to
    * the constructor.
    */
   private DirectoryEntity[] _subdirs            = null ;
   private FileEntity[] _filesInThisDir         = null ;
   
   public  InstalledSetOfProducts( String productName, DirectoryEntity[] param_subdirs, FileEntity[] param_filesInThisDir, IMatcher matcherClass)
   {
      super( productName,  param_subdirs,  param_filesInThisDir, matcherClass) ;
      _productName      = productName ;
      _subdirs          = param_subdirs ;
      _filesInThisDir   = param_filesInThisDir ;
   } //end constructorr

   //-------------------------------------------------------------------------------
   /**
    * This function returns tru if the product is in stalled in the supplied dir        
    * 
    * 
    */                      
   //-------------------------------------------------------------------------------
   public boolean  isProductInsalltedInThisDir(String dir_name)
   {
      //Look for any single file
      if(_filesInThisDir != null)
      {
         // Unlike InstalledProduct, any one file or directory present is enough.
         for(int iCount = 0; iCount < _filesInThisDir.length ; iCount++)
         {
            if(_filesInThisDir[iCount].exists(dir_name) == true)
               return true ;
         }
      } 
      //look for any sungle directory
      if(_subdirs != null)
      {
         for(int iCount = 0; iCount < _subdirs.length ; iCount++)
         {
            if(_subdirs[iCount].exists(dir_name) == true)
               return true ;
         }
      }
      
      // When nothing matched, the first such call on this instance still returns true once, so the
      // product is reported at least once; later misses return false.
      if(_toInstantiateAtleastonce == true)
      {
         if(_instantiatedAtleastonce == false)
         {
            _instantiatedAtleastonce = true ;
            return true ;
         }
      }
      
      return false ;
   } //end function

   /**
    * Subclasses can set this to false to report only real matches.
    */
   protected boolean _toInstantiateAtleastonce = true ;
   private boolean   _instantiatedAtleastonce  = false ;

}//end class
