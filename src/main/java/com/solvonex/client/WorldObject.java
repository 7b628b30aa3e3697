/*
 * Decodes an appearance record into part ids, colour indices, animation ids and a name, then
 * builds renderable models from it. decode must run first, because it sets ready, which the model
 * getters check, and it packs the appearance into cacheKey. createModel assembles body parts from
 * BodyKit and ItemDefinition data, caches the result in the shared modelCache and poses it into a
 * shared animated model. getDelegate wraps that model with a spot animation and a time-limited
 * attached model. getSimpleModel builds an uncached head model the same way.
 */
package com.solvonex.client;

public final class WorldObject extends MovingEntity {
	public int x;
	public int type;
	/**
	 * Twelve slots: 0 is empty, 256 to 511 name BodyKit.table entry value - 256, 512 and up name
	 * ItemDefinition entry value - 512, and 65535 in slot 0 marks an NpcDefinition override.
	 */
	public final int[] parts;
	public String name;
	public int level;
	public long tag;
	public int rotation;
	public int fromCycle;
	/**
	 * Five indices, one per Client.appearanceColours row, kept in range by decode.
	 */
	public final int[] colorIndices;
	/**
	 * Key of the last model this object built and cached, or -1 before any; createModel falls back
	 * to it while parts are still loading.
	 */
	private long altCacheKey;
	public int width;
	public int height;
	/**
	 * Set only by the 65535 marker in slot 0; when non-null, both model getters use the NPC
	 * definition instead of the parts.
	 */
	public NpcDefinition override;
	/**
	 * Last non-zero ambientLight among the decoded item parts, or 0.
	 */
	public int ambient;
	public String description;
	public int yBase;
	public int combatLevel;
	public int zBase;
	public int headIcon;
	public int untilCycle;
	/**
	 * Shared by every instance, so objects with equal keys reuse one built model.
	 */
	public static NodeCache modelCache;
	public String title;
	public boolean ready;
	/**
	 * Packed from parts, colours and gender by decode, and used as the cache key for the
	 * unanimated body model.
	 */
	private long cacheKey;
	public int scale;
	public int animation;
	public int yOffset;
	public int gender;
	public int extraFlag;
	public int totalLevel;
	/**
	 * When true, createModel returns the cached, unposed model and getDelegate adds no graphic or
	 * attachment.
	 */
	public boolean rawModelOnly;
	/**
	 * Merged by getDelegate only between fromCycle and untilCycle; the same object is transformed
	 * in place and then restored on each call.
	 */
	public Model attachedModel;
	public int resizeX;

