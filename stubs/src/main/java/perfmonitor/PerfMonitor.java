/*
 * Stand-in for the performance monitor server that performance agents register with and post
 * to, which is another program. A small HTTP server: it reads each Java-serialized post, answers
 * a RegistrationInfo with a RegistrationResponse (a new agent id and a non-zero prefix) and any
 * other post (a SerialBuffer of agent data) with a ConfigState, and keeps every post it received.
 * The answer classes are taken from the package of the posted object.
 */
package perfmonitor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class PerfMonitor
{
	private final HttpServer server;
	private final List<Object> received = new ArrayList<>();
	private int lastId = 0;

	/** Starts the monitor on the loopback port given (0 picks a free one). */
	public PerfMonitor(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getURL()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/monitor";
	}

	/** @return a copy of every object posted so far, in order. */
	public synchronized List<Object> getReceived()
	{
		return new ArrayList<>(received);
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException
	{
		try
		{
			Object in;
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			try (ObjectInputStream ois = new ObjectInputStream(ex.getRequestBody())
			{
				protected Class<?> resolveClass(java.io.ObjectStreamClass d) throws IOException, ClassNotFoundException
				{
					return Class.forName(d.getName(), false, cl);
				}
			})
			{
				in = ois.readObject();
			}
			String pkg = in.getClass().getPackage().getName() + ".";
			Object answer = Class.forName(pkg + "ConfigState", true, cl).getConstructor().newInstance();
			synchronized (this)
			{
				received.add(in);
				if (in.getClass().getSimpleName().equals("RegistrationInfo"))
				{
					Object config = answer;
					answer = Class.forName(pkg + "RegistrationResponse", true, cl).getConstructor().newInstance();
					Class<?> c = answer.getClass();
					c.getField("m_config").set(answer, config);
					c.getField("m_nID").setLong(answer, ++lastId);
					c.getField("m_nPrefix").setInt(answer, lastId);
					c.getField("m_sMonitorSystemID").set(answer, "PERFMON");
				}
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream oos = new ObjectOutputStream(bytes))
			{
				oos.writeObject(answer);
			}
			ex.sendResponseHeaders(200, bytes.size());
			try (OutputStream out = ex.getResponseBody())
			{
				bytes.writeTo(out);
			}
		}
		catch (Exception e)
		{
			byte[] msg = String.valueOf(e).getBytes();
			ex.sendResponseHeaders(500, msg.length);
			try (OutputStream out = ex.getResponseBody())
			{
				out.write(msg);
			}
		}
	}
}
