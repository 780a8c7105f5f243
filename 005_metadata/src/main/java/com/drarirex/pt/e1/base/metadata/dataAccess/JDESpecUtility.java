/*
 * Answers whether specs may be submitted for a given run spec and environment.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

public interface JDESpecUtility {
    boolean canSubmitSpecs(String runSpec, String e1Env);
}
