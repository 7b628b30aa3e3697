package com.solvonex.client;

import java.io.File;

public interface j
{
    void handleBreak(File file);

    void handleEnum(File file);

    /**
     * handleFloat and handleVoid are overloaded on pc and File, so a bare null argument is
     * ambiguous and will not compile.
     */
    void handleFloat(pc group);

    void handleConst(File file);

    void handleVoid(pc group);

    void handleCase(File file);

    void handleFloat(File file);

    void handleVoid(File file);
}
