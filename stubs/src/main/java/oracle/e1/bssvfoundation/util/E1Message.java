// Stand-in for the business-service foundation (host that loads and publishes the services):
// one message of a call: its data-dictionary id, substitution text and type (error unless changed).
package oracle.e1.bssvfoundation.util;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.IContext;

public class E1Message implements Serializable {
    public static final int ERROR_MSG_TYPE = 1;
    public static final int WARNING_MSG_TYPE = 2;

    /** The message as the host's call-object error: id, short and long text. */
    public class CallObjError implements Serializable {
        public String getDDItem() { return id; }
        public String getAlphaDescription() { return id + " " + text; }
        public String getGlossaryText() { return id + ": " + text; }
    }

    private final String id;
    private final String text;
    private int messageType = ERROR_MSG_TYPE;

    public E1Message(IContext context, String id, String text) {
        this.id = id;
        this.text = text == null ? "" : text;
    }

    public String getMessageId() { return id; }
    public int getMessageType() { return messageType; }
    public void setMessageType(int type) { messageType = type; }
    public CallObjError getCallObjError() { return new CallObjError(); }

    public String toString() { return (messageType == ERROR_MSG_TYPE ? "ERROR " : "WARNING ") + id + ": " + text; }
}
