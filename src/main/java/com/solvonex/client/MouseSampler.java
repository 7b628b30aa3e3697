package com.solvonex.client;

public final class MouseSampler implements Runnable
{
    public boolean running;
    private Client client;

    public final Object lock = new Object();
    public int count;
    public final int[] xPositions;
    public final int[] yPositions;

    public void run()
    {
        while (running) {
            synchronized (lock) {
                // Samples client.mouseX and client.mouseY every 50 ms. After 500 samples (about 25
                // seconds) new positions are dropped while count stays at 500. count is only read
                // and written under lock.
                if (count < 500) {
                    xPositions[count] = client.mouseX;
                    yPositions[count] = client.mouseY;

                    count += 1;
                }
            }

            try {
                Thread.sleep(50L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MouseSampler(Client client)
    {
        yPositions = new int[500];
        running = true;

        xPositions = new int[500];

        this.client = client;
    }
}
