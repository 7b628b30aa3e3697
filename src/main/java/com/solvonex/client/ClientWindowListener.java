package com.solvonex.client;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Each handler acts only when Client.SA exists and is visible.
 */
public final class ClientWindowListener implements WindowListener
{
    public final GameFrame owner;

    public ClientWindowListener(GameFrame owner)
    {
        this.owner = owner;
    }

    public void windowIconified(WindowEvent e)
    {
        // Client.SA is kept on top only while this window is open, active and not minimised. It
        // leaves the top on deactivate, closing and close.
        if (Client.SA != null && Client.SA.isVisible())
        {
            Client.SA.setAlwaysOnTop(false);
            // ICONIFIED on iconify and NORMAL on deiconify make Client.SA follow the main window's
            // minimise and restore.
            Client.SA.setState(Frame.ICONIFIED);
        }
    }

    public void windowClosing(WindowEvent e) {
        if (Client.SA != null && Client.SA.isVisible())
            Client.SA.setAlwaysOnTop(false);
    }

    public void windowActivated(WindowEvent e)
    {
        if (Client.SA != null && Client.SA.isVisible())
        {
            Client.SA.setAlwaysOnTop(true);
            Client.SA.reposition();
        }
    }

    public void windowDeiconified(WindowEvent e)
    {
        if (Client.SA != null && Client.SA.isVisible())
        {
            Client.SA.setAlwaysOnTop(true);
            Client.SA.reposition();
            Client.SA.setState(Frame.NORMAL);
        }
    }

    public void windowOpened(WindowEvent e)
    {
        if (Client.SA != null && Client.SA.isVisible())
        {
            Client.SA.setAlwaysOnTop(true);
            Client.SA.reposition();
        }
    }

    public void windowDeactivated(WindowEvent e)
    {
        if (Client.SA != null && Client.SA.isVisible())
            Client.SA.setAlwaysOnTop(false);
    }

    public void windowClosed(WindowEvent e)
    {
        if (Client.SA != null && Client.SA.isVisible())
            Client.SA.setAlwaysOnTop(false);
    }
}
