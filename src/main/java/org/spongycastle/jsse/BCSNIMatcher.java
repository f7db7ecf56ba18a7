/*
 * Abstract matcher that exposes a stored int and decides whether a given server name matches.
 */
package org.spongycastle.jsse;

public abstract class BCSNIMatcher {
    private int a;
    
    public final int a() {
        return this.a;
    }
    
    public abstract boolean b(final BCSNIServerName serverName);
}
