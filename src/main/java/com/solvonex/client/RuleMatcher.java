/*
 * Walks a character sequence one match at a time, turning phonetic rules into phonemes. Rules are
 * grouped under the one-character string they start with. Each advance call tries that group at
 * the current position, appends the first matching rule's phoneme with tokenType to the
 * PhonemeBuilder, and moves past the match. position() and wasMatched() then report the outcome of
 * the last call.
 */
package com.solvonex.client;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RuleMatcher {
	private PhonemeBuilder output;
	private final Map<String, List<PhoneticRule>> rules;
	private final int tokenType;
	private int position;
	private final CharSequence input;
	private boolean matched;

	public RuleMatcher(Map<String, List<PhoneticRule>> rules, CharSequence input, PhonemeBuilder output, int position, int tokenType) {
      if(rules == null) {
         throw new NullPointerException("The finalRules argument must not be null");
      } else {
         this.rules = rules;
         this.output = output;
         this.input = input;
         this.position = position;
         this.tokenType = tokenType;
      }
   }

	public int position() {
      return this.position;
   }

	/**
	 * Position must be below the input length, or subSequence throws. Example: on "sch" at
	 * position 0, a matching "sch" rule moves position to 3; with no match the step falls back to
	 * 1.
	 */
	public RuleMatcher advance() {
      this.matched = false;
      int step = 1;
      List candidates = this.rules.get(this.input.subSequence(this.position, this.position + step));
      l1:
      if(candidates != null) {
         Iterator iterator = candidates.iterator();

         while(true) {
            while(true) {
               if(!iterator.hasNext()) {
                  break l1;
               }

               PhoneticRule rule = (PhoneticRule)iterator.next();
               String pattern = rule.getPattern();
               step = pattern.length();
               if(rule.matchesAt(this.input, this.position)) {
                  this.output.append(rule.getPhoneme(), this.tokenType);
                  this.matched = true;
                  break l1;
               }
            }
         }
      }

      if(!this.matched) {
         step = 1;
      }

      this.position += step;
      return this;
   }

	public boolean wasMatched() {
      return this.matched;
   }

	public PhonemeBuilder output() {
      return this.output;
   }
}
