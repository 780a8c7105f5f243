// Stand-in for the business-service foundation (host that loads and publishes the services):
// the messages of a call.
package oracle.e1.bssvfoundation.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class E1MessageList implements Serializable {
    private final List<E1Message> messages = new ArrayList<E1Message>();

    public void addMessage(E1Message message) { messages.add(message); }

    public void addMessages(E1MessageList list) { if (list != null) messages.addAll(list.messages); }

    public E1Message[] getE1Messages() { return messages.toArray(new E1Message[0]); }

    public boolean hasErrors() {
        for (E1Message m : messages) if (m.getMessageType() == E1Message.ERROR_MSG_TYPE) return true;
        return false;
    }

    public void changeMessageType(int from, int to) {
        for (E1Message m : messages) if (m.getMessageType() == from) m.setMessageType(to);
    }

    public String getMessagesAsString() {
        StringBuilder b = new StringBuilder();
        for (E1Message m : messages) b.append(m).append('\n');
        return b.toString();
    }

    public String toString() { return getMessagesAsString(); }
}
