package com.solvonex.client;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RuleMatcher {
	private qk output;
	private final Map<String, List<ye>> rules;
	private final int tokenType;
	private int position;
	private final CharSequence input;
	private boolean matched;

	/**
	 * Only rules is checked; input and output may be null here.
	 */
	public RuleMatcher(Map<String, List<ye>> rules, CharSequence input, qk output, int position, int tokenType) {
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
	 * Looks up rules keyed by the single character at position and applies the first whose match
	 * succeeds there. Position then moves by that rule's pattern length, or by 1. Position must be
	 * below the input length, or subSequence throws.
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

               ye rule = (ye)iterator.next();
               String pattern = rule.void__11();
               // step ends up as the last tried pattern's length, so it is reset to 1 when nothing
               // matched.
               step = pattern.length();
               if(rule.void_(this.input, this.position)) {
                  this.output.void__4(rule.void__12(), this.tokenType);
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

	public qk output() {
      return this.output;
   }
}
