/*
 * Holds a username, password and remember flag as mutable public fields; the constructor and reset
 * set both strings to empty and remember to false, while set replaces only the strings.
 */
package com.solvonex.client;

public final class Credentials {

	public String username, password;
	
	public boolean remember = false;
	
	public void setRemember(boolean remember) {
		this.remember = remember;
	}
	
	public Credentials() {
		reset();
	}
	
	public String getPassword() {
		return password;
	}
	
	public String getUsername() {
		return username;
	}
	
	public void reset() {
		username = "";
		password = "";
		remember = false;
	}
	
	public boolean isRemember() {
		return remember;
	}
	
	public void set(String newUsername, String newPassword) {
		username = newUsername;
		password = newPassword;
	}
}
