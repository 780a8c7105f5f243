/*
 * A JUnit 3 test of ResourceIDMapper: it looks up the message text for id 104 and checks that a
 * lookup with the default locale matches one made with Locale.US.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;

import java.util.Locale;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Looks up message texts by their integer ids.
 */
public class JunitResourceIDMapper extends TestCase
{
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public static Test suite() {
        return new TestSuite(JunitResourceIDMapper.class);
    }

    public void testResourceIDMapper()
    {
        Assert.assertEquals("Root Cause", ResourceIDMapper.getStringMapping(104));
        // The one-argument lookup must give the same text as the explicit US lookup, so this only
        // holds where the default locale resolves to the same messages.
        Assert.assertEquals(ResourceIDMapper.getStringMapping(401),
                ResourceIDMapper.getStringMapping(401, Locale.US));
    }
}
