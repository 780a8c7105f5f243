package com.drarirex.pt.environmentmanagement.test;

import java.beans.DefaultPersistenceDelegate;

/**
 * Persistence delegate that encodes an attribute through its name and value properties.
 */
class MyAttributePersistenceDelegate extends DefaultPersistenceDelegate {
public MyAttributePersistenceDelegate() {
    // The encoder rebuilds the object from these two properties, in this order.
    super(new String[] { "AttributeName", "AttributeValue" });
}
}
