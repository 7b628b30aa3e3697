/*
 * Handles each ActionEvent from its SettingsFrame by flipping the display_snow setting and
 * reloading the client's settings. owner is only stored by the constructor.
 */
package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class SnowToggleListener
    implements ActionListener
{
    public final SettingsFrame owner;

    public void actionPerformed(ActionEvent event)
    {
        // Passes "display_snow" to Settings.toggle, then calls Client.instance.reloadSettings on every action.
        Settings.toggle("display_snow");
        Client.instance.reloadSettings();
    }

    public SnowToggleListener(SettingsFrame owner) {
        this.owner = owner;
    }
}
