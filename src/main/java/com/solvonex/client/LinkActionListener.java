/*
 * Runs the action tied to one SocialLink when fired. That is a client screenshot, or a web page
 * opened in the desktop browser: a fixed page for three options and the option's own url for any
 * other.
 */
package com.solvonex.client;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

public final class LinkActionListener implements ActionListener{
	private final SocialLink option;

	public LinkActionListener(SocialLink option) {
		super();
		this.option = option;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// option must not be null, since every test calls equals on it.
			if (option.equals(SocialLink.SCREENSHOT))
				Client.instance.takeScreenshot();
			else if (option.equals(SocialLink.DISCORD))
				Desktop.getDesktop().browse(new URL("https://discordapp.com/invite/example?utm_source=Discord%20Widget&utm_medium=Connect").toURI());
			else if (option.equals(SocialLink.FACEBOOK))
				Desktop.getDesktop().browse(new URL("https://www.facebook.com/ExampleGame/").toURI());
			else if (option.equals(SocialLink.YOUTUBE))
				Desktop.getDesktop().browse(new URL("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID").toURI());
			else
				Desktop.getDesktop().browse(new URL(this.option.url).toURI());
		} catch (IOException | URISyntaxException e1) {
			// A malformed address lands here too, since MalformedURLException is an IOException;
			// the error is printed and nothing else happens.
			e1.printStackTrace();
		}
	}
}
