/*
 * Starts a local factory finder for two factory ids through FactoryFinderExample and queries it
 * through the stub it returns. Finding by name, listing and the NoFactory failure are checked
 * before the ORB is shut down.
 */
package com.soldarex.Tobj;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosNaming.NameComponent;

public class FactoryFinderStubTest {

  @Test
  public void stubFindsFactoriesOfALocalFinderAndGetsNoFactoryForAnUnknownKey() throws Exception {
    _FactoryFinderStub stub = FactoryFinderExample.start(new String[] {"Orders", "Invoices"});
    try {
      org.omg.CORBA.Object[] found = stub.find_factories(new NameComponent[] {new NameComponent("Orders", "")});
      assertEquals(1, found.length);
      FactoryComponent[] all = stub.list_factories();
      // The listing is expected in the order the ids were given to start.
      assertEquals("Invoices", all[1].factory_id);
      // Equivalence of object references, not identity, tells that list and find refer to the same
      // factory.
      assertTrue(all[0].factory_ior._is_equivalent(found[0]));
      try {
        stub.find_one_factory_by_id("Nothing");
        fail();
      } catch (NoFactory nf) {
        // NoFactory carries the searched name back in search_key.
        assertEquals("Nothing", nf.search_key[0].id);
      }
    } finally {
      // Runs even when an assertion fails; false means shutdown does not wait for requests still
      // in progress.
      stub._orb().shutdown(false);
    }
  }
}
