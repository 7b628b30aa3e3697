package com.solvonex.client;

public final class DefaultSetting extends ja
{
    private static final long SERIAL_VERSION_UID = 1L;

    private Object readResolve() {
        return interface_;
    }

    /**
     * Passes false to both inherited calls when the instance is created.
     */
    public DefaultSetting()
    {
        this.setEnabled(false);
        this.setVisible(false);
    }
}
