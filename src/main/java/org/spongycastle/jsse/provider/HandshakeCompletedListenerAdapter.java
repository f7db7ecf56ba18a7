/*
 * Wraps a handshake listener so that each event reaches it through CallbackUtil.safeCallback. Two
 * wrappers are equal and hash alike when they hold the same listener instance, so a newly built
 * wrapper can be used to find an earlier one in a collection.
 */
package org.spongycastle.jsse.provider;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

class HandshakeCompletedListenerAdapter implements HandshakeCompletedListener
{
    protected final HandshakeCompletedListener a;
    
    HandshakeCompletedListenerAdapter(final HandshakeCompletedListener listener) {
        this.a = listener;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Uses reference comparison rather than equals, matching the identity hash in hashCode.
        return o instanceof HandshakeCompletedListenerAdapter && ((HandshakeCompletedListenerAdapter)o).a == this.a;
    }
    
    @Override
    public void handshakeCompleted(final HandshakeCompletedEvent handshakeCompletedEvent) {
        CallbackUtil.safeCallback(new Runnable() {
            @Override
            public void run() {
                HandshakeCompletedListenerAdapter.this.a.handshakeCompleted(handshakeCompletedEvent);
            }
        });
    }
    
    @Override
    public int hashCode() {
        return System.identityHashCode(this.a);
    }
}
