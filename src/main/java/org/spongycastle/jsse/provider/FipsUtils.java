/*
 * Holds a fixed, read-only set of TLS cipher suite names built once when the class loads. Helpers
 * test a single name against that set or prune a caller's collection down to it in place. Two
 * further helpers return fixed values: one a constant, the other a check against two specific
 * numbers.
 */
package org.spongycastle.jsse.provider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

abstract class FipsUtils {
    /**
     * Assigned once in the static initializer and never replaced, so every helper reads the same
     * set.
     */
    private static final Set a;
    
    static {
        a = a();
    }
    
    // Builds the set of cipher suites usable in FIPS mode.
    private static Set a() {
        final HashSet set = new HashSet();
        set.add("TLS_RSA_WITH_3DES_EDE_CBC_SHA");
        set.add("TLS_RSA_WITH_AES_128_CBC_SHA");
        set.add("TLS_RSA_WITH_AES_256_CBC_SHA");
        set.add("TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA");
        set.add("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA");
        set.add("TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA");
        set.add("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
        set.add("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA");
        set.add("TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA");
        set.add("TLS_DHE_DSS_WITH_3DES_EDE_CBC_SHA");
        set.add("TLS_DHE_DSS_WITH_AES_128_CBC_SHA");
        set.add("TLS_DHE_DSS_WITH_AES_256_CBC_SHA");
        set.add("TLS_DH_DSS_WITH_3DES_EDE_CBC_SHA");
        set.add("TLS_DH_DSS_WITH_AES_128_CBC_SHA");
        set.add("TLS_DH_DSS_WITH_AES_256_CBC_SHA");
        set.add("TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA");
        set.add("TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA");
        set.add("TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA");
        set.add("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256");
        set.add("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256");
        set.add("TLS_RSA_WITH_AES_128_CBC_SHA256");
        set.add("TLS_RSA_WITH_AES_256_CBC_SHA256");
        set.add("TLS_RSA_WITH_AES_128_CCM");
        set.add("TLS_RSA_WITH_AES_256_CCM");
        set.add("TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384");
        set.add("TLS_DHE_DSS_WITH_AES_128_CBC_SHA256");
        set.add("TLS_DHE_DSS_WITH_AES_256_CBC_SHA256");
        set.add("TLS_DH_DSS_WITH_AES_128_CBC_SHA256");
        set.add("TLS_DH_DSS_WITH_AES_256_CBC_SHA256");
        set.add("TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA256");
        set.add("TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384");
        // Wrapped read-only so that any add or remove on the shared set throws
        // UnsupportedOperationException.
        return Collections.unmodifiableSet(set);
    }
    
    static int b() {
        return 384;
    }
    
    static boolean d(final int n) {
        // True for exactly 23 or 24, false for every other value.
        return n == 23 || n == 24;
    }
    
    static boolean c(final String s) {
        // A null name yields false; any other name must match an entry exactly, including case, so
        // "tls_rsa_with_aes_128_cbc_sha" is rejected.
        return s != null && FipsUtils.a.contains(s);
    }
    
    static void e(final Collection c) {
        // Mutates the argument in place, dropping every element not in the set; a read-only
        // collection may throw when something must be removed.
        c.retainAll(FipsUtils.a);
    }
}
