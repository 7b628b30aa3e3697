package com.solvonex.client;

import java.io.File;

public interface FileEventListener
{
    void handleBreak(File file);

    void handleEnum(File file);

    /**
     * handleFloat and handleVoid are overloaded on FileEventObserver and File, so a bare null argument is
     * ambiguous and will not compile.
     */
    void handleFloat(FileEventObserver observer);

    void handleConst(File file);

    void handleVoid(FileEventObserver observer);

    void handleCase(File file);

    void handleFloat(File file);

    void handleVoid(File file);
}
