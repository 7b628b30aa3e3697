package com.solvonex.client;

/**
 * <p>Helper class containing Message Digest Algorithms.</p>
 *
 * <p><b>Note:</b>
 * Some instances of {@link java.security.Provider Provider}
 * implementations are <em>case sensitive</em>,
 * so you <em>must</em> specify each constant exactly as shown.</p>
 *
  */
public final class DigestAlgorithms {

    /**
     * The MD2 message digest algorithm defined in RFC 1319.
     */
    public static final String MD2 = "MD2";

    /**
     * The MD5 message digest algorithm defined in RFC 1321.
     */
    public static final String MD5 = "MD5";

    /**
     * The SHA-1 secure hash algorithm defined in FIPS PUB 180-2.
     */
    public static final String SHA_1 = "SHA-1";

    /**
     * The SHA-256 secure hash algorithm defined in FIPS PUB 180-2.
     */
    public static final String SHA_256 = "SHA-256";

    /**
     * The SHA-384 secure hash algorithm defined in FIPS PUB 180-2.
     */
    public static final String SHA_384 = "SHA-384";

    /**
     * The SHA-512 secure hash algorithm defined in FIPS PUB 180-2.
     */
    public static final String SHA_512 = "SHA-512";

    /**
     * Ensure no instances of this class can be created.
     */
    private DigestAlgorithms() {
        // Only the implicit Object constructor runs. The class holds nothing but constants, so its
        // static fields are read directly without creating an instance.
        super();
    }
}