	/**
	 * Reads from offset 0 in a fixed order, and every field is consumed even when its value is
	 * then dropped, as with the title, so later reads stay aligned.
	 */
	public void decode(PacketBuffer buffer) {
      buffer.offset = 0;
      this.gender = buffer.readUnsignedByte();
      int titleFlag = buffer.readUnsignedByte();
      // The title is read whatever titleFlag holds; a non-zero flag keeps it with a trailing
      // space, and zero blanks it.
      this.title = new StringBuilder(String.valueOf(buffer.readLine())).append(" ").toString();
      if(titleFlag == 0) {
         this.title = "";
      }

      this.animation = buffer.readUnsignedByte();
      this.description = buffer.readLine();
      this.resizeX = buffer.readUnsignedByte();
      this.headIcon = buffer.readUnsignedByte();
      this.type = buffer.readUnsignedByte();
      // override and ambient are cleared so that values from an earlier decode don't survive.
      this.override = null;
      this.ambient = 0;

      int index;
      int value;
      int low;
      for(index = 0; index < 12; ++index) {
         // A zero byte is an empty slot that takes one byte; otherwise it is the high byte of a
         // two-byte value, for example 0x01 then 0x2C gives 300, which is BodyKit entry 44.
         value = buffer.readUnsignedByte();
         if(value == 0) {
            this.parts[index] = 0;
         } else {
            low = buffer.readUnsignedByte();
            this.parts[index] = (value << 8) + low;
            // Bytes FF FF in slot 0 are followed by an NPC id short, and the loop then stops, so
            // slots 1 to 11 are neither read nor changed.
            if(index == 0 && this.parts[0] == '\uffff') {
               this.override = NpcDefinition.get(buffer.readUnsignedShort());
               break;
            }

            // Values from 512 up select ItemDefinition entries at value - 512, checked only below
            // ItemDefinition.count. The last non-zero ambient wins.
            if(this.parts[index] >= 512 && this.parts[index] - 512 < ItemDefinition.count) {
               int itemAmbient = ItemDefinition.get(this.parts[index] - 512).ambientLight;
               if(itemAmbient != 0) {
                  this.ambient = itemAmbient;
               }
            }
         }
      }

      for(index = 0; index < 5; ++index) {
         value = buffer.readUnsignedByte();
         // Out-of-range colour indices become 0, keeping the later Client.appearanceColours lookups in range.
         if(value < 0 || value >= Client.appearanceColours[index].length) {
            value = 0;
         }

         this.colorIndices[index] = value;
      }

      // Seven unsigned shorts follow in this fixed order; 65535, sent as FF FF, is stored as -1.
      this.if__2 = buffer.readUnsignedShort();
      if(this.if__2 == '\uffff') {
         this.if__2 = -1;
      }

      this.enum_ = buffer.readUnsignedShort();
      if(this.enum_ == '\uffff') {
         this.enum_ = -1;
      }

      this.A = buffer.readUnsignedShort();
      if(this.A == '\uffff') {
         this.A = -1;
      }

      this.assert_ = buffer.readUnsignedShort();
      if(this.assert_ == '\uffff') {
         this.assert_ = -1;
      }

      this.public_ = buffer.readUnsignedShort();
      if(this.public_ == '\uffff') {
         this.public_ = -1;
      }

      this.while_ = buffer.readUnsignedShort();
      if(this.while_ == '\uffff') {
         this.while_ = -1;
      }

      this.byte_ = buffer.readUnsignedShort();
      if(this.byte_ == '\uffff') {
         this.byte_ = -1;
      }

      // The name arrives as a long, is decoded by NameCodec and is then title-cased.
      this.name = TextUtil.toTitleCase(NameCodec.decode(buffer.readLong()));
      this.combatLevel = buffer.readUnsignedByte();
      this.totalLevel = buffer.readUnsignedShort();
      // Set only after every field is read; getDelegate and getSimpleModel return null until then.
      this.ready = true;
      this.cacheKey = 0L;

      // Pack the parts, colours and gender into the model cache key
      for(index = 0; index < 12; ++index) {
         // Each slot shifts the key left by 4 bits, then adds part - 256 for parts of 256 and up;
         // empty slots add only the shift.
         this.cacheKey <<= 4;
         if(this.parts[index] >= 256) {
            this.cacheKey += this.parts[index] - 256;
         }
      }

      // Slots 0 and 1 are added again, shifted right by 4 and 8 bits: part 300 in slot 0 adds 44
      // >> 4 = 2.
      if(this.parts[0] >= 256) {
         this.cacheKey += this.parts[0] - 256 >> 4;
      }

      if(this.parts[1] >= 256) {
         this.cacheKey += this.parts[1] - 256 >> 8;
      }

      // Worked tail: all parts 0, colours {1,0,0,0,0} and gender 1 shift the 1 through four 3-bit
      // steps to 4096, then give 8192 + 1 = 8193.
      for(index = 0; index < 5; ++index) {
         this.cacheKey <<= 3;
         this.cacheKey += this.colorIndices[index];
      }

      this.cacheKey <<= 1;
      this.cacheKey += this.gender;
   }

	public boolean isReady() {
      return this.ready;
   }

