package com.drarirex.pt.environmentmanagement.jmxaliases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ObjectNameTest
{
	@Test
	public void nameTravelsThroughSerializationAndComparesAsJmxName() throws Exception
	{
		ObjectName name = new ObjectName("emf:type=Host,name=alpha");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(name);
		}
		ObjectName back = (ObjectName) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		assertEquals("alpha", back.getKeyProperty("name"));
		assertEquals(new ObjectName("emf:name=alpha,type=Host"), back);
		assertNotEquals(new ObjectName("emf:type=Host,name=beta"), back);
	}
}
