/*
 * Answers from a JVM system property alone, so the result changes only when that property does.
 */
package com.drarirex.pt.e1.packagebuild;

/**
 * Tells whether a package deployed to an environment's enterprise server shares its specs with
 * other packages. The packages with shared specs of an environment are listed, comma separated,
 * in the setting packagebuild.sharedspecs.&lt;environment&gt;.
 */
public final class IsPackageOnEntServerSO {

    private IsPackageOnEntServerSO() {
    }

    public static boolean checkIfPackagehasSharedSpecs(String runSpec, String e1Env) {
        // An absent setting splits into one empty name, so only an empty runSpec matches; names
        // are trimmed and compared ignoring case.
        String shared = System.getProperty("packagebuild.sharedspecs." + e1Env, "");
        for (String name : shared.split(",")) {
            if (name.trim().equalsIgnoreCase(runSpec)) {
                return true;
            }
        }
        return false;
    }
}
