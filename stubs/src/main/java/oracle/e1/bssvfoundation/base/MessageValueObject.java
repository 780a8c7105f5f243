// Stand-in for the business-service foundation (host that loads and publishes the services):
// a value object that carries the messages of the call back to the caller.
package oracle.e1.bssvfoundation.base;

import oracle.e1.bssvfoundation.util.E1MessageList;

public abstract class MessageValueObject extends ValueObject {
    private E1MessageList e1MessageList = new E1MessageList();

    public E1MessageList getE1MessageList() { return e1MessageList; }

    public void setE1MessageList(E1MessageList e1MessageList) { this.e1MessageList = e1MessageList; }
}
