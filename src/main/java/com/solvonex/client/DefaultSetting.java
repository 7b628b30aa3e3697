/*
 * ToStringStyle configured to omit class names and identity hash codes.
 */
package com.solvonex.client;

public final class DefaultSetting extends ToStringStyle
{
    private static final long SERIAL_VERSION_UID = 1L;

    /**
     * Deserialization yields NO_CLASS_NAME_STYLE instead of a copy.
     */
    private Object readResolve() {
        return NO_CLASS_NAME_STYLE;
    }

    public DefaultSetting()
    {
        this.setUseClassName(false);
        this.setUseIdentityHashCode(false);
    }
}
