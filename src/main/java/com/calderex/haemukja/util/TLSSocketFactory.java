/*
 * Each socket-making overload passes its arguments unchanged to the wrapped factory and runs the
 * returned socket through enableTLS before giving it back. The cipher-suite queries are answered
 * by the wrapped factory as is. The only state is that factory, set once in the constructor. A
 * socket that is not an SSLSocket comes back untouched.
 */
package com.calderex.haemukja.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an SSLSocketFactory and turns on TLSv1.1 and TLSv1.2 on every socket it makes, since
 * older platforms create sockets with them off.
 */
public class TLSSocketFactory extends SSLSocketFactory {
    /**
     * Each entry is added only when the socket lists it as supported, so a platform that has only
     * one of them still gets that one.
     */
    private static final String[] TLS_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    private final SSLSocketFactory delegate;

    public TLSSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // This overload layers TLS over the already connected socket s; autoClose decides whether
        // closing the returned socket also closes s.
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
            int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Keeps the protocols the socket already has and adds those of TLS_PROTOCOLS it supports.
     */
    private Socket enableTLS(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // LinkedHashSet keeps the enabled protocols in their order and ignores one already
            // enabled, e.g. enabled {TLSv1, TLSv1.2} becomes {TLSv1, TLSv1.2, TLSv1.1}.
            Set<String> protocols =
                    new LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            for (String protocol : TLS_PROTOCOLS) {
                if (supported.contains(protocol)) {
                    protocols.add(protocol);
                }
            }
            // setEnabledProtocols replaces the whole list, which is why the enabled ones were
            // copied in first; an unsupported name would make it throw, hence the supported check
            // above.
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }
}
