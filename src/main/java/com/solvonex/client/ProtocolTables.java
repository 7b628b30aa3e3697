/*
 * Holds three fixed protocol values that other code reads as static state: a 257-slot int table
 * called permutation, a 257-slot int table called deltas, and a large RSA modulus. The static
 * initializer fills both tables once, when the class is first used, so every reader afterwards
 * sees the same filled arrays. The arrays are public and only their references are final, so any
 * code can overwrite an entry and every other reader will see that change. The modulus is private
 * and is handed out through getModulus; it is the one paired with RsaKey.PUBLIC_EXPONENT.
 */
package com.solvonex.client;

import java.math.BigInteger;

/**
 * Only static members are declared and no constructor is written, so Java supplies a public
 * no-argument one; an instance holds no state of its own.
 */
public final class ProtocolTables
{
    /**
     * Slots 0..255 are assigned in the static block below, and any slot it leaves unassigned, such
     * as index 256, keeps Java's default of 0. Indices 0 to 256 are in range; index 257 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    public final static int permutation[] = new int[257];
    /**
     * Parsed once from a decimal string when the class is initialized. BigInteger is immutable, so
     * sharing this one instance lets no caller alter it. If the string were malformed, the
     * constructor would throw NumberFormatException, class initialization would fail, and every
     * later use of the class would throw NoClassDefFoundError.
     */
    private final static BigInteger modulus = new BigInteger("99977468824052788080849397977455972358018352050243140053654716971832573830973963058339294779679647370073315026578142713517643650475242966968026411179559915799453305287949071368070883142111718980245261875245072875729823177699880753218892622362474129739665672073227023119226736264300665353247408123527160756377");

    /**
     * Sparse: only the slots assigned below get a value and the rest stay 0, so a reader cannot
     * tell an explicit 0 from an unset slot. The assigned values are small and some are negative;
     * for example, deltas[117] is 15 and deltas[34] is -2.
     */
    public final static int[] deltas = new int[257];

