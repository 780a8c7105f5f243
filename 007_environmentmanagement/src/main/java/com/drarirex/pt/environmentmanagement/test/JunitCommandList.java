/*
 * Tests CommandList. The test adds two Command objects, checks length() after each add, then
 * iterates over the list and runs each command's execute against the TestICommandandCommand
 * instance, asserting that every call returns true. It finally checks that the iterator gave
 * exactly two commands.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.Command;
import com.drarirex.pt.environmentmanagement.core.CommandList;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.ICommandList;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

 public class JunitCommandList extends TestCase
 {

     static Class suiteClass;

     public JunitCommandList () throws BaseEMFException
     {

     }

     /**
     * This JUNIT method is used for command line test.
     *
     * @param args arguments for command line.
     */
    public static void main(String[] args) {
         TestRunner.run(suite());
    }

    /**
     *
     * @return suite to run the test
     */
    public static Test suite() {
        return new TestSuite(suiteClass == null ? suiteClass = JunitCommandList.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitCommandList") : suiteClass);
    }




     /**
     * test testCommandList.
     */
    public void testCommandList() throws BaseEMFException
    {
        ICommand command = new Command("TestMessage");
        ICommand command2 = new Command("TestMessage2");

        ICommandList commandlist = new CommandList();

        int i = 0;

        // length() is checked after each add: 1, then 2.
        commandlist.add(command);
        Assert.assertEquals(commandlist.length(),1);
        commandlist.add(command2);
        Assert.assertEquals(commandlist.length(),2);

        // This instance is passed to each command's execute call below.
        TestICommandandCommand testcommand = TestICommandandCommand.getInstance();

        Iterator iter = commandlist.iterator();

        while(iter.hasNext()) {
            // The counter goes up once for each element the iterator yields; the assertion after
            // the loop expects 2.
            i++;
            ICommand itCommand = (ICommand)iter.next();
            Assert.assertTrue(itCommand.execute(testcommand));
        }

        Assert.assertEquals(i,2);


    }




     /**
     *
     * @param shortName the name of the class
     * @return the class that matches the name
     */
    static Class classForName(String shortName) {
        // Turns ClassNotFoundException into NoClassDefFoundError so suite() declares no checked
        // exception.
        try {
            return Class.forName(shortName);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }
}
