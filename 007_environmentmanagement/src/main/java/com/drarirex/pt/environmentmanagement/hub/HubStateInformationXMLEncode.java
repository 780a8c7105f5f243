package com.drarirex.pt.environmentmanagement.hub;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.Statement;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Encodes HubStateInformation as a getNewDefaultInstance call followed by setLongLastUsedPeerID
 * and setPeers statements.
 */
public class HubStateInformationXMLEncode extends DefaultPersistenceDelegate {
  /**
   * Recreates the instance through the static getNewDefaultInstance factory.
   *
   * @param oldInstance The instance to be instantiated.
   * @param out The code output stream.
   * @return An expression whose value is <code>oldInstance</code>.
   */
  protected Expression instantiate(Object oldInstance, Encoder out) {
    // The constructor is private, so the decoder rebuilds the instance through the public static
    // factory.
    return new Expression(oldInstance, oldInstance.getClass(),
                          "getNewDefaultInstance", new Object[0]);
  }

  /**
   * Writes the last used peer ID and the peers as setter statements.
   *
   * @param type The type of both instances.
   * @param oldInstance An instance of the type to be initialized.
   * @param newInstance An instance of the type to be initialized.
   * @param out The code output stream.
   */
  protected void initialize(Class type,
                            Object oldInstance,
                            Object newInstance,
                            Encoder out) {
    // Default property statements are written first, then the two explicit setters below.
    super.initialize(type, oldInstance, newInstance, out);

    Class classContainer = oldInstance.getClass();
    Map map = null;

    try {
      //get the last used Peerid
      Method method = classContainer.getMethod("getLongLastUsedPeerID", null);
      Object lastUsedPeerid = method.invoke(oldInstance, null);
      out.writeStatement(new Statement(oldInstance,
                                       "setLongLastUsedPeerID",
                                       new Object[] { lastUsedPeerid }));

      Method peersMethod = classContainer.getMethod("getPeers", null);
      Object peers = peersMethod.invoke(oldInstance, null);
      // The peers Vector is encoded with its elements; a null Vector is written as null.
      out.writeStatement(new Statement(oldInstance,
                                       "setPeers",
                                       new Object[] { peers }));

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

}
