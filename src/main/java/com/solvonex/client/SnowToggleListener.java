package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class SnowToggleListener
    implements ActionListener
{
    public final wd owner;

    public void actionPerformed(ActionEvent event)
    {
        // Passes "display_snow" to bl.void__5, then calls Client.yE.void__71 on every action.
        bl.void__5("display_snow");
        Client.yE.void__71();
    }

    public SnowToggleListener(wd owner) {
        this.owner = owner;
    }
}
