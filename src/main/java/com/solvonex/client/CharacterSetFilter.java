package com.solvonex.client;

public final class CharacterSetFilter implements CharFilter
{
    private final boolean negate;
    private final String characters;

    public CharacterSetFilter(String characters, boolean negate)
    {
        this.characters = characters;
        this.negate = negate;
    }

    public boolean accept(CharSequence sequence)
    {
        // Matches only single characters, and only when ye.void__9's result equals negate.
        return (sequence.length() == 1) && (ye.void__9(characters, sequence.charAt(0)) == negate);
    }
}
