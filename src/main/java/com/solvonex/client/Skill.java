/*
 * Names skill indices 0 to 25 as int constants and holds three tables indexed by them: ENABLED
 * flags, lower-case SKILL_NAMES and capitalised SKILL_LABELS. ENABLED and SKILL_NAMES have 27
 * entries, the last two disabled or marked unused. SKILL_LABELS has only 25.
 */
package com.solvonex.client;

public final class Skill {
	public static final int ATTACK = 0;
	public static final int DEFENCE = 1;
	public static final int STRENGTH = 2;
	public static final int HITPOINTS = 3;
	public static final int RANGED = 4;
	public static final int PRAYER = 5;
	public static final int MAGIC = 6;
	public static final int COOKING = 7;
	public static final int WOODCUTTING = 8;
	public static final int FLETCHING = 9;
	public static final int FISHING = 10;
	public static final int FIREMAKING = 11;
	public static final int CRAFTING = 12;
	public static final int SMITHING = 13;
	public static final int MINING = 14;
	public static final int HERBLORE = 15;
	public static final int AGILITY = 16;
	public static final int THIEVING = 17;
	public static final int SLAYER = 18;

	public static final int FARMING = 19;
	public static final int RUNECRAFT = 20;

	public static final int CONSTRUCTION = 21;

	public static final int HUNTER = 22;

	public static final int SUMMONING = 23;

	public static final int DUNGEONEERING = 24;

	public static final int UNUSED_25 = 25;

	/**
	 * Entries 0 to 24 are true; indices 25 and 26 are false.
	 */
	public static final boolean[] ENABLED = new boolean[] {
		true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
		true, true, true, true, true, true, true, true, true, false, false };
	public static final String[] SKILL_NAMES = new String[]{ "attack", "defence", "strength", "hitpoints", "ranged", "prayer", "magic", "cooking", "woodcutting", "fletching", "fishing", "firemaking", "crafting", "smithing", "mining", "herblore", "agility", "thieving", "slayer", "farming", "runecraft", "construction", "hunter", "summoning", "dungeoneering", "-unused-", "-unused-" };
	public static final String[] SKILL_LABELS;

	static {
		// The 25 labels cover indices 0 to 24 only, so UNUSED_25 has no label. Index 3 is named
		// "hitpoints" but labelled "Constitution".
		SKILL_LABELS = new String[] { "Attack", "Defence", "Strength", "Constitution", "Ranged", "Prayer", "Magic", "Cooking", "Woodcutting", "Fletching", "Fishing", "Firemaking", "Crafting", "Smithing", "Mining", "Herblore", "Agility", "Thieving", "Slayer", "Farming", "Runecraft", "Construction", "Hunter", "Summoning", "Dungeoneering" };
	}
}
