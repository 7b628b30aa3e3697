/*
 * Site and social links, each with a display name, an icon file name and a URL, all derived from
 * one name.
 */
package com.solvonex.client;

public enum SocialLink {
	DISCORD,
	DONATE,
	FACEBOOK,
	FORUMS,
	HISCORES,
	HOME,
	SCREENSHOT,
	VOTE,
	YOUTUBE("YouTube");

	public final String displayName;
	public final String iconFileName;
	public final String url;

	private SocialLink(String displayName) {
		this.displayName = displayName;
        this.iconFileName = displayName.toLowerCase() + ".png";
        this.url = "http://links.example/" + displayName.toLowerCase();
	}

	private SocialLink() {
		// Capitalises the constant name, so HISCORES gives Hiscores and hiscores.png. YOUTUBE
		// passes YouTube to keep the inner capital.
		this.displayName = name().charAt(0) + name().substring(1).toLowerCase();
        this.iconFileName = displayName.toLowerCase() + ".png";
        this.url = "http://links.example/" + displayName.toLowerCase();
	}
}
