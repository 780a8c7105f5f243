/*
 * Round-trips an object that has no no-argument constructor through java.beans XMLEncoder and
 * XMLDecoder. main decodes the saved file, or builds a fresh instance with three map entries when
 * the file is missing or empty, then changes the fields and writes the object back, so each run
 * starts from the values the previous run saved. Encoding relies on the persistence delegates set
 * in writeToPersistance for this class and for Attribute; decoding sets none.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class TestXMLEncoderNonJavaBean {

  public int _iMember1;
  public float _fFloat1;
  public boolean _bFlag3;
  public Map m_map = new HashMap();
  public static boolean read = false;
  private static String filename = "testxmlencode.xml";

  public TestXMLEncoderNonJavaBean( int i, float f, boolean b )
  {
	System.out.println( "In the int constructor" );
	_iMember1 = i;
	_fFloat1  = f;
	_bFlag3  = b;
  }

   public TestXMLEncoderNonJavaBean( String  i, String f, String b )
  {
	System.out.println( "In the string constructor" );
	_iMember1 = Integer.parseInt( i );
	_fFloat1  = Float.parseFloat( f );
	_bFlag3   = Boolean.parseBoolean( b );
  }


  public void incrementInt()
  {
	_iMember1++;
  }

  public void incrementFloat()
  {
	// 1.1 is a double, so the sum is computed in double and narrowed back to float by the compound
	// assignment.
	_fFloat1 += 1.1;
  }

  public void toggleBoolean()
  {	
	_bFlag3 = !_bFlag3;
  }

  public void writeToPersistance()
  {
    XMLEncoder e = null;
    try
    {
      e = new XMLEncoder( new BufferedOutputStream( new FileOutputStream( filename )));
    }
    catch ( FileNotFoundException ex )
    {
      ex.printStackTrace();
      return;
    }
    // The delegate receives the names of the map getter and adder; without a delegate,
    // XMLEncoder's default handling expects a no-argument constructor, which this class lacks.
    e.setPersistenceDelegate( TestXMLEncoderNonJavaBean.class, new MyPersistenceDelegate( "getMap4", "addToMap" ) );
    e.setPersistenceDelegate( Attribute.class, new MyAttributePersistenceDelegate());
	e.writeObject( this );
    // close flushes the buffered output and writes the closing XML; without it the file can be
    // left incomplete.
    e.close();
  }

  public static TestXMLEncoderNonJavaBean getInstance()
  {
	TestXMLEncoderNonJavaBean ret_value = null;

    File f = new File( filename);
    Attribute attribute = new Attribute( "attr_key", new Integer( 10));
    // Fresh state is 0, 0.0 and false; after main's three int increments, two float increments and
    // one toggle, the first run prints 3, about 2.2 and true.
    ret_value = new TestXMLEncoderNonJavaBean( 0, 0, false);
    ret_value.addToMap( "key1", "value1");
    ret_value.addToMap( "key2", "value2");
    ret_value.addToMap( "key3", attribute );

	return ret_value;
  }

  public static TestXMLEncoderNonJavaBean decodeInstance()
  {
	TestXMLEncoderNonJavaBean ret_value = null;
    File f = new File( filename);
	// A missing file and an empty file both fall back to a fresh instance; a FileNotFoundException
	// while opening returns null instead.
	if ( !f.exists() )
	{
		return getInstance();
	}
    if ( f.length() == 0 )
    {
      // the file is empty. get an instance
      return getInstance();
    }
    XMLDecoder d = null;
    try
    {
      d = new XMLDecoder( new BufferedInputStream( new FileInputStream( filename )));
    }
    catch ( FileNotFoundException e )
    {
      e.printStackTrace();
      return null;
    }
	// The cast assumes the first object in the file is of this class; any other type throws
	// ClassCastException.
	ret_value = ( TestXMLEncoderNonJavaBean )d.readObject();
	return ret_value;
  }


  public void printValues()
  {
	System.out.println( "Int is " + _iMember1 + " , float is " + _fFloat1 + " and boolean is " + _bFlag3 );
  }

  public int getIMember1()
  {
	return _iMember1;
  }

  public float getFFloat1()
  {
	return _fFloat1;
  }

  public boolean getBFlag3()
  {
	return _bFlag3;
  }

  public Map getMap4()
  {
	return m_map;
  }
  public void addToMap( Object key, Object value )
  {
	// m_map is set at declaration, so this check matters only if the public field has been set to
	// null.
	if ( m_map == null ) m_map = ( Map )new HashMap();
	m_map.put( key, value );
  }

  public static void main( String[] args )
  {
    TestXMLEncoderNonJavaBean instance = decodeInstance();
	instance.incrementInt();
	instance.incrementInt();
	instance.incrementInt();
	instance.incrementFloat();
	instance.incrementFloat();
	instance.toggleBoolean();
	instance.printValues();
    instance.writeToPersistance();
  }
}
