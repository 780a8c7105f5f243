package com.drarirex.pt.e1.metadata.common.manifest;

import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;

import java.util.Iterator;

/**
 * Equality, hash code and toString helpers for the manifest types.
 */
public final class ManifestUtils {
        
    /** Seed for the hash codes. */
    private static final int HASH_CODE = 7;

    /**
     * Private Constructor
     */
    private ManifestUtils() {

    }
    
    public static boolean isEqual( final ISpecManifest tSpecManifest, final Object tObject) {

        // Only perform further operations if the two objects are of the same type.
        if (null == tObject || false == tObject instanceof ISpecManifest) {
            return false;          
        }

        // Cast the object to ISpecManifest
        final ISpecManifest tOtherSpecManifest = (ISpecManifest)tObject;
      
        boolean bIsEqual = false; // return value
        // Manifest types are compared with ==, so they must be the same instance. Names use
        // equals, which throws on a null name on this side.
        if (tSpecManifest.getManifestType() == tOtherSpecManifest.getManifestType() &&
            tSpecManifest.getManifestName().equals(tOtherSpecManifest.getManifestName())) {
            
            bIsEqual = tSpecManifest.getPackageManifest().equals(tOtherSpecManifest.getPackageManifest());
        }
        
        return bIsEqual;
    }

    /**
     * @param tSpecManifest A manifest
     */
    public static int getHashCode(final ISpecManifest tSpecManifest) {
        int nHashCode = 0;
       
        // Null parts add 0. The sum plus 31 * 7 = 217 agrees with isEqual, which uses the same
        // three fields.
        nHashCode += getHashCode(tSpecManifest.getManifestName()); 
        nHashCode += getHashCode(tSpecManifest.getManifestType());
        nHashCode += getHashCode(tSpecManifest.getPackageManifest());                
                
        return 31 * HASH_CODE + nHashCode;
    }
    
    /**
     * gets the hash code or 0       
     * 
     * @param tObject an object, possibly null.
     * @return the hash code or 0 if the input is null.
     */
    private static int getHashCode( final Object tObject) {
        // This helper is null-safe, so optional fields add 0 to the sums.
        int nHashCode = 0;
        if (null != tObject) {
            nHashCode = tObject.hashCode();
        }
        return nHashCode;
    }

    
    /**
     * @param tPackageManifest
     * @param tObject
     * @return the is equal value.
     */
    public static boolean isEqual( final IPackageManifest tPackageManifest, final Object tObject) 
    {
        // Only perform further operations if the two objects are of the same type.
        if (null == tObject || false == tObject instanceof IPackageManifest) {
            return false;          
        }

        // Cast the object to IPackageManifest
        final IPackageManifest tOtherPackageManifest = (IPackageManifest)tObject;

        // Perform a sanity check for the name and date values before getting into
        // the expense of performing a deep checking of equals on the update packages.
        boolean bIsEqual = false; // return value
        // Cheap fields and sizes are compared first. The loop below only checks that each package
        // on this side is contained in the other side, so equal sizes are needed. With duplicates,
        // [a, a, b] and [a, b, b] still count as equal. A null name or date on this side throws
        // NullPointerException.
        if (tPackageManifest.getPackageName().equals(tOtherPackageManifest.getPackageName()) &&
            tPackageManifest.getBuiltDate().equals(tOtherPackageManifest.getBuiltDate()) &&
            tPackageManifest.getDeployedDate().equals(tOtherPackageManifest.getDeployedDate()) && 
            tPackageManifest.getUpdatePackages().size() == tOtherPackageManifest.getUpdatePackages().size()) {
            
            bIsEqual = true; // we'll reset below if the update packages aren't equal.
            
            // Iterate across the update packages looking for mismatches.
            final Iterator< ? extends IUpdatePackage> tIterator = tPackageManifest.getUpdatePackages().iterator();
            // The loop stops at the first package missing from the other side; two empty lists
            // compare equal.
            while (bIsEqual && tIterator.hasNext()) {
                // This relies on the other collection's contains, and so on IUpdatePackage equals
                // and hashCode agreeing.
                bIsEqual = tOtherPackageManifest.getUpdatePackages().contains(tIterator.next());
            }

        }
        
        return bIsEqual;
    }
   
