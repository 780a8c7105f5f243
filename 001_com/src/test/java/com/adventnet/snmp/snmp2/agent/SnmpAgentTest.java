/*
 * Exercises the SNMP agent, trap service, proxy, recorder, playback and MIB source generator over
 * loopback UDP, with an SNMP4J manager as the peer. Each test starts agents through agent(), which
 * adds them to agents so the @After hook stops them, and leaves the newest agent's port in the
 * shared field port. Because the next agent() call overwrites port, tests copy it into a local
 * before starting another agent. Requests go through request(), which opens a fresh manager per
 * call with one short try, so a refused or unanswered request yields null instead of blocking.
 */
package com.adventnet.snmp.snmp2.agent;

import static org.junit.Assert.*;

import com.adventnet.example.SnmpAgentExample;
import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.tools.ToolProvider;
import org.junit.After;
import org.junit.Test;
import org.snmp4j.*;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.*;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpAgentTest {
    /**
     * OIDs built for SNMP4J use this string, while the agent, trap and proxy APIs receive
     * SnmpAgentExample.ROOT itself; the two differ only by the first character that substring(1)
     * removes.
     */
    static final String ROOT = SnmpAgentExample.ROOT.substring(1);
    /**
     * Tests also pick agents from this list by start order, so agents.get(1) is the second agent a
     * test started.
     */
    private final java.util.List<SnmpAgent> agents = new java.util.ArrayList<>();

    @After
    public void stop() {
        // Runs after every test, including one that failed mid-way, so no agent keeps its UDP port
        // into the next test.
        for (SnmpAgent a : agents) a.stopSnmpAgent();
    }

    static int freePort() throws Exception {
        // Binds an ephemeral UDP port only to learn its number, then closes the socket so an agent
        // or manager can bind that number next.
        try (DatagramSocket s = new DatagramSocket(0)) { return s.getLocalPort(); }
    }

    /** Starts an agent on a free port, which is left in the field port. */
    PduRequestHandler agent(String address, String community) throws Exception {
        SnmpAgent a = address == null ? new SnmpAgent() : new SnmpAgent(address);
        agents.add(a);
        // port is assigned while the arguments are evaluated, so after this call it names this
        // agent's port until the next agent() call.
        return SnmpAgentExample.startAgent(a, port = freePort(), community);
    }

    /**
     * Written only by agent() and read by the tests right after it.
     */
    private int port;

    /** Sends one request from an SNMP4J manager; null on timeout. */
    static PDU request(int port, String community, int version, int type, VariableBinding... vbs) throws Exception {
        // try-with-resources closes the manager's UDP transport after each request, so every
        // request uses a fresh local port.
        try (Snmp snmp = new Snmp(new DefaultUdpTransportMapping())) {
            // Without listen() the manager would not receive the response datagram.
            snmp.listen();
            CommunityTarget<Address> t = new CommunityTarget<>(new UdpAddress("127.0.0.1/" + port), new OctetString(community));
            t.setVersion(version);
            t.setTimeout(1500);
            // With 1500 ms and no retries, an unanswered request, such as one with a wrong
            // community, returns null after about 1.5 seconds.
            t.setRetries(0);
            // Version 1 requests need a PDUv1; every other version uses a plain PDU.
            PDU pdu = version == SnmpConstants.version1 ? new PDUv1() : new PDU();
            pdu.setType(type);
            for (VariableBinding vb : vbs) pdu.add(vb);
            ResponseEvent<Address> r = snmp.send(pdu, t);
            // getResponse() is null when the timeout passed without a reply.
            return r.getResponse();
        }
    }

    /**
     * A binding with an OID and no value, as GET and GETNEXT send.
     */
    static VariableBinding vb(String oid) { return new VariableBinding(new OID(oid)); }

    @Test
    public void agentAnswersGetGetNextSetAndChecksCommunity() throws Exception {
        // The assertions below show the table's contents: ROOT.1.0 holds "example agent" and
        // ROOT.2.0 holds 42, writable as an integer.
        agent(null, "secret").addVarBindRequestListener(new SnmpAgentExample.Table(), SnmpAgentExample.ROOT);
        int v2 = SnmpConstants.version2c;
        assertEquals(42, request(port, "secret", v2, PDU.GET, vb(ROOT + ".2.0")).get(0).getVariable().toInt());
        // GETNEXT from ROOT.1.0 moves to the next object, ROOT.2.0.
        VariableBinding next = request(port, "secret", v2, PDU.GETNEXT, vb(ROOT + ".1.0")).get(0);
        assertEquals(new OID(ROOT + ".2.0"), next.getOid());
        PDU set = request(port, "secret", v2, PDU.SET, new VariableBinding(new OID(ROOT + ".2.0"), new Integer32(7)));
        assertEquals(0, set.getErrorStatus());
        assertEquals(7, request(port, "secret", v2, PDU.GET, vb(ROOT + ".2.0")).get(0).getVariable().toInt());
        assertNull("wrong community is refused", request(port, "public", v2, PDU.GET, vb(ROOT + ".2.0")));
        // v2c: unknown object and end of the MIB come back as exceptions in the varbind
        assertEquals(Null.noSuchObject, request(port, "secret", v2, PDU.GET, vb(ROOT + ".9.0")).get(0).getVariable());
        // ROOT.3.0 lies past the table's last object, so GETNEXT from it has nothing to return.
        assertEquals(Null.endOfMibView, request(port, "secret", v2, PDU.GETNEXT, vb(ROOT + ".3.0")).get(0).getVariable());
        // v1: the same come back as noSuchName at the varbind's index
        PDU v1 = request(port, "secret", SnmpConstants.version1, PDU.GETNEXT, vb(ROOT + ".1.0"), vb(ROOT + ".3.0"));
        assertEquals(PDU.noSuchName, v1.getErrorStatus());
        assertEquals(2, v1.getErrorIndex());
        // a multi-varbind set with a wrong type fails at that varbind and rolls back the others
        PDU bad = request(port, "secret", v2, PDU.SET, new VariableBinding(new OID(ROOT + ".1.0"), new OctetString("x")),
            new VariableBinding(new OID(ROOT + ".2.0"), new OctetString("x")));
        assertEquals(PDU.wrongType, bad.getErrorStatus());
        assertEquals(2, bad.getErrorIndex());
        // ROOT.1.0 still reads "example agent", so the accepted first binding was not applied.
        assertEquals("example agent", request(port, "secret", v2, PDU.GET, vb(ROOT + ".1.0")).get(0).getVariable().toString());
    }

    @Test
    public void secondAgentOnTheSameAddressLeavesTheFirstServing() throws Exception {
        agent(null, "public").addVarBindRequestListener(new SnmpAgentExample.Table(), SnmpAgentExample.ROOT);
        int first = port;
        // The second agent uses the same default address on another free port; the loop then
        // checks that both answer.
        agent(null, "public").addVarBindRequestListener(new SnmpAgentExample.Table(), SnmpAgentExample.ROOT);
        for (int p : new int[] {first, port})
            assertEquals(42, request(p, "public", SnmpConstants.version2c, PDU.GET, vb(ROOT + ".2.0")).get(0).getVariable().toInt());
    }

    @Test
    public void trapServiceSendsV1AndV2Traps() throws Exception {
        // Capacity 4 leaves room for the two traps this test waits for.
        BlockingQueue<PDU> got = new ArrayBlockingQueue<>(4);
        int port = freePort();
        // The manager binds a fixed local port, and the responder adds every received PDU to got
        // on the transport's thread.
        try (Snmp snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + port)))) {
            snmp.addCommandResponder(new CommandResponder() {
                public <A extends Address> void processPdu(CommandResponderEvent<A> e) { got.add(e.getPDU()); }
            });
            snmp.listen();
            SnmpTrapService traps = new SnmpTrapService();
            traps.setManagerHost("127.0.0.1");
            traps.setManagerPort(port);
            traps.setEnterpriseOID(SnmpAgentExample.ROOT);
            // In a version 1 trap this index becomes the specific trap number, with generic trap
            // 6, enterpriseSpecific.
            traps.setTrapIndex(3);
            traps.sendTrap();
            // poll waits up to 5 s; if no trap came, it returns null and the assertions below
            // fail.
            PDUv1 t = (PDUv1) got.poll(5, TimeUnit.SECONDS);
            assertEquals(new OID(ROOT), t.getEnterprise());
            assertEquals(6, t.getGenericTrap());
            assertEquals(3, t.getSpecificTrap());
            // After this the service sends SNMPv2 traps, as the asserted TRAP type, sysUpTime and
            // snmpTrapOID show.
            traps.setVersion(1);
            // The Long 500 becomes sysUpTime as TimeTicks 500, and the trap OID is the enterprise
            // OID followed by the trap index 3.
            traps.sendTrap(Long.valueOf(500));
            PDU t2 = got.poll(5, TimeUnit.SECONDS);
            assertEquals(PDU.TRAP, t2.getType());
            assertEquals(new TimeTicks(500), t2.getVariable(SnmpConstants.sysUpTime));
            assertEquals(new OID(ROOT + ".3"), t2.getVariable(SnmpConstants.snmpTrapOID));
            // a sub-agent's trap without varbinds is left for the master agent
            traps.addTrapRequest(new TrapRequestEvent(traps) { public boolean getSubAgent() { return true; } });
            assertTrue(SnmpTrapService.getTrapFlag());
            assertEquals(3, SnmpTrapService.getTrapObject().specificType);
            // One-element arrays act as out-parameters for getTrapIndex.
            int[] generic = new int[1], specific = new int[1];
            SnmpTrapService.getTrapObject().getTrapIndex(generic, specific);
            assertEquals(6, generic[0]);
            assertEquals(3, specific[0]);
        }
    }

    @Test
    public void proxyForwardsAndRecorderFeedsPlayBack() throws Exception {
        agent("127.0.0.1", "public").addVarBindRequestListener(new SnmpAgentExample.Table(), SnmpAgentExample.ROOT);
        int target = port;
        // The front agent registers no table of its own; the proxy registers ROOT on it, and
        // requests to front reach the target through the proxy.
        PduRequestHandler h = agent(null, "public");
        int front = port;
        SnmpProxy proxy = new SnmpProxy();
        proxy.setAgentHost("127.0.0.1");
        proxy.setAgentPortNumber(target);
        proxy.setRegisteredOid(SnmpAgentExample.ROOT);
        proxy.addRegistrationListener(h);
        File dir = Files.createTempDirectory("rec").toFile();
        Recorder recorder = new Recorder();
        recorder.setConfFile(dir + "/TestAgent.conf");
        // Registering with the proxy means only traffic that passes through the proxy between
        // startRecorder and stopRecorder is recorded.
        recorder.addRecorderRegistrationListener(proxy);
        recorder.startRecorder();
        int v2 = SnmpConstants.version2c;
        assertEquals("example agent", request(front, "public", v2, PDU.GET, vb(ROOT + ".1.0")).get(0).getVariable().toString());
        assertEquals(new OID(ROOT + ".2.0"), request(front, "public", v2, PDU.GETNEXT, vb(ROOT + ".1.0")).get(0).getOid());
        recorder.stopRecorder();
        Thread.sleep(500);
        // The front agent was the second one started.
        agents.get(1).stopSnmpAgent();
        // Changing ROOT.1.0 on the live target means the later "example agent" reply can only come
        // from the recording.
        request(target, "public", v2, PDU.SET, new VariableBinding(new OID(ROOT + ".1.0"), new OctetString("changed")));

        PlayBack playBack = new PlayBack(dir.getPath(), "TestAgent.conf");
        // agent() here also moves port to the replaying agent.
        playBack.addRegistrationListener(agent(null, "public"));
        int replay = port;
        // Waits up to 50 × 100 ms = 5 s for playback to report completion.
        for (int i = 0; i < 50 && !playBack.getCompleted(); i++) Thread.sleep(100);
        assertEquals("example agent", request(replay, "public", v2, PDU.GET, vb(ROOT + ".1.0")).get(0).getVariable().toString());
        // Only GET and GETNEXT from ROOT.1.0 were recorded, and the GETNEXT reply is the one that
        // carries ROOT.2.0 with 42.
        assertEquals(42, request(replay, "public", v2, PDU.GET, vb(ROOT + ".2.0")).get(0).getVariable().toInt());
    }

    @Test
    public void playBackAnswersARepeatedRecordedSet() throws Exception {
        agent("127.0.0.1", "public").addVarBindRequestListener(new SnmpAgentExample.Table(), SnmpAgentExample.ROOT);
        SnmpProxy proxy = new SnmpProxy();
        proxy.setAgentHost("127.0.0.1");
        // port still names the target agent here; the agent() call on the next line moves it to
        // the front agent, which later requests use.
        proxy.setAgentPortNumber(port);
        proxy.setRegisteredOid(SnmpAgentExample.ROOT);
        proxy.addRegistrationListener(agent(null, "public"));
        File dir = Files.createTempDirectory("rec").toFile();
        Recorder recorder = new Recorder();
        recorder.setConfFile(dir + "/TestAgent.conf");
        recorder.addRecorderRegistrationListener(proxy);
        recorder.startRecorder();
        VariableBinding set = new VariableBinding(new OID(ROOT + ".2.0"), new Integer32(7));
        // The SET goes to the front agent, so it passes through the proxy and is recorded.
        assertEquals(0, request(port, "public", SnmpConstants.version2c, PDU.SET, set).getErrorStatus());
        recorder.stopRecorder();
        Thread.sleep(500);
        agents.get(1).stopSnmpAgent();

        PlayBack playBack = new PlayBack(dir.getPath(), "TestAgent.conf");
        // port now names the replaying agent for the SETs below.
        playBack.addRegistrationListener(agent(null, "public"));
        for (int i = 0; i < 50 && !playBack.getCompleted(); i++) Thread.sleep(100);
        // Sending the recorded SET twice checks that the recorded answer is still there after it
        // has been used once: both replies carry 7.
        for (int i = 0; i < 2; i++)
            assertEquals(7, request(port, "public", SnmpConstants.version2c, PDU.SET, set).get(0).getVariable().toInt());
    }

    /**
     * The table's columns are declared out of sub-identifier order; a comment follows a clause,
     * and a quoted description spans lines and holds "OBJECT-TYPE" and "--". The second table has
     * a DateAndTime column that the IMPORTS clause does not list.
     */
    static final String MIB = "TEST-MIB DEFINITIONS ::= BEGIN\n"
        + "IMPORTS enterprises, OBJECT-TYPE, Integer32 FROM SNMPv2-SMI DisplayString FROM SNMPv2-TC;\n"
        + "testMib OBJECT IDENTIFIER ::= { enterprises 99999 }\n"
        + "testTable OBJECT-TYPE SYNTAX SEQUENCE OF TestEntry MAX-ACCESS not-accessible STATUS current\n"
        + "  DESCRIPTION \"rows\" ::= { testMib 1 }\n"
        + "testEntry OBJECT-TYPE SYNTAX TestEntry MAX-ACCESS not-accessible STATUS current\n"
        + "  DESCRIPTION \"a row\" INDEX { testIndex } ::= { testTable 1 }\n"
        + "TestEntry ::= SEQUENCE { testIndex Integer32, testName DisplayString }\n"
        + "testName OBJECT-TYPE SYNTAX DisplayString MAX-ACCESS read-write STATUS current -- a comment\n"
        + "  DESCRIPTION \"the name; text OBJECT-TYPE -- in a string\n  spans lines\" ::= { testEntry 2 }\n"
        + "testIndex OBJECT-TYPE SYNTAX Integer32 (1..10) MAX-ACCESS read-only STATUS current\n"
        + "  DESCRIPTION \"index\" ::= { testEntry 1 }\n"
        + "otherTable OBJECT-TYPE SYNTAX SEQUENCE OF OtherEntry MAX-ACCESS not-accessible ::= { testMib 2 }\n"
        + "otherEntry OBJECT-TYPE SYNTAX OtherEntry MAX-ACCESS not-accessible ::= { otherTable 1 }\n"
        + "otherSince OBJECT-TYPE SYNTAX DateAndTime MAX-ACCESS read-write ::= { otherEntry 1 }\n"
        + "END\n";

    @Test
    public void generatesPackageFilesAndEntrySourceForAMib() throws Exception {
        File dir = Files.createTempDirectory("mib").toFile();
        File mib = new File(dir, "TEST-MIB");
        Files.write(mib.toPath(), MIB.getBytes());
        File out = new File(dir, "pkg");
        // Runs the example's generate mode with the MIB file, the output directory and one more
        // argument.
        SnmpAgentExample.main(new String[] {"generate", mib.getPath(), out.getPath(), "8161"});
        // The entry class is named after the table's SEQUENCE type, TestEntry.
        String entry = new String(Files.readAllBytes(new File(out, "TestEntry.java").toPath()));
        assertTrue(entry, entry.contains("package generated;"));
        assertTrue(entry, entry.contains("public class TestEntry extends BaseTableEntry"));
        // columns in sub-identifier order; the read-only index gets no setter
        assertTrue(entry, entry.indexOf("public Integer getTestIndex()") < entry.indexOf("public String getTestName()"));
        assertTrue(entry, entry.contains("public void setTestName(SnmpVar var)"));
        assertFalse(entry, entry.contains("setTestIndex"));
        // the entries of both tables compile with the base class they extend
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none", "-d", dir.getPath(),
            "-cp", System.getProperty("java.class.path"), out + "/BaseTableEntry.java", out + "/TestEntry.java", out + "/OtherEntry.java"));
        // without the licence agreement and registration data in the working directory, nothing is packaged
        assertTrue(new File(out, "mibs/datafiles").isDirectory());
        assertFalse(new File(out, "mibs/TEST-MIB").exists());
        assertFalse(new File(out, "TEST-MIB.reg").exists());
    }
}
