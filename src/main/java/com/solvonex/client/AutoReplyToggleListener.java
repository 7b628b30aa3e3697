/*
 * AWT action listener that flips the "auto_add_reply" setting and makes the running client reload
 * its settings.
 */
package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AutoReplyToggleListener implements ActionListener {

    public AutoReplyToggleListener(SettingsFrame parent) {
        this.parent = parent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Each action event first calls Settings.toggle with "auto_add_reply", then Client.instance.reloadSettings.
        Settings.toggle("auto_add_reply");
        // Comes after the toggle so the reload sees the changed value.
        Client.instance.reloadSettings();
    }

    public final SettingsFrame parent;
}
