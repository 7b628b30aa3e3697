/*
 * Builds two strings side by side, each capped at limit chars, so neither builder ever exceeds
 * limit. A single char past the cap is dropped, and a string is cut to the room left. Pair methods
 * send a different value to each builder, and Both methods send the same value to both.
 */
package com.solvonex.client;

public final class DualTextBuffer
{
   private final int limit;
   private final StringBuilder second;
   public final DualTextBufferOwner font;
   private final StringBuilder first;

   public boolean isFull()
   {
      // True only once both builders have reached the cap; one full builder alone is not enough.
      return this.first.length() >= this.limit && this.second.length() >= this.limit;
   }

   public void appendPair(char firstChar, char secondChar)
   {
      this.appendFirst(firstChar);
      this.appendSecond(secondChar);
   }

   public void appendSecond(char value)
   {
      if (this.second.length() < this.limit)
      {
         this.second.append(value);
      }
   }

   public void appendBoth(char value)
   {
      this.appendFirst(value);
      this.appendSecond(value);
   }

   public void appendFirst(char value)
   {
      if (this.first.length() < this.limit)
      {
         this.first.append(value);
      }
   }

   public void appendSecond(String text)
   {
      // With limit 10, length 7 and text "abcde", room is 3, so only "abc" is appended.
      int room = this.limit - this.second.length();
      if (text.length() <= room)
      {
         this.second.append(text);
      }
      else
      {
         this.second.append(text.substring(0, room));
      }
   }

   public String getSecond()
   {
      return this.second.toString();
   }

   public void appendFirst(String text)
   {
      int room = this.limit - this.first.length();
      if (text.length() <= room)
      {
         this.first.append(text);
      }
      else
      {
         this.first.append(text.substring(0, room));
      }
   }

   public String getFirst()
   {
      return this.first.toString();
   }

   public void appendBoth(String text)
   {
      this.appendFirst(text);
      this.appendSecond(text);
   }

   public DualTextBuffer(DualTextBufferOwner textFont, int limit)
   {
      this.font = textFont;
      // getMaxCodeLen only sets the starting capacity; the cap itself is limit.
      this.first = new StringBuilder(textFont.getMaxCodeLen());
      this.second = new StringBuilder(textFont.getMaxCodeLen());
      this.limit = limit;
   }

   public void appendPair(String firstText, String secondText)
   {
      this.appendFirst(firstText);
      this.appendSecond(secondText);
   }
}
