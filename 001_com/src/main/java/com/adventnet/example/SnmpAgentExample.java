/*
 * Runs one mode chosen by the first argument: a one-shot trap sender, a subagent code generator,
 * or a long-running agent. In the agent modes, startAgent sets up the agent and returns its
 * PduRequestHandler. main then registers that mode's listener on the handler under ROOT: the
 * in-memory Table, a proxy to another agent (optionally recording), or a playback of a recording.
 * Table keeps its values only in memory, so a set lasts until the process ends.
 */
package com.adventnet.example;

import com.adventnet.builder.compiler.srcgen.NodeObjectGroupEntry;
import com.adventnet.snmp.mibs.AgentMibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.PackageAgent;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.*;
import java.io.File;
import java.util.Vector;

/**
 * Example host of the SNMP agent classes (added, not part of the first commit). Modes:
 * agent PORT [COMMUNITY] | proxy PORT TARGETPORT | record PORT TARGETPORT DIR | playback PORT DIR |
 * trap MANAGERPORT [HOST] | generate MIBFILE OUTDIR AGENTPORT. Agents run until killed.
 */
public class SnmpAgentExample {
    /** The subtree the example table answers for. */
    public static final String ROOT = ".1.3.6.1.4.1.99999";

    /** A few variables under ROOT, readable and writable. */
    public static class Table implements VarBindRequestListener {
        /**
         * Keyed by OID text but ordered by each key's numeric arcs through AgentUtil.compareTo. A
         * TreeMap looks keys up with its comparator, so get and higherKey match a requested OID by
         * its arcs rather than by its exact string form.
         */
        final java.util.TreeMap<String, SnmpVar> values = new java.util.TreeMap<>(
            (a, b) -> AgentUtil.compareTo(new SnmpOID(a).toIntArray(), new SnmpOID(b).toIntArray()));

        /**
         * These are the only keys the table ever holds; a set can change their values but never
         * add a key.
         */
        public Table() {
            values.put(ROOT + ".1.0", new SnmpString("example agent"));
            values.put(ROOT + ".2.0", new SnmpInt(42));
            values.put(ROOT + ".3.0", new SnmpString("localhost"));
        }

        /** Answers each varbind; a failure is reported at its index. */
        public void getRequest(VarBindRequestEvent e) { answer(e, -96); }

        /**
         * Answers each requested OID with the next key in the map's order and rewrites the
         * varbind's OID to that key.
         */
        public void getNextRequest(VarBindRequestEvent e) { answer(e, -95); }

        /**
         * Stores a new value only for an OID already present, and only when its SNMP type equals
         * the stored value's.
         */
        public void setRequest(VarBindRequestEvent e) { answer(e, -93); }

        /**
         * Synchronized because all three request methods share the TreeMap, which is not
         * thread-safe. Each varbind is handled on its own: a failure is recorded with its index
         * and the loop goes on.
         */
        private synchronized void answer(VarBindRequestEvent e, int command) {
            Vector failed = new Vector();
            for (int i = 0; i < e.getVarBindList().size(); i++) {
                SnmpVarBind vb = (SnmpVarBind) e.getVarBindList().elementAt(i);
                String oid = vb.getObjectID().toString();
                try {
                    if (command == -95) {
                        // With the three keys, a GETNEXT on the .1.0 key answers with the next key
                        // in the comparator's order. Past the last key,
                        // AgentUtil.throwEndOfMibView is called with the request's version.
                        oid = values.higherKey(oid);
                        if (oid == null) AgentUtil.throwEndOfMibView(e.getVersion());
                        vb.setObjectID(new SnmpOID(oid));
                    }
                    SnmpVar old = values.get(oid);
                    if (old == null) throw new AgentSnmpException("No such object", (byte) 0, (byte) -128);
                    // GET and GETNEXT copy the stored value into the varbind; only the SET code
                    // (-93) reaches the type check and the store.
                    if (command != -93) vb.setVariable(old);
                    else if (old.getType() != vb.getVariable().getType()) throw new AgentSnmpException("Wrong type", (byte) 7);
                    else values.put(oid, vb.getVariable());
                } catch (AgentSnmpException x) {
                    failed.addElement(new VarBindAndFailure(x, i));
                }
            }
            e.setFailedList(failed);
        }
    }

    /** Starts an agent on the port with a request handler; the caller registers its listeners. */
    public static PduRequestHandler startAgent(SnmpAgent agent, int port, String community) throws Exception {
        // One community serves both reads and writes.
        agent.setReadCommunity(community);
        agent.setWriteCommunity(community);
        agent.setPort(port);
        PduRequestHandler handler = new PduRequestHandler();
        agent.addSnmpPduRequestListener(handler);
        return handler;
    }

