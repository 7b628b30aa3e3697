package com.solvonex.client;

import java.awt.Graphics;

/**
 * What GameFrame draws through: the client paints the game area.
 */
public interface Renderer
{
	void update(Graphics g);

	void paint(Graphics g);
}