	/**
	 * Returns null while any needed part's body data is unloaded and no earlier model is still
	 * cached; otherwise it returns a model posed for the current frame, which is shared across
	 * calls unless rawModelOnly is set.
	 */
	public Model createModel() {
      if(this.override != null) {
         int frame = -1;
         // Sequence animationId supplies the frame only while animationDelay is 0; otherwise movementAnimationId's frame,
         // or -1 for none.
         if(this.animationId >= 0 && this.animationDelay == 0) {
            frame = AnimationSequence.table[this.animationId].frameIds[this.animationFrame];
         } else if(this.movementAnimationId >= 0) {
            frame = AnimationSequence.table[this.movementAnimationId].frameIds[this.movementFrame];
         }

         // The NPC path builds its posed model through the definition and never touches
         // modelCache.
         return this.override.getPosedModel(-1, frame, null);
      } else {
         long key = this.cacheKey;
         int primaryFrame = -1;
         int secondaryFrame = -1;
         int slot5Override = -1;
         int slot3Override = -1;
         if(this.animationId >= 0 && this.animationDelay == 0) {
            AnimationSequence sequence = AnimationSequence.table[this.animationId];
            primaryFrame = sequence.frameIds[this.animationFrame];
            // The secondary frame is used only when movementAnimationId differs from if__2.
            if(this.movementAnimationId >= 0 && this.movementAnimationId != this.if__2) {
               secondaryFrame = AnimationSequence.table[this.movementAnimationId].frameIds[this.movementFrame];
            }

            // A sequence may swap the parts in slots 5 and 3. The difference from the worn part is
            // added at bit 40 or bit 48, so the swapped model gets its own cache entry. Example:
            // slot5Part 300 over part 280 adds 20 << 40.
            if(sequence.slot5Part >= 0) {
               slot5Override = sequence.slot5Part;
               key += (long)(slot5Override - this.parts[5]) << 40;
            }

            if(sequence.slot3Part >= 0) {
               slot3Override = sequence.slot3Part;
               key += (long)(slot3Override - this.parts[3]) << 48;
            }
         } else if(this.movementAnimationId >= 0) {
            primaryFrame = AnimationSequence.table[this.movementAnimationId].frameIds[this.movementFrame];
         }

         // The load check below runs only on a cache miss.
         Model model = (Model)modelCache.get(key);
         if(model == null) {
            boolean missing = false;

            int slot;
            int part;
            for(slot = 0; slot < 12; ++slot) {
               part = this.parts[slot];
               if(slot3Override >= 0 && slot == 3) {
                  part = slot3Override;
               }

               if(slot5Override >= 0 && slot == 5) {
                  part = slot5Override;
               }

               if(part >= 256 && part < 512 && !BodyKit.table[part - 256].isBodyLoaded()) {
                  missing = true;
               }

               if(part >= 512 && !ItemDefinition.get(part - 512).isBodyLoaded(this.gender)) {
                  missing = true;
               }
            }

            // While parts are unloaded, the previous model under altCacheKey stands in; if that
            // has also left the cache, the method returns null.
            if(missing) {
               if(this.altCacheKey != -1L) {
                  model = (Model)modelCache.get(this.altCacheKey);
               }

               if(model == null) {
                  return null;
               }
            }
         }

         if(model == null) {
            // Null part models are skipped, so count can be below 12. Parts 256 to 511 come from
            // BodyKit.table, and parts from 512 come from gender-specific ItemDefinition models.
            Model[] models = new Model[12];
            int count = 0;

            int slot;
            int part;
            for(slot = 0; slot < 12; ++slot) {
               // Slot overrides are applied here as in the load check, so the built model matches
               // the key it is cached under.
               part = this.parts[slot];
               if(slot3Override >= 0 && slot == 3) {
                  part = slot3Override;
               }

               if(slot5Override >= 0 && slot == 5) {
                  part = slot5Override;
               }

               Model partModel;
               if(part >= 256 && part < 512) {
                  partModel = BodyKit.table[part - 256].getBodyModel();
                  if(partModel != null) {
                     models[count++] = partModel;
                  }
               }

               if(part >= 512) {
                  partModel = ItemDefinition.get(part - 512).getBodyModel(this.gender);
                  if(partModel != null) {
                     models[count++] = partModel;
                  }
               }
            }

            model = new Model(count, models);

            // Colour index 0 keeps the original colour. Slot 1 also recolours through Client.slot1ExtraColours.
            for(slot = 0; slot < 5; ++slot) {
               if(this.colorIndices[slot] != 0) {
                  model.recolor(Client.appearanceColours[slot][0], Client.appearanceColours[slot][this.colorIndices[slot]]);
                  if(slot == 1) {
                     model.recolor(Client.slot1ExtraColours[0], Client.slot1ExtraColours[this.colorIndices[slot]]);
                  }
               }
            }

            model.groupLabels();
            model.light(84, 1000, -90, -580, -90, true);
            // Stored under the key that includes any sequence offsets, and remembered as
            // altCacheKey for later fallbacks.
            modelCache.put(model, key);
            this.altCacheKey = key;
         }

         if(this.rawModelOnly) {
            return model;
         } else {
            // The result is always the static Model.sharedAnimated, so each call overwrites the model returned by
            // the previous one.
            Model animated = Model.sharedAnimated;
            animated.copyFrom(model, ObjectDefinition.isNull(primaryFrame) & ObjectDefinition.isNull(secondaryFrame));
            // With both frames, the sequence's mergeEntries blend them; with only the primary
            // frame, that single frame is applied; with neither, the copied model keeps its base
            // pose.
            if(primaryFrame != -1 && secondaryFrame != -1) {
               animated.applyMergedFrames(AnimationSequence.table[this.animationId].mergeEntries, secondaryFrame, primaryFrame);
            } else if(primaryFrame != -1) {
               animated.applyFrame(primaryFrame);
            }

            // Bounds are recomputed after posing, and vertexGroups and faceGroups are cleared once
            // the frames have been applied.
            animated.computeBounds();
            animated.vertexGroups = null;
            animated.faceGroups = null;
            return animated;
         }
      }
   }

