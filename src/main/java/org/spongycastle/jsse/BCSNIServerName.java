/*
 * Abstract SNI server name holding a name type and its encoded bytes; the constructor and the
 * accessor both copy the array, so callers never share it.
 */
package org.spongycastle.jsse;

import org.spongycastle.tls.TlsUtils;
import org.spongycastle.util.Arrays;

public abstract class BCSNIServerName {
    private final byte[] b;
    private final int a;
    
    protected BCSNIServerName(final int nameType, final byte[] encoded) {
        // Name types outside 0..255 are rejected here, e.g. 256 throws IllegalArgumentException
        // before encoded is checked for null.
        if (TlsUtils.isValidUint8(nameType)) {
            if (encoded != null) {
                this.a = nameType;
                this.b = Arrays.clone(encoded);
                return;
            }
            throw new NullPointerException("'encoded' cannot be null");
        }
        else {
            throw new IllegalArgumentException("'nameType' should be between 0 and 255");
        }
    }
    
    public final byte[] a() {
        return Arrays.clone(this.b);
    }
    
    public final int b() {
        return this.a;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof BCSNIServerName && (this.a == ((BCSNIServerName)o).a && Arrays.areEqual(this.b, ((BCSNIServerName)o).b)));
    }
    
    @Override
    public int hashCode() {
        // Equal objects share type and byte content, so XORing the type with the array hash keeps
        // hashCode consistent with equals.
        return this.a ^ Arrays.hashCode(this.b);
    }
}