    /**
     * @param tPackageManifest A package manifest
     */
    public static int getHashCode(final IPackageManifest tPackageManifest) {
        
        int nHashCode = 0;

        // Add the hash codes for these fields together
        // because these are the key fields of this class
        nHashCode += getHashCode(tPackageManifest.getPackageName());
        // Fields are summed so the result does not depend on update package order, matching the
        // unordered comparison in isEqual. Null fields add 0, a null update package throws
        // NullPointerException, and overflow wraps silently.
        nHashCode += getHashCode(tPackageManifest.getBuiltDate());
        nHashCode += getHashCode(tPackageManifest.getDeployedDate());
        
        // Add in the hash codes of the update packages.
        for (Object oUpdatePackage : tPackageManifest.getUpdatePackages()) {
           nHashCode += oUpdatePackage.hashCode(); 
        }
                
        // Each manifest type uses its own multiplier on the seed: 29 * 7 = 203 here, against 217,
        // 161 and 133 for the other types.
        return 29 * HASH_CODE + nHashCode;
    }
    
    /**
     * Compares two IUpdatePackage objects for equality
     * @param tUpdatePackage an IUpdatePackage
     * @param tObject an Object whose type should be IUpdatePackage.
     * @return true if the objects are equal.
     */
    public static boolean isEqual(IUpdatePackage tUpdatePackage, Object tObject) 
    {
        // Only perform further operations if the two objects are of the same type.
        if (null == tObject || false == tObject instanceof IUpdatePackage) {
            return false;          
        }

        // Cast the object to IUpdatePackage
        final IUpdatePackage tOtherUpdatePackage = (IUpdatePackage)tObject;

        // Perform a sanity check for the name and date values before getting into
        // the expense of performing a deep checking of equals on the object refs.
        boolean bIsEqual = false; // return value
        // These are the same checks as for package manifests, applied to object refs; duplicates
        // such as [a, a, b] and [a, b, b] also compare equal.
        if (tUpdatePackage.getPackageName().equals(tOtherUpdatePackage.getPackageName()) &&
            tUpdatePackage.getBuiltDate().equals(tOtherUpdatePackage.getBuiltDate()) &&
            tUpdatePackage.getDeployedDate().equals(tOtherUpdatePackage.getDeployedDate()) && 
            tUpdatePackage.getObjectRefs().size() == tOtherUpdatePackage.getObjectRefs().size()) {
            
            bIsEqual = true; // we'll reset below if the object refs aren't equal.
            
            // Iterate across the object refs looking for mismatches.
            final Iterator< ? extends IObjectRef> tIterator = tUpdatePackage.getObjectRefs().iterator();
            while (bIsEqual && tIterator.hasNext()) {
                bIsEqual = tOtherUpdatePackage.getObjectRefs().contains(tIterator.next());
            }

        }
        
        return bIsEqual;
    }

    
    /**
     * @param tUpdatePackage an IUpdatePackage
     * @return a hash code
     */
    public static int getHashCode(final IUpdatePackage tUpdatePackage) {
        
        int nHashCode = 0;

        // Add the hash codes for these fields together
        // because these are the key fields of this class
        nHashCode += getHashCode(tUpdatePackage.getPackageName());
        // This is an order-independent sum, as for package manifests; 23 * 7 = 161 is added at the
        // end.
        nHashCode += getHashCode(tUpdatePackage.getBuiltDate());
        nHashCode += getHashCode(tUpdatePackage.getDeployedDate());
        
        // Add in the hash codes of the object refs.
        for (Object oObjectRef : tUpdatePackage.getObjectRefs()) {
           nHashCode += oObjectRef.hashCode(); 
        }
                
        return 23 * HASH_CODE + nHashCode;
    }    
    
