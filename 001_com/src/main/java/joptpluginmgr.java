/*
 * Keeps objects in a two-level registry: an outer map from a type string to an inner map from a
 * key string to the stored object. Both levels are IdentityHashMaps, so lookups match String keys
 * by reference, not by content. A key built at runtime with the same text as a literal will not be
 * found unless it is the same instance. getInstance must run before any other method, because it
 * is the only place the static maps are created.
 */
import java.util.IdentityHashMap;
import java.util.Iterator;


public class joptpluginmgr {

/******************************************************/
/********** IdentityHashMap Singleton Section *********/
/******************************************************/
  private static joptpluginmgr instance = null;

  private static IdentityHashMap mainMap;
  /**
   * Shared marker returned by get for a missing type or key, so callers compare the result against
   * this instance rather than against null.
   */
  private static NoSuccess noSuccess;

//   getInstance() is a method which is used to get the instance of
//   joptpluginmgr. If the object used for this class is not
//   initialized then it will initialize the object.
  public static joptpluginmgr getInstance() {
    if (instance == null) {
      instance = new joptpluginmgr();
      mainMap = new IdentityHashMap();
      noSuccess = new NoSuccess();
    }
    return instance;
  }


  private joptpluginmgr() {}

  public boolean containsKey(String sType, String sKey  ) {
    IdentityHashMap domainMap = null ;
    boolean result = false;
    domainMap = (IdentityHashMap) mainMap.get(sType);
    if ((domainMap != null) &&  domainMap.containsKey(sKey) ) result = true;
    return result;
  }


  public boolean add(String sType, String sKey, Object e) {
    IdentityHashMap domainMap = null ;

    domainMap = (IdentityHashMap) mainMap.get(sType);
    if (domainMap == null) {
        IdentityHashMap innermap = new IdentityHashMap(); 
            innermap.put(sKey,e);
            mainMap.put(sType , innermap);
    } else if (domainMap.containsKey(sKey)) return false; 
    else {
        domainMap.put(sKey,e);
    }

    return true;
  }


  public Object get(String sType, String sKey) {
    IdentityHashMap domainMap = null ;
    Object result = null;
    domainMap = (IdentityHashMap) mainMap.get(sType);

    if (domainMap != null) {
     // containsKey is checked first, so a stored null value is returned as null and not as
     // noSuccess.
     if (domainMap.containsKey(sKey)) result = domainMap.get(sKey);
     else result =  noSuccess;
    } else { 
     result =  noSuccess;
    }
    return result;
  }

  public java.util.Iterator getIterator(String sType) {
    IdentityHashMap domainMap = null ;
    java.util.Set s;
    java.util.Iterator it;

    domainMap = (IdentityHashMap) mainMap.get(sType);
    if (domainMap != null) {
        // The iterator yields Map.Entry pairs. It returns null, not an empty iterator, when the
        // type is absent.
        s = domainMap.entrySet(); 
        it = s.iterator();
        return it;
    } else return null;  
  }

 

  public boolean erase(String sType) {
    if ( mainMap.containsKey(sType) ) 
    {
        mainMap.remove(sType);
        return true;
    } else return false;
  }

 
  public boolean erase(String sType, String sKey) {
    IdentityHashMap domainMap = null ;

    domainMap = (IdentityHashMap) mainMap.get(sType);
    if (domainMap != null) {
     if (domainMap.containsKey(sKey)) {
        domainMap.remove(sKey);
        // Removing the last key also drops the type, so containsKey and size act as if the type
        // had never been added.
        if (domainMap.isEmpty()) mainMap.remove(sType);

        return true;
     }  else return false;
    } else { 
     return false;
    }
  }

  public void clear() { mainMap.clear(); }


  public  int size( String sType ) {
    IdentityHashMap domainMap = null ;
    domainMap = (IdentityHashMap) mainMap.get(sType);
    if (domainMap != null)  return domainMap.size();
    else return 0 ;
  }

}
