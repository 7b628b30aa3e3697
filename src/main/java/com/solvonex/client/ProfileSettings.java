/*
 * Keeps up to three saved login name and value pairs in static slots, where an empty name marks a
 * free slot. saveProfile fills a free slot and removeSlot shifts later slots down. Each then
 * rewrites profile_settings.dat in the cache directory as six UTF strings in slot order.
 * loadProfiles reads them back in the same order and applies the remembered slot to
 * Client.instance.
 */
package com.solvonex.client;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProfileSettings
{

	public static String slot1Name = "";
	public static String slot1Value = "";
	public static String slot2Name = "";
	public static String slot2Value = "";
	public static String slot3Name = "";
	public static String slot3Value = "";

	/**
	 * Case is ignored, so "Bob" matches a saved "bob", and an empty name matches any free slot.
	 */
	public static boolean isSavedName(String name){
		if(name.equalsIgnoreCase(slot1Name) || name.equalsIgnoreCase(slot2Name) || name.equalsIgnoreCase(slot3Name))
			return true;
		else
			return false;
	}

	public static int countSlots(){
		int count = 0;
			if(slot1Name.length() > 0)
				count++;
			if(slot2Name.length() > 0)
				count++;
			if(slot3Name.length() > 0)
				count++;
		return count;
	}

	public static void removeSlot(int slot){
		if(slot == 1){
			// Counts are taken before any change and assume the slots fill from 1 upward: with A,
			// B and C saved, removing slot 1 leaves B, C and a free slot 3.
			if(countSlots() == 2){
				slot1Name = slot2Name;
				slot1Value = slot2Value;
				slot2Name = "";
				slot2Value = "";
			} else if(countSlots() == 3){
				slot1Name = slot2Name;
				slot1Value = slot2Value;
				slot2Name = slot3Name;
				slot2Value = slot3Value;
				slot3Name = "";
				slot3Value = "";
			} else {
				slot1Name = "";
				slot1Value = "";
			}
		}
		if(slot == 2){
			if(countSlots() == 3){
				slot2Name = slot3Name;
				slot2Value = slot3Value;
				slot3Name = "";
				slot3Value = "";
			} else {
				slot2Name = "";
				slot2Value = "";
			}
		}
		if(slot == 3){
			slot3Name = "";
			slot3Value = "";
		}
		// The file is rewritten after every call, even for a slot number outside 1 to 3.
		File file = new File(ClientPaths.cacheDir()+"profile_settings.dat");
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			// The file holds the passwords, so only its owner may read it.
			file.setReadable(false, false);
			file.setReadable(true, true);
			// The write order must match the read order in loadProfiles.
			out.writeUTF(slot1Name);
			out.writeUTF(slot1Value);
			out.writeUTF(slot2Name);
			out.writeUTF(slot2Value);
			out.writeUTF(slot3Name);
			out.writeUTF(slot3Value);
		} catch (Exception ex) {

		}
	}

	public static void saveProfile(String name, String password) throws IOException {
		// Slot 1 is taken whenever its name is empty, with no duplicate check. When
		// rememberProfile is off or all slots are full, only the file is rewritten.
		if(slot1Name.length() == 0 && LoginScreen.rememberProfile){
			slot1Name = name;
			slot1Value = password;
		} else if(slot2Name.length() == 0 && isSavedName(name) == false && LoginScreen.rememberProfile){
			slot2Name = name;
			slot2Value = password;
		} else if(slot3Name.length() == 0 && isSavedName(name) == false && LoginScreen.rememberProfile){
			slot3Name = name;
			slot3Value = password;
		}
		File file = new File(ClientPaths.cacheDir()+"profile_settings.dat");
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			// The file holds the passwords, so only its owner may read it.
			file.setReadable(false, false);
			file.setReadable(true, true);
			out.writeUTF(slot1Name);
			out.writeUTF(slot1Value);
			out.writeUTF(slot2Name);
			out.writeUTF(slot2Value);
			out.writeUTF(slot3Name);
			out.writeUTF(slot3Value);
		} catch (Exception ex) {

		}
	}

	public static void loadProfiles() throws IOException{
		// Any failure, such as a missing or too short file, is ignored, and the slots read before
		// it are kept.
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(ClientPaths.cacheDir()+"profile_settings.dat")))) {
			slot1Name = in.readUTF();
			slot1Value = in.readUTF();
			slot2Name = in.readUTF();
			slot2Value = in.readUTF();
			slot3Name = in.readUTF();
			slot3Value = in.readUTF();
			// Settings.get is cast to Integer and unboxed, so a null setting fails here and the
			// catch below swallows it.
			applyProfile((Integer) Settings.get("remember_profile"));

		} catch (Exception ex) {

		}
	}

	public static void applyProfile(int profileToRemember){
		// Zero or below leaves the client untouched. Values 1 to 3 pick that slot only when it
		// holds a name, and both stored texts pass through ProfileText.fromStored.
		if(profileToRemember > 0){
			try {
				 if(profileToRemember == 1 && slot1Name.length() != 0){
					 Client.instance.username = ProfileText.fromStored(slot1Name);
					 Client.instance.password = ProfileText.fromStored(slot1Value);
				 }
				 if(profileToRemember == 2 && slot2Name.length() != 0){
					 Client.instance.username = ProfileText.fromStored(slot2Name);
					 Client.instance.password = ProfileText.fromStored(slot2Value);
				 }
				 if(profileToRemember == 3 && slot3Name.length() != 0){
					 Client.instance.username = ProfileText.fromStored(slot3Name);
					 Client.instance.password = ProfileText.fromStored(slot3Value);
				 }
			 } catch(Exception e ){
				 e.printStackTrace();
			 }
		}
	}
}
