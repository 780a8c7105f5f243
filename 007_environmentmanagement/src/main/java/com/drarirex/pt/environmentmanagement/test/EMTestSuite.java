/*
 * Assembles one JUnit 3 test for the environment-management package by adding a fixed list of test
 * classes, each looked up by its fully qualified name, to a suite labelled "EMFSuite" and wrapping
 * that suite in EMTestSetup. suite() is the entry point runners call, and main hands its result to
 * the text runner. Each looked-up Class object is cached in its own static field, so a repeated
 * call to suite() reuses it instead of resolving the name again. Every name goes through
 * loadClass, which turns a missing class into an Error that stops suite construction.
 */
package com.drarirex.pt.environmentmanagement.test;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Adds no test methods of its own; its static suite() method is what JUnit 3 runners look for when
 * given this class.
 */
public class EMTestSuite extends TestCase {
    /**
     * Lets the suite run from the command line; the text runner runs the returned test and reports
     * the results on standard output, and args is ignored.
     */
    public static void main(String args[]) {
        TestRunner.run(suite());
    }
    
    /**
     * The test classes are added one by one in the sequence below, and JUnit 3 runs added suites
     * in that order, so a class whose tests depend on state left by an earlier one has to stay
     * after it.
     */
    public static Test suite() {
        // "EMFSuite" is only the label runners show for this inner suite; it has no effect on
        // which tests run.
        TestSuite suite= new TestSuite("EMFSuite");
                           // Each line repeats one pattern: if the cached Class field is still
                           // null, loadClass resolves the name and the assignment stores it, and
                           // the value of that assignment is what addTestSuite receives; on a
                           // later call the non-null field is used directly. addTestSuite then
                           // gathers the public no-argument methods whose names start with test.
                           // Example: the first call finds junitAppServerMatcherClass null, loads
                           // JunitAppServerMatcher and keeps it, and a second call skips the
                           // lookup. A new test class needs a line here plus its own static field.
                           suite.addTestSuite(junitAppServerMatcherClass != null ?junitAppServerMatcherClass:(junitAppServerMatcherClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitAppServerMatcher")));
                           suite.addTestSuite(junitAttributeClass != null ?junitAttributeClass:(junitAttributeClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitAttribute")));
                           suite.addTestSuite(junitAttributeListClass != null ?junitAttributeListClass:(junitAttributeListClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitAttributeList")));
                           suite.addTestSuite(junitBeanRegistrationExceptionClass != null ?junitBeanRegistrationExceptionClass:(junitBeanRegistrationExceptionClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitBeanRegistrationException")));
                           suite.addTestSuite(junitBinClientMatcherClass != null ?junitBinClientMatcherClass:(junitBinClientMatcherClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitBinClientMatcher")));
                           suite.addTestSuite(junitCommandClass != null ?junitCommandClass:(junitCommandClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitCommand")));
                           suite.addTestSuite(junitCommandListClass != null ?junitCommandListClass:(junitCommandListClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitCommandList")));
                           suite.addTestSuite(junitDetectMatchersClass != null ?junitDetectMatchersClass:(junitDetectMatchersClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitDetectMatchers")));
                           // The names are plain strings, so a misspelled or renamed class is not
                           // caught when this file compiles; it shows up only when suite() runs
                           // and loadClass throws.
                           suite.addTestSuite(junitEMFApplicationExceptionClass != null ?junitEMFApplicationExceptionClass:(junitEMFApplicationExceptionClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitEMFApplicationException")));
                           suite.addTestSuite(junitEMFFileParseExceptionClass != null ?junitEMFFileParseExceptionClass:(junitEMFFileParseExceptionClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitEMFFileParseException")));
                           suite.addTestSuite(junitEMFHttpConnectionClass != null ?junitEMFHttpConnectionClass:(junitEMFHttpConnectionClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitEMFHttpConnection")));
                           suite.addTestSuite(junitEnvironmentClass != null ?junitEnvironmentClass:(junitEnvironmentClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitEnvironment")));
                           suite.addTestSuite(junitEnvmetadataPathClass != null ?junitEnvmetadataPathClass:(junitEnvmetadataPathClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitEnvmetadataPath")));
                           suite.addTestSuite(junitHealthMonitorTaskClass != null ?junitHealthMonitorTaskClass:(junitHealthMonitorTaskClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitHealthMonitorTask")));
                           suite.addTestSuite(junitHostConfigMBeanClass != null ?junitHostConfigMBeanClass:(junitHostConfigMBeanClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitHostConfigMBean")));
                           suite.addTestSuite(junitHostMatcherClass != null ?junitHostMatcherClass:(junitHostMatcherClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitHostMatcher")));
                           suite.addTestSuite(junitINIReaderClass != null ?junitINIReaderClass:(junitINIReaderClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitINIReader")));
                           suite.addTestSuite(junitMBeanConstructorInfoClass != null ?junitMBeanConstructorInfoClass:(junitMBeanConstructorInfoClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitMBeanConstructorInfo")));
                           suite.addTestSuite(junitMBeanExceptionClass != null ?junitMBeanExceptionClass:(junitMBeanExceptionClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitMBeanException")));
                           suite.addTestSuite(junitMBeanInfoClass != null ?junitMBeanInfoClass:(junitMBeanInfoClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitMBeanInfo")));
                           suite.addTestSuite(junitMBeanNotificationInfoClass != null ?junitMBeanNotificationInfoClass:(junitMBeanNotificationInfoClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitMBeanNotificationInfo")));
                           suite.addTestSuite(junitMBeanOperationInfoClass != null ?junitMBeanOperationInfoClass:(junitMBeanOperationInfoClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitMBeanOperationInfo")));
                           suite.addTestSuite(junitMBeanParameterInfoClass != null ?junitMBeanParameterInfoClass:(junitMBeanParameterInfoClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitMBeanParameterInfo")));
                           suite.addTestSuite(junitMessageClass != null ?junitMessageClass:(junitMessageClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitMessage")));
                           suite.addTestSuite(junitNonConfirmingCommandExceptionClass != null ?junitNonConfirmingCommandExceptionClass:(junitNonConfirmingCommandExceptionClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitNonConfirmingCommandException")));
                           suite.addTestSuite(junitObjectNameClass != null ?junitObjectNameClass:(junitObjectNameClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitObjectName")));
                           suite.addTestSuite(junitOSInformationClass != null ?junitOSInformationClass:(junitOSInformationClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitOSInformation")));
                           suite.addTestSuite(junitPeerExceptionClass != null ?junitPeerExceptionClass:(junitPeerExceptionClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitPeerException")));
                           suite.addTestSuite(junitPeerStateInformationSupportClass != null ?junitPeerStateInformationSupportClass:(junitPeerStateInformationSupportClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitPeerStateInformationSupport")));
                           suite.addTestSuite(junitProcessExecutionExceptionClass != null ?junitProcessExecutionExceptionClass:(junitProcessExecutionExceptionClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitProcessExecutionException")));
                           suite.addTestSuite(junitRegAccessClass != null ?junitRegAccessClass:(junitRegAccessClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitRegAccess")));
                           suite.addTestSuite(junitResourceIDMapperClass != null ?junitResourceIDMapperClass:(junitResourceIDMapperClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitResourceIDMapper")));
                           suite.addTestSuite(junitRunPSReleaseInfoClass != null ?junitRunPSReleaseInfoClass:(junitRunPSReleaseInfoClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitRunPSReleaseInfo")));
                           suite.addTestSuite(junitServerPeerClass != null ?junitServerPeerClass:(junitServerPeerClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitServerPeer")));
                           suite.addTestSuite(junitSocketListnerThreadClass != null ?junitSocketListnerThreadClass:(junitSocketListnerThreadClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitSocketListnerThread")));
                           suite.addTestSuite(junitStateInformationSupportClass != null ?junitStateInformationSupportClass:(junitStateInformationSupportClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitStateInformationSupport")));
                           suite.addTestSuite(junitStringUtilsClass != null ?junitStringUtilsClass:(junitStringUtilsClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitStringUtils")));
                           // The last class added; anything appended after this line runs at the
                           // end of the suite.
                           suite.addTestSuite(junitWebServerMatcherClass != null ?junitWebServerMatcherClass:(junitWebServerMatcherClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitWebServerMatcher")));
        // The finished suite is passed whole to EMTestSetup, and that wrapper rather than the bare
        // suite is returned, so runners receive EMTestSetup with every class above inside it.
        Test wrapper= new EMTestSetup(suite);
        return wrapper;
    }

    /**
     * Cache fields, one per test class added in suite(); each starts null and holds the loaded
     * Class after the first suite() call. They are package-private statics, so all calls within
     * the same class loader share them.
     */
    static Class junitAppServerMatcherClass;
    static Class junitAttributeClass;
    static Class junitAttributeListClass;
    static Class junitBeanRegistrationExceptionClass;
    static Class junitBinClientMatcherClass;
    static Class junitCommandClass;
    static Class junitCommandListClass;
    static Class junitDetectMatchersClass;
    static Class junitEMFApplicationExceptionClass;
    static Class junitEMFFileParseExceptionClass;
    static Class junitEMFHttpConnectionClass;
    static Class junitEnvironmentClass;
    static Class junitEnvmetadataPathClass;
    static Class junitHealthMonitorTaskClass;
    static Class junitHostConfigMBeanClass;
    static Class junitHostMatcherClass;
    static Class junitINIReaderClass;
    static Class junitMBeanConstructorInfoClass;
    static Class junitMBeanExceptionClass;
    static Class junitMBeanInfoClass;
    static Class junitMBeanNotificationInfoClass;
    static Class junitMBeanOperationInfoClass;
    static Class junitMBeanParameterInfoClass;
    static Class junitMessageClass;
    static Class junitNonConfirmingCommandExceptionClass;
    static Class junitObjectNameClass;
    static Class junitOSInformationClass;
    static Class junitPeerExceptionClass;
    static Class junitPeerStateInformationSupportClass;
    static Class junitProcessExecutionExceptionClass;
    static Class junitRegAccessClass;
    static Class junitResourceIDMapperClass;
    static Class junitRunPSReleaseInfoClass;
    static Class junitServerPeerClass;
    static Class junitSocketListnerThreadClass;
    static Class junitStateInformationSupportClass;
    static Class junitStringUtilsClass;
    static Class junitWebServerMatcherClass;
    
    /**
     * Resolves a test class by name with Class.forName, which also initializes the class, so its
     * static initializers run here, during suite construction.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError
            // carrying only its message; being an Error, it needs no throws clause on suite() and
            // aborts building the whole suite instead of showing up as one failed test.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