    /** Packages a subagent for the MIB into outDir and generates the source of each table entry and of their base class. */
    static void generate(String mibFile, String outDir, int agentPort) throws Exception {
        AgentMibModule module = new AgentMibModule(mibFile);
        String name = new File(mibFile).getName();
        PackageAgent pkg = new PackageAgent();
        pkg.setModule(module);
        pkg.setInstallDir(outDir);
        // The MIB file's own name names the agent and its files, e.g. MY-MIB.txt gives
        // MY-MIB.txt.reg and MY-MIB.txt.rsrc.
        pkg.setAgentName(name);
        pkg.setSubTree(ROOT);
        pkg.setPort(agentPort);
        pkg.createPackage();
        // the package's own files follow only when createPackage found the licence agreement
        if (new File(outDir, "LICENSE_AGREEMENT").exists()) {
            pkg.writeFile(pkg.writeRegFile(), outDir + File.separator + name + ".reg");
            pkg.writeFile(pkg.writeResourceFile(), outDir + File.separator + name + ".rsrc");
            pkg.writeFile(pkg.writeRunFile(System.getProperty("java.home"), name, true, false), outDir + File.separator + "run.sh");
        } else {
            System.out.println("not packaged: LICENSE_AGREEMENT is missing");
        }
        for (Object o : module.getNodeList()) {
            MibNode node = (MibNode) o;
            // Only labels ending in Entry get a class, named from the label with its first letter
            // upper-cased, e.g. ifEntry becomes IfEntry.java in package generated.
            if (!node.getLabel().endsWith("Entry")) continue;
            String cls = AgentUtil.stringFirstCharToUpper(node.getLabel());
            pkg.writeFile(new NodeObjectGroupEntry(node, "generated").getFileString().toString(), outDir + File.separator + cls + ".java");
        }
        // the abstract class that every entry extends, with the TableEntry members
        NodeObjectGroupEntry base = new NodeObjectGroupEntry();
        // The closing brace appended after the interface members ends the base class text.
        pkg.writeFile(base.getBaseClassDeclaration("generated", null, false).append(base.getInterfaceDeclarations(null, false)).append("}\n").toString(),
            outDir + File.separator + "BaseTableEntry.java");
    }

    public static void main(String[] a) throws Exception {
        // Arguments are positional. Too few for a mode ends in ArrayIndexOutOfBoundsException, and
        // a non-numeric port in NumberFormatException.
        String mode = a[0];
        if (mode.equals("trap")) {
            SnmpTrapService traps = new SnmpTrapService();
            traps.setManagerHost(a.length > 2 ? a[2] : "localhost");
            traps.setManagerPort(Integer.parseInt(a[1]));
            traps.setEnterpriseOID(ROOT);
            traps.setTrapIndex(1);
            traps.sendTrap();
            System.out.println("trap sent");
            return;
        }
        if (mode.equals("generate")) {
            generate(a[1], a[2], Integer.parseInt(a[3]));
            return;
        }
        int port = Integer.parseInt(a[1]);
        SnmpAgent agent = new SnmpAgent();
        // Only agent mode reads a community argument; every other mode uses public.
        PduRequestHandler handler = startAgent(agent, port, mode.equals("agent") && a.length > 2 ? a[2] : "public");
        // A mode not named below still starts an agent, but with no listener on the handler.
        if (mode.equals("agent")) {
            handler.addVarBindRequestListener(new Table(), ROOT);
        } else if (mode.equals("proxy") || mode.equals("record")) {
            SnmpProxy proxy = new SnmpProxy();
            proxy.setAgentPortNumber(Integer.parseInt(a[2]));
            proxy.setRegisteredOid(ROOT);
            proxy.addRegistrationListener(handler);
            if (mode.equals("record")) {
                Recorder recorder = new Recorder();
                // Record mode uses the same TestAgent.conf name under the given directory that
                // playback mode reads.
                recorder.setConfFile(a[3] + File.separator + "TestAgent.conf");
                recorder.addRecorderRegistrationListener(proxy);
                recorder.startRecorder();
            }
        } else if (mode.equals("playback")) {
            new PlayBack(a[2], "TestAgent.conf").addRegistrationListener(handler);
        }
        System.out.println(mode + " listening on UDP port " + port);
        // A thread joining itself never returns, so main blocks here until the process is killed
        // while the agent keeps serving.
        Thread.currentThread().join();
    }
}
