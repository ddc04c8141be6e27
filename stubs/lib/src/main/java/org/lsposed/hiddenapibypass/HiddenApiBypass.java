// Stand-in for HiddenApiBypass (org.lsposed.hiddenapibypass): the served library works on ART internals that the JVM host
// does not have (its class initialiser fails there). The host enforces no hidden-API policy, so every exemption holds.
package org.lsposed.hiddenapibypass;

public final class HiddenApiBypass {
    private HiddenApiBypass() {
    }

    public static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        return true;
    }
}
