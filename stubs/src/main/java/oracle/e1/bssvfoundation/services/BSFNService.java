// Stand-in for the business-service foundation (host that loads and publishes the services):
// the business functions themselves are the host's C code and are not rebuilt. Every call is
// recorded (getCalls); the host's part (example or test) registers for a function the answer it
// writes into the parameters. A function with no answer registered is refused.
package oracle.e1.bssvfoundation.services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSFNServiceInvalidArgException;

public class BSFNService implements IBSFNService {
    /** A recorded call: function name and the parameters as they were passed in. */
    public static class Call {
        public final String function;
        public final Map<String, Object> params;

        Call(String function, Map<String, Object> params) {
            this.function = function;
            this.params = params;
        }
    }

    private final List<Call> calls = new ArrayList<Call>();
    private final Map<String, Consumer<BSFNParameters>> functions = new HashMap<String, Consumer<BSFNParameters>>();

    public synchronized void register(String function, Consumer<BSFNParameters> answer) { functions.put(function, answer); }

    public synchronized List<Call> getCalls() { return new ArrayList<Call>(calls); }

    public void execute(IContext context, IConnection connection, String function, BSFNParameters params)
            throws BSFNServiceInvalidArgException {
        Consumer<BSFNParameters> answer;
        synchronized (this) {
            calls.add(new Call(function, new LinkedHashMap<String, Object>(params.getValues())));
            answer = functions.get(function);
        }
        if (answer == null) throw new BSFNServiceInvalidArgException("Business function " + function + " is not available");
        answer.accept(params);
    }
}
