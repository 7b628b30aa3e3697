package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class pl implements ActionListener {

    public pl(wd parent) {
        this.parent = parent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Each action event first calls bl.void__5 with "auto_add_reply", then Client.yE.void__71.
        bl.void__5("auto_add_reply");
        Client.yE.void__71();
    }

    public final wd parent;
}
