package com.solvonex.client;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Each handler acts only when Client.keyBindingsWindow exists and is visible.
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
        // Client.keyBindingsWindow is kept on top only while this window is open, active and not minimised. It
        // leaves the top on deactivate, closing and close.
        if (Client.keyBindingsWindow != null && Client.keyBindingsWindow.isVisible())
        {
            Client.keyBindingsWindow.setAlwaysOnTop(false);
            // ICONIFIED on iconify and NORMAL on deiconify make Client.keyBindingsWindow follow the main window's
            // minimise and restore.
            Client.keyBindingsWindow.setState(Frame.ICONIFIED);
        }
    }

    public void windowClosing(WindowEvent e) {
        if (Client.keyBindingsWindow != null && Client.keyBindingsWindow.isVisible())
            Client.keyBindingsWindow.setAlwaysOnTop(false);
    }

    public void windowActivated(WindowEvent e)
    {
        if (Client.keyBindingsWindow != null && Client.keyBindingsWindow.isVisible())
        {
            Client.keyBindingsWindow.setAlwaysOnTop(true);
            Client.keyBindingsWindow.reposition();
        }
    }

    public void windowDeiconified(WindowEvent e)
    {
        if (Client.keyBindingsWindow != null && Client.keyBindingsWindow.isVisible())
        {
            Client.keyBindingsWindow.setAlwaysOnTop(true);
            Client.keyBindingsWindow.reposition();
            Client.keyBindingsWindow.setState(Frame.NORMAL);
        }
    }

    public void windowOpened(WindowEvent e)
    {
        if (Client.keyBindingsWindow != null && Client.keyBindingsWindow.isVisible())
        {
            Client.keyBindingsWindow.setAlwaysOnTop(true);
            Client.keyBindingsWindow.reposition();
        }
    }

    public void windowDeactivated(WindowEvent e)
    {
        if (Client.keyBindingsWindow != null && Client.keyBindingsWindow.isVisible())
            Client.keyBindingsWindow.setAlwaysOnTop(false);
    }

    public void windowClosed(WindowEvent e)
    {
        if (Client.keyBindingsWindow != null && Client.keyBindingsWindow.isVisible())
            Client.keyBindingsWindow.setAlwaysOnTop(false);
    }
}
