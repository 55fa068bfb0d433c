package com.ralsadex.ff.component.core.http.core.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

/** A key store holding the X.509 certificates read from the given streams. */
public class CertUtils {

    public static KeyStore getKeyStore(InputStream... certificates) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        int index = 0;
        for (InputStream in : certificates) {
            try {
                keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(in));
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }
        return keyStore;
    }
}
