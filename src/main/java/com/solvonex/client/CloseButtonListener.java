package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the ng frame it was built with whenever the bound action fires.
 */
public final class CloseButtonListener implements ActionListener
{
    public final ng frame;

    public CloseButtonListener(ng frame)
    {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent event)
    {
        frame.dispose();
    }
}