	/**
	 * Null until decoded or when createModel fails. Otherwise it adds the graphic model and,
	 * within its cycle range, the attached model.
	 */
	public Model getDelegate() {
      if(!this.ready) {
         return null;
      } else {
         Model model = this.createModel();
         if(model == null) {
            return null;
         } else {
            // drawHeight takes the posed model's height before any graphic or attachment is merged
            // in.
            this.drawHeight = model.modelHeight;
            model.inScene = true;
            if(this.rawModelOnly) {
               return model;
            } else {
               // A graphic is added only when graphicId and graphicFrame are both set and both its
               // base model and its sequence exist.
               if(this.graphicId != -1 && this.graphicFrame != -1) {
                  SpotAnimation graphic = SpotAnimation.table[this.graphicId];
                  Model graphicBase = graphic.getModel();
                  // The frame file is the first frame's id without its low 16 bits: 0x12340005
                  // gives 0x1234.
                  if(graphic.sequence != null && ObjectDefinition.frames[graphic.sequence.frameIds[0] >>> 16].length == 0) {
                     graphicBase = null;
                  }

                  if(graphicBase != null && graphic.sequence != null) {
                     // The graphic copy is moved by -graphicHeight on y, posed to graphicFrame,
                     // optionally scaled, lit and then merged with the body into a new Model.
                     Model graphicModel = new Model(true, ObjectDefinition.isNull(graphic.sequence.frameIds[this.graphicFrame]), false, graphicBase);
                     graphicModel.translate(0, -this.graphicHeight, 0);
                     graphicModel.groupLabels();
                     graphicModel.applyFrame(graphic.sequence.frameIds[this.graphicFrame]);
                     graphicModel.vertexGroups = null;
                     graphicModel.faceGroups = null;
                     // At 128 for both scaleXY and scaleZ, scaling is skipped.
                     if(graphic.scaleXY != 128 || graphic.scaleZ != 128) {
                        graphicModel.scale(graphic.scaleXY, graphic.scaleXY, graphic.scaleZ);
                     }

                     graphicModel.light(graphic.ambient + 95, graphic.contrast + 9282, -30, -50, -30, true);
                     model = new Model(new Model[]{model, graphicModel});
                  }
               }

               if(this.attachedModel != null) {
                  // Once Client.loopCycle reaches untilCycle the attachment is cleared for good. It is
                  // merged only while fromCycle <= loopCycle < untilCycle.
                  if(Client.loopCycle >= this.untilCycle) {
                     this.attachedModel = null;
                  }

                  if(Client.loopCycle >= this.fromCycle && Client.loopCycle < this.untilCycle) {
                     Model attached = this.attachedModel;
                     // The attachment is placed relative to this object at x - fineX, yOffset -
                     // yBase and zBase - fineY.
                     attached.translate(this.x - this.fineX, this.yOffset - this.yBase, this.zBase - this.fineY);
                     // orientation of 512, 1024 or 1536 gives 3, 2 or 1 calls; other values give none.
                     if(this.orientation == 512) {
                        attached.rotateQuarter();
                        attached.rotateQuarter();
                        attached.rotateQuarter();
                     } else if(this.orientation == 1024) {
                        attached.rotateQuarter();
                        attached.rotateQuarter();
                     } else if(this.orientation == 1536) {
                        attached.rotateQuarter();
                     }

                     // The merge happens while the attachment is turned and moved. The quarter
                     // turns below bring the total to four (3+1, 2+2 or 1+3), and the final
                     // translate negates the offsets, so attachedModel returns to its stored pose
                     // for the next call.
                     model = new Model(new Model[]{model, attached});
                     // Undo the rotation and translation applied above
                     if(this.orientation == 512) {
                        attached.rotateQuarter();
                     } else if(this.orientation == 1024) {
                        attached.rotateQuarter();
                        attached.rotateQuarter();
                     } else if(this.orientation == 1536) {
                        attached.rotateQuarter();
                        attached.rotateQuarter();
                        attached.rotateQuarter();
                     }

                     attached.translate(this.fineX - this.x, this.yBase - this.yOffset, this.fineY - this.zBase);
                  }
               }

               // Set again because merging may have produced a new Model.
               model.inScene = true;
               return model;
            }
         }
      }
   }

