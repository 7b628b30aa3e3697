package com.solvonex.client;

public final class CharacterSetFilter implements CharFilter
{
    private final boolean expected;
    private final String characters;

    public CharacterSetFilter(String characters, boolean expected)
    {
        this.characters = characters;
        this.expected = expected;
    }

    public boolean accept(CharSequence sequence)
    {
        // Matches only single characters, and only when PhoneticRule.contains's result equals expected.
        return (sequence.length() == 1) && (PhoneticRule.contains(characters, sequence.charAt(0)) == expected);
    }
}
