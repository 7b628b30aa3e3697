/*
 * Gets the machine's BIOS serial number by running the Windows wmic command, and caches it in a
 * static field so later calls return at once. The command's output is split into whitespace
 * tokens, and every token after the "SerialNumber" header is joined. Failing to start the process,
 * failing to close its streams, or finding no value all end in a RuntimeException.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;

public final class SerialNumber {

    private static String serialNumber = null;

    public final static String getSerialNumber() {
        if (serialNumber != null) {
            return serialNumber;
        }
        InputStream is = null;
        OutputStream os = null;
        Runtime re = Runtime.getRuntime();
        Process p = null;
        try {
            p = re.exec(new String[] { "wmic", "bios", "get", "serialnumber" });
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        os = p.getOutputStream();
        is = p.getInputStream();
        try {
            // Closing the process's input right away lets the command see end of input instead of
            // waiting for it.
            os.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Scanner sc = new Scanner(is);
        String property = "";
        try {
            while (sc.hasNext()) {
                String next = sc.next();
                if ("SerialNumber".equals(next)) {
                    while (sc.hasNext()) {
                        // Tokens are joined with no separator, so a serial printed as "AB 12" is
                        // stored as "AB12".
                        property = property + sc.next();
                    }
                    // An empty value leaves the cache null, so the check after the loop throws.
                    if (!property.equals("")) {
                        serialNumber = property.trim();
                    }
                    break;
                }
            }
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if (sc != null) {
                try {
                    sc.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (serialNumber == null)
            throw new RuntimeException("Cannot find computer SN");
        return serialNumber;
    }
}