	/**
	 * altCacheKey starts at -1, meaning no model has been built yet, and ready stays false until
	 * decode runs.
	 */
	public WorldObject() {
      this.colorIndices = new int[5];
      this.rawModelOnly = false;
      this.altCacheKey = -1L;
      this.ready = false;
      this.parts = new int[12];
   }

	/**
	 * Builds a head-only model: NPC overrides use their head model; otherwise it returns null if
	 * any part's head data is unloaded, with no cache and no altCacheKey fallback. Sequence slot
	 * overrides and lighting are not applied.
	 */
	public Model getSimpleModel() {
      if(!this.ready) {
         return null;
      } else if(this.override != null) {
         return this.override.getHeadModel();
      } else {
         boolean missing = false;

         int slot;
         int value;
         Model partModel;
         for(slot = 0; slot < 12; ++slot) {
            value = this.parts[slot];
            if(value >= 256 && value < 512 && !BodyKit.table[value - 256].isHeadLoaded()) {
               missing = true;
            }

            if(value >= 512 && !ItemDefinition.get(value - 512).isHeadLoaded(this.gender)) {
               missing = true;
            }
         }

         if(missing) {
            return null;
         } else {
            Model[] models = new Model[12];
            // value is reused here as the count of collected head models.
            value = 0;

            int index;
            for(index = 0; index < 12; ++index) {
               int part = this.parts[index];
               if(part >= 256 && part < 512) {
                  partModel = BodyKit.table[part - 256].getHeadModel();
                  if(partModel != null) {
                     models[value++] = partModel;
                  }
               }

               if(part >= 512) {
                  partModel = ItemDefinition.get(part - 512).getHeadModel(this.gender);
                  if(partModel != null) {
                     models[value++] = partModel;
                  }
               }
            }

            partModel = new Model(value, models);

            // Recoloured the same way as the body model, including the extra slot 1 palette.
            for(index = 0; index < 5; ++index) {
               if(this.colorIndices[index] != 0) {
                  partModel.recolor(Client.appearanceColours[index][0], Client.appearanceColours[index][this.colorIndices[index]]);
                  if(index == 1) {
                     partModel.recolor(Client.slot1ExtraColours[0], Client.slot1ExtraColours[this.colorIndices[index]]);
                  }
               }
            }

            return partModel;
         }
      }
   }

	static {
      // A single cache for all instances, created with 260.
      modelCache = new NodeCache(260);
   }
}