    /**
     * Java runs static initializers in textual order, so both arrays are already allocated and
     * zero-filled when this block assigns into them.
     */
    static
    {
        // Each statement writes only its own slot and none reads another, so the order of these
        // assignments does not change the result. Changing a value here changes what every reader
        // gets for that index; for example, permutation[0] yields 6.
        permutation[0] = 6;
        permutation[1] = 21;
        permutation[2] = 25;
        permutation[3] = 33;
        permutation[4] = 254;
        permutation[5] = 127;
        permutation[6] = 183;
        permutation[7] = 87;
        permutation[8] = 216;
        permutation[9] = 215;
        permutation[10] = 211;
        permutation[11] = 48;
        permutation[12] = 15;
        permutation[13] = 195;
        permutation[14] = 149;
        permutation[15] = 233;
        permutation[16] = 162;
        permutation[17] = 102;
        permutation[18] = 104;
        permutation[19] = 179;
        permutation[20] = 222;
        permutation[21] = 103;
        permutation[22] = 224;
        permutation[23] = 81;
        permutation[24] = 152;
        permutation[25] = 89;
        permutation[26] = 45;
        permutation[27] = 11;
        permutation[28] = 197;
        permutation[29] = 187;
        permutation[30] = 210;
        permutation[31] = 37;
        permutation[32] = 135;
        permutation[33] = 220;
        permutation[34] = 137;
        permutation[35] = 128;
        permutation[36] = 63;
        permutation[37] = 188;
        permutation[38] = 207;
        permutation[39] = 144;
        permutation[40] = 201;
        permutation[41] = 161;
        permutation[42] = 28;
        permutation[43] = 192;
        permutation[44] = 206;
        permutation[45] = 32;
        permutation[46] = 115;
        permutation[47] = 57;
        permutation[48] = 196;
        permutation[49] = 22;
        permutation[50] = 132;
        permutation[51] = 226;
        permutation[52] = 227;
        permutation[53] = 169;
        permutation[54] = 237;
        permutation[55] = 105;
        permutation[56] = 174;
        permutation[57] = 109;
        permutation[58] = 5;
        permutation[59] = 55;
        permutation[60] = 205;
        permutation[61] = 156;
        permutation[62] = 8;
        permutation[63] = 34;
        permutation[64] = 113;
        permutation[65] = 176;
        permutation[66] = 209;
        permutation[67] = 3;
        permutation[68] = 50;
        permutation[69] = 117;
        permutation[70] = 122;
        permutation[71] = 189;
        permutation[72] = 101;
        permutation[73] = 142;
        permutation[74] = 246;
        permutation[75] = 163;
        permutation[76] = 238;
        permutation[77] = 76;
        permutation[78] = 74;
        permutation[79] = 84;
        permutation[80] = 91;
        permutation[81] = 217;
        permutation[82] = 58;
        permutation[83] = 23;
        permutation[84] = 118;
        permutation[85] = 66;
        permutation[86] = 35;
        permutation[87] = 164;
        permutation[88] = 114;
        permutation[89] = 138;
        permutation[90] = 96;
        permutation[91] = 110;
        permutation[92] = 29;
        permutation[93] = 235;
        permutation[94] = 147;
        permutation[95] = 249;
        permutation[96] = 214;
        permutation[97] = 198;
        permutation[98] = 242;
        permutation[99] = 56;
        permutation[100] = 94;
        permutation[101] = 248;
        permutation[102] = 59;
        permutation[103] = 253;
        permutation[104] = 150;
        permutation[105] = 16;
        permutation[106] = 13;
        permutation[107] = 46;
        permutation[108] = 24;
        permutation[109] = 130;
        permutation[110] = 232;
        permutation[111] = 153;
        permutation[112] = 167;
        permutation[113] = 229;
        permutation[114] = 79;
        permutation[115] = 134;
        permutation[116] = 26;
        permutation[117] = 191;
        permutation[119] = 213;
        permutation[120] = 204;
        permutation[121] = 241;
        permutation[122] = 160;
        permutation[123] = 39;
        permutation[124] = 180;
        permutation[125] = 49;
        permutation[126] = 250;
        permutation[127] = 47;
        permutation[128] = 140;
        permutation[129] = 193;
        permutation[130] = 202;
        permutation[131] = 108;
        permutation[132] = 120;
        permutation[133] = 247;
        permutation[134] = 106;
        permutation[135] = 194;
        permutation[136] = 65;
        permutation[137] = 27;
        permutation[138] = 93;
        permutation[139] = 143;
        permutation[140] = 186;
        permutation[141] = 171;
        permutation[142] = 125;
        permutation[143] = 54;
        permutation[144] = 155;
        permutation[145] = 190;
        permutation[146] = 139;
        permutation[147] = 165;
        permutation[148] = 77;
        permutation[149] = 178;
        permutation[150] = 72;
        permutation[151] = 99;
        permutation[152] = 61;
        permutation[153] = 141;
        permutation[154] = 116;
        permutation[155] = 100;
        permutation[156] = 80;
        permutation[157] = 184;
        permutation[158] = 154;
        permutation[159] = 145;
        permutation[160] = 131;
        permutation[161] = 12;
        permutation[162] = 90;
        permutation[163] = 42;
        permutation[164] = 255;
        permutation[165] = 75;
        permutation[166] = 44;
        permutation[167] = 78;
        permutation[168] = 172;
        permutation[169] = 107;
        permutation[170] = 52;
        permutation[171] = 7;
        permutation[172] = 119;
        permutation[173] = 146;
        permutation[174] = 38;
        permutation[175] = 218;
        permutation[176] = 10;
        permutation[177] = 223;
        permutation[178] = 182;
        permutation[179] = 240;
        permutation[180] = 159;
        permutation[181] = 88;
        permutation[182] = 158;
        permutation[183] = 64;
        permutation[184] = 221;
        permutation[185] = 200;
        permutation[186] = 1;
        permutation[187] = 43;
        permutation[188] = 252;
        permutation[189] = 62;
        permutation[190] = 40;
        permutation[191] = 230;
        permutation[192] = 129;
        permutation[193] = 18;
        permutation[194] = 111;
        permutation[195] = 51;
        permutation[196] = 17;
        permutation[197] = 53;
        permutation[198] = 136;
        permutation[199] = 20;
        permutation[200] = 60;
        permutation[201] = 225;
        permutation[202] = 30;
        permutation[203] = 9;
        permutation[204] = 239;
        permutation[205] = 97;
        permutation[206] = 234;
        permutation[207] = 41;
        permutation[208] = 203;
        permutation[209] = 236;
        permutation[210] = 36;
        permutation[211] = 185;
        permutation[212] = 212;
        permutation[213] = 19;
        permutation[214] = 245;
        permutation[215] = 251;
        permutation[216] = 208;
        permutation[217] = 175;
        permutation[218] = 243;
        permutation[219] = 86;
        permutation[220] = 2;
        permutation[221] = 69;
        permutation[222] = 181;
        permutation[223] = 151;
        permutation[224] = 14;
        permutation[225] = 166;
        permutation[226] = 70;
        permutation[227] = 98;
        permutation[228] = 124;
        permutation[229] = 126;
        permutation[230] = 67;
        permutation[231] = 157;
        permutation[232] = 199;
        permutation[233] = 112;
        permutation[234] = 123;
        permutation[235] = 177;
        permutation[236] = 82;
        permutation[237] = 168;
        permutation[238] = 71;
        permutation[239] = 170;
        permutation[240] = 95;
        permutation[241] = 31;
        permutation[242] = 92;
        permutation[243] = 4;
        permutation[244] = 231;
        permutation[245] = 219;
        permutation[246] = 73;
        permutation[247] = 85;
        permutation[248] = 244;
        permutation[249] = 148;
        permutation[250] = 173;
        permutation[251] = 228;
        permutation[252] = 121;
        permutation[253] = 83;
        permutation[254] = 133;
        // This is the last slot the block assigns; permutation[256] is never written and stays 0.
        permutation[255] = 68;

        // Only the listed slots are set. The indices rise in order, but each statement touches
        // only its own slot, so the order is just for reading. For example, deltas[4] becomes 6
        // while deltas[5] through deltas[7] stay 0.
        deltas[4] = 6;
        deltas[8] = 4;
        deltas[24] = 1;
        deltas[34] = -2;
        deltas[35] = 4;
        deltas[36] = 3;
        deltas[44] = 5;
        deltas[47] = 6;
        deltas[50] = 9;
        deltas[53] = -2;
        deltas[60] = -2;
        deltas[61] = 1;
        deltas[64] = 2;
        deltas[65] = -2;
        deltas[70] = 6;
        deltas[71] = 3;
        deltas[72] = 2;
        deltas[73] = 4;
        deltas[74] = 2;
        deltas[75] = 4;
        deltas[79] = 4;
        deltas[81] = -2;
        deltas[84] = 7;
        deltas[85] = 2;
        deltas[87] = 6;
        deltas[97] = 2;
        deltas[99] = 1;
        deltas[101] = 2;
        deltas[104] = -1;
        deltas[105] = 4;
        deltas[106] = 1;
        deltas[110] = 1;
        deltas[114] = 2;
        deltas[117] = 15;
        deltas[121] = 4;
        deltas[122] = 4;
        deltas[126] = -2;
        deltas[134] = 6;
        deltas[142] = 2;
        deltas[147] = 14;
        deltas[151] = 4;
        deltas[152] = 5;
        deltas[153] = 3;
        deltas[156] = 3;
        deltas[160] = 4;
        deltas[164] = 2;
        deltas[166] = 6;
        deltas[171] = 3;
        deltas[174] = 5;
        deltas[176] = 10;
        deltas[177] = 6;
        deltas[185] = 2;
        deltas[196] = -1;
        deltas[200] = 4;
        deltas[206] = 3;
        deltas[208] = 2;
        deltas[214] = -2;
        deltas[215] = 7;
        deltas[217] = -2;
        deltas[218] = 2;
        deltas[221] = 1;
        deltas[230] = 8;
        deltas[240] = 2;
        deltas[241] = -2;
        deltas[246] = 6;
        deltas[248] = 4;
        deltas[249] = 3;
        deltas[253] = -1;
        deltas[254] = 6;
    }

    /**
     * Returns the one shared instance built when the class was initialized, not a copy. Because
     * BigInteger is immutable, modPow or any other call on it leaves it unchanged for later
     * callers.
     */
    public static BigInteger getModulus()
    {
        return modulus;
    }
}
