package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PersistentCollection;

import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This is test case for class PersistentCollection
 */

public class JunitPersistentCollection extends TestCase {

   public JunitPersistentCollection () throws BaseEMFException {

   }

  /**
   * Command-line execution method: calls
   *  single run for self
   */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite());
    }

   /** Return a test suite for this test */
  public static junit.framework.Test suite()
  {
      return new junit.framework.TestSuite(loadClass("com.drarirex.pt.environmentmanagement.test.JunitPersistentCollection"));
  }

   /**
    * Leaves J and K stored under "UnitTesting". testReloadAPersistentCollection stores its own
    * entries, so the order of the two tests does not matter.
    */
   public void testAPersistentCollection(){

	   Integer fetchedJ2 = null;
       Integer fetchedK2 = null;
       // A collection with the same name sees entries stored by earlier runs, which is why it is
       // emptied below when not empty.
       PersistentCollection m_peercollection = new PersistentCollection("UnitTesting");
       Integer fetchedI3 = null;
       Integer fetchedJ3 = null;
       Integer fetchedK3 = null;

       // make sure the collection is empty even if it was't the beginning
       if (! m_peercollection.isEmpty()) {
    	   m_peercollection.clearAll();
       }
	   Assert.assertTrue(m_peercollection.isEmpty());
	   Assert.assertTrue(m_peercollection.size() == 0);
	   Iterator iterempty = m_peercollection.iterator();
	   Assert.assertFalse(iterempty.hasNext());

       Integer I = new Integer(10);
       Integer J = new Integer(11);
       Integer K = new Integer(12);

	   m_peercollection.add(I);
	   Assert.assertFalse(m_peercollection.isEmpty());
	   Iterator iterone = m_peercollection.iterator();
	   Assert.assertEquals(m_peercollection.size(), 1);
	   Assert.assertTrue(iterone.hasNext());
	   // remove that entry just to get to exercise the remove logic
	   Object inI = iterone.next();
	   Integer fetchedI;
	   if (inI instanceof Integer) {
		   fetchedI = (Integer)inI;
	   }
	   Assert.assertEquals(inI,I);

	   // remove() takes no argument. With one entry it empties the collection, and after three
	   // adds the checks below expect it to drop I, the oldest.
	   m_peercollection.remove();
	   Assert.assertTrue(m_peercollection.isEmpty());
	   Assert.assertTrue(m_peercollection.size() == 0);
	   iterempty = m_peercollection.iterator();
	   Assert.assertFalse(iterempty.hasNext());

	   // add 3 entries
	   m_peercollection.add(I);
	   m_peercollection.add(J);
	   m_peercollection.add(K);
	   Assert.assertEquals(m_peercollection.size(), 3);

	   // Iteration is expected in insertion order: I, J, K.
	   Iterator iterThree = m_peercollection.iterator();
	   Object I3 = iterThree.next();
	   if (I3 instanceof Integer) {
		   fetchedI3 = (Integer)I3;
	   }
	   Assert.assertEquals(fetchedI3,I);
	   Object J3 = iterThree.next();
	   if (J3 instanceof Integer) {
		   fetchedJ3 = (Integer)J3;
	   }
	   Assert.assertEquals(fetchedJ3,J);
	   Object K3 = iterThree.next();
	   if (K3 instanceof Integer) {
		   fetchedK3 = (Integer)K3;
	   }
	   Assert.assertEquals(fetchedK3,K);

	   // remove I
	   m_peercollection.remove();
       // A fresh iterator is taken after remove(), so it reflects the shortened collection.
       Iterator iterTwo = m_peercollection.iterator();
	   Assert.assertEquals(m_peercollection.size(), 2);
	   Object J2 = iterTwo.next();
	   if (J2 instanceof Integer) {
		   fetchedJ2 = (Integer)J2;
	   }
	   Assert.assertEquals(fetchedJ2,J);
	   Object K2 = iterTwo.next();
	   if (K2 instanceof Integer) {
		   fetchedK2 = (Integer)K2;
	   }
	   Assert.assertEquals(fetchedK2,K);
	   // Exactly two entries must remain after the removal.
	   Assert.assertFalse(iterTwo.hasNext());
   }

  public void testReloadAPersistentCollection() {
	  
	   Integer fetchedJ2 = null;
       Integer fetchedK2 = null;
       // J and K are stored here first, so the check does not rely on the order tests run in.
       PersistentCollection m_storedcollection = new PersistentCollection("UnitTesting");
       if (! m_storedcollection.isEmpty()) {
    	   m_storedcollection.clearAll();
       }
       m_storedcollection.add(new Integer(11));
       m_storedcollection.add(new Integer(12));
       // A new instance with the same name must reload J and K persisted above.
       PersistentCollection m_peercollection = new PersistentCollection("UnitTesting");
       // Size must already be 2 on load, with no add calls made on this instance.
       Assert.assertTrue(m_peercollection.size() == 2);
       Integer J = new Integer(11);
       Integer K = new Integer(12);
       Iterator iterTwo = m_peercollection.iterator();
	   Assert.assertEquals(m_peercollection.size(), 2);
	   Object J2 = iterTwo.next();
	   if (J2 instanceof Integer) {
		   fetchedJ2 = (Integer)J2;
	   }
	   Assert.assertEquals(fetchedJ2,J);
	   Object K2 = iterTwo.next();
	   if (K2 instanceof Integer) {
		   fetchedK2 = (Integer)K2;
	   }
	   Assert.assertEquals(fetchedK2,K);
	   Assert.assertFalse(iterTwo.hasNext());
	  
  }

/*Loads the named class*/
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
