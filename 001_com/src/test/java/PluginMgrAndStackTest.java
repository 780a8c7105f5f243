/*
 * Tests the joptpluginmgr singleton's registry of plugins by type and key, and the static stack
 * that two MyBody9 threads share.
 */
import static org.junit.Assert.*;

import java.util.EmptyStackException;

import org.junit.Test;

public class PluginMgrAndStackTest {

  @Test
  public void pluginManagerKeysByTypeAndKeyReference() {
    joptpluginmgr mgr = joptpluginmgr.getInstance();
    // The manager is a singleton, so contents left by other tests are cleared first.
    mgr.clear();
    String key = "k1";
    Object plugin = new Object();
    assertTrue(mgr.add("codec", key, plugin));
    // A second add under the same type and key is refused, and the first plugin stays.
    assertFalse(mgr.add("codec", key, "other"));
    assertSame(plugin, mgr.get("codec", key));
    assertTrue(mgr.containsKey("codec", key));
    // An equal but distinct String is not found, so keys are matched by reference.
    assertFalse(mgr.containsKey("codec", new String("k1")));
    // A missing key yields a NoSuccess object, not null.
    assertTrue(mgr.get("codec", "nokey") instanceof NoSuccess);
    assertEquals(1, mgr.size("codec"));
    assertTrue(mgr.erase("codec", key));
    assertEquals(0, mgr.size("codec"));
    // Once the last entry of a type is erased, no iterator is returned for it.
    assertNull(mgr.getIterator("codec"));
  }

  @Test
  public void pusherAndPopperThreadsShareTheStack() throws Exception {
    Thread pusher = new Thread(new MyBody9("pusher"));
    Thread popper = new Thread(new MyBody9("popper"));
    pusher.start();
    popper.start();
    pusher.join();
    popper.join();
    // After both threads have finished, the shared stack must be empty. It then pops in last-in,
    // first-out order and throws EmptyStackException when empty.
    assertTrue(MyBody9.stack.isEmpty());
    MyBody9.stack.push("a");
    MyBody9.stack.push("b");
    assertEquals("b", MyBody9.stack.pop());
    assertEquals("a", MyBody9.stack.pop());
    try {
      MyBody9.stack.pop();
      fail();
    } catch (EmptyStackException expected) {
    }
  }
}
