package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the LauncherFrame frame it was built with whenever the bound action fires.
 */
public final class CloseButtonListener implements ActionListener
{
    public final LauncherFrame frame;

    public CloseButtonListener(LauncherFrame frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent event)
    {
        frame.dispose();
    }
}