    /**
     * Compares two IObjectRef objects for equality
     * @param tObjectRef an IObjectRef
     * @param tObject an Object whose type should be IObjectRef
     * @return true if the objects are equal.
     */
    public static boolean isEqual(IObjectRef tObjectRef, Object tObject) 
    {
        // Only perform further operations if the two objects are of the same type.
        if (null == tObject || false == tObject instanceof IObjectRef) {
            return false;          
        }

        // Cast the object to IObjectRef
        final IObjectRef tOtherObjectRef = (IObjectRef)tObject;

        boolean bIsEqual = false; // return value
        // The type is compared by reference and the name by equals; these are the same two fields
        // getHashCode sums before adding 19 * 7 = 133.
        if (tObjectRef.getObjectType() == tOtherObjectRef.getObjectType() &&
            tObjectRef.getObjectName().equals(tOtherObjectRef.getObjectName())) {
            
            bIsEqual = true;
        }
        return bIsEqual;
    }


    /**
     * @param tObjectRef a non-null object ref
     * @return hash code for the object ref
     */
    public static int getHashCode(final IObjectRef tObjectRef) {
        int nHashCode = 0;
       
        nHashCode += getHashCode(tObjectRef.getObjectType());
        nHashCode += getHashCode(tObjectRef.getObjectName()); 
                
        return 19 * HASH_CODE + nHashCode;
    }

    
    /**
     * Creates a puny toString of an ISpecManifest.
     * @param tSpecManifest
     * @return the manifest toString.
     */
    public static String toString( final ISpecManifest tSpecManifest) {
        
        // Only the type is printed; a null type throws NullPointerException.
        return "SpecManifest, type " + tSpecManifest.getManifestType().toString();
    }

    /**
     * Creates a puny toString of an IPackageManifest.
     * @param tPackageManifest
     * @return the client toString.
     */
    public static String toString( final IPackageManifest tPackageManifest) {
        // 100 is only the starting capacity; the buffer grows as needed.
        final StringBuffer tString = new StringBuffer(100);
        tString.append("PackageManifest: ");
        tString.append("name = ");
        tString.append(tPackageManifest.getPackageName());
        tString.append(", built = ");
        tString.append(tPackageManifest.getBuiltDate());
        tString.append(", deployed = ");
        tString.append(tPackageManifest.getDeployedDate());
        tString.append(", # of updates = ");
        tString.append(tPackageManifest.getUpdatePackages().size());

        return tString.toString();
    }
    
    /**
     * Creates a puny toString of an IUpdatePackage.
     * @param tUpdatePackage
     * @return the client toString.
     */
    public static String toString( final IUpdatePackage tUpdatePackage) {
        final StringBuffer tString = new StringBuffer(100);
        tString.append("UpdatePackage: ");
        tString.append("name = ");
        tString.append(tUpdatePackage.getPackageName());
        tString.append(", built = ");
        tString.append(tUpdatePackage.getBuiltDate());
        tString.append(", deployed = ");
        tString.append(tUpdatePackage.getDeployedDate());
        tString.append(", # of objects = ");
        tString.append(tUpdatePackage.getObjectRefs().size());

        return tString.toString();
    }
    
    /**
     * Creates a puny toString of an IObjectRef
     * @param tObjectRef
     * @return the client toString.
     */
    public static String toString( final IObjectRef tObjectRef) {
        final StringBuffer tString = new StringBuffer(60);
        tString.append("ObjectRef: ");
        tString.append("name = ");
        tString.append(tObjectRef.getObjectName());
        tString.append(", type = ");
        // A null name is appended as "null", but a null type throws NullPointerException.
        tString.append(tObjectRef.getObjectType().toString());
        return tString.toString();
    }

}
