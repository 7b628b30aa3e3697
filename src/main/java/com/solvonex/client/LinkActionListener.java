package com.solvonex.client;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

public final class LinkActionListener implements ActionListener{
	private final qo option;

	public LinkActionListener(qo option) {
		super();
		this.option = option;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			if (option.equals(qo.SCREENSHOT))
				Client.yE.UA();
			else if (option.equals(qo.DISCORD))
				Desktop.getDesktop().browse(new URL("https://discordapp.com/invite/example?utm_source=Discord%20Widget&utm_medium=Connect").toURI());
			else if (option.equals(qo.FACEBOOK))
				Desktop.getDesktop().browse(new URL("https://www.facebook.com/ExampleGame/").toURI());
			else if (option.equals(qo.YOUTUBE))
				Desktop.getDesktop().browse(new URL("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID").toURI());
			else
				Desktop.getDesktop().browse(new URL(this.option.new_).toURI());
		} catch (IOException | URISyntaxException e1) {
			e1.printStackTrace();
		}
	}
}
